/*
 * Provider factory that returns the UsherInternalBeaconMonitorService kept in its ServiceHolder;
 * the service is first passed, with the non-null @Provides message, to a helper call before being
 * returned.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalBeaconMonitorService;

public final class BeaconMonitorServiceFactory implements g.b.b {

    public final UsherInternalBeaconMonitorService.ServiceHolder module;

    public BeaconMonitorServiceFactory(UsherInternalBeaconMonitorService.ServiceHolder serviceHolder) {
        this.module = serviceHolder;
    }

    @Override
    public Object get() {
        UsherInternalBeaconMonitorService monitorService = this.module.service;
        f.h.b.a.d.e0.a(monitorService, "Cannot return null from a non-@Nullable @Provides method");
        return monitorService;
    }
}
