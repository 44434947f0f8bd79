/*
 * Dagger factory that returns the service held by the ServiceHolder module, throwing a
 * NullPointerException with the Provides message when that service is null.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalGcmListenerService;

public final class GcmServiceProviderFactory implements dagger.internal.Factory {
  public final UsherInternalGcmListenerService.ServiceHolder module;

  public GcmServiceProviderFactory(UsherInternalGcmListenerService.ServiceHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    UsherInternalGcmListenerService service = module.service;
    dagger.internal.Preconditions.checkNotNull(service,
        "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
