/*
 * Hands out the UsherInternalGcmListenerService held by its ServiceHolder on each get, the same
 * service object every time.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalGcmListenerService;

public final class GcmServiceProviderFactory implements g.b.b {
  public final UsherInternalGcmListenerService.ServiceHolder module;

  public GcmServiceProviderFactory(UsherInternalGcmListenerService.ServiceHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    UsherInternalGcmListenerService service = module.service;
    f.h.b.a.d.e0.a(service,
        "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
