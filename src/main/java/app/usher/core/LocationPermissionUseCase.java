package app.usher.core;

import app.usher.Callback4;
import app.usher.LocationProvider;
import app.usher.LocationRefreshPresenter;
import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;

/**
 * The location condition screen's second step: once the location settings check passed and the
 * permission is held, it refreshes the location info and reports whether that succeeded.
 */
public class LocationPermissionUseCase extends LocationRefreshPresenter {

    public LocationPermissionUseCase(Callback4 logger, TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,
                                     LocationProvider locationService) {
        super(logger, taskExecutor, schedulerHolder, locationService);
    }
}
