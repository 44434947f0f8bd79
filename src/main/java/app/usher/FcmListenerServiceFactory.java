/*
 * Dagger factory that hands out the service already stored in its module holder rather than
 * building one. It reads the holder's field on each get and throws NullPointerException when that
 * field is null.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalFcmListenerService;

public final class FcmListenerServiceFactory implements dagger.internal.Factory {
  public final UsherInternalFcmListenerService.ServiceHolder module;

  public FcmListenerServiceFactory(UsherInternalFcmListenerService.ServiceHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    UsherInternalFcmListenerService service = module.service;
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
