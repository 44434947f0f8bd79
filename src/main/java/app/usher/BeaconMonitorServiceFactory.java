/*
 * Dagger factory that returns the monitor service from the given holder, reading it again on each
 * get call.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalBeaconMonitorService;

public final class BeaconMonitorServiceFactory implements dagger.internal.Factory {

    public final UsherInternalBeaconMonitorService.ServiceHolder module;

    public BeaconMonitorServiceFactory(UsherInternalBeaconMonitorService.ServiceHolder serviceHolder) {
        this.module = serviceHolder;
    }

    @Override
    public Object get() {
        UsherInternalBeaconMonitorService monitorService = this.module.service;
        // Throws NullPointerException with this message when the holder's service is still null.
        dagger.internal.Preconditions.checkNotNull(monitorService, "Cannot return null from a non-@Nullable @Provides method");
        return monitorService;
    }
}
