/*
 * Each get returns the service instance held by the module, after passing it and a fixed message
 * to f.h.b.a.d.e0.a; it never creates a service.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalRegionEventMonitoringJobIntentService;

public final class JobIntentServiceFactory implements g.b.b {
  public final UsherInternalRegionEventMonitoringJobIntentService.Module module;

  public JobIntentServiceFactory(UsherInternalRegionEventMonitoringJobIntentService.Module module) {
    this.module = module;
  }

  @Override
  public Object get() {
    UsherInternalRegionEventMonitoringJobIntentService service = this.module.service;
    f.h.b.a.d.e0.a(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
