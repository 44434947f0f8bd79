/*
 * Dagger factory that hands out the location tracking service stored in a holder, reading the
 * holder's field on every get call instead of caching it.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalLocationTrackingService;

import dagger.internal.Factory;

public final class LocationTrackingServiceProvider implements Factory {
    public final UsherInternalLocationTrackingService.ServiceHolder holder;

    public LocationTrackingServiceProvider(UsherInternalLocationTrackingService.ServiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        UsherInternalLocationTrackingService service = holder.service;
        // Throws NullPointerException with this message while the holder's service is still null.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
