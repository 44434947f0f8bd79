package app.usher;

import javax.inject.Provider;

/**
 * Starts and stops the monitored regions to match the organisations' beacons: {@link TagSyncUseCase}.
 */
public class RestrictionsUseCase extends TagSyncUseCase {
    public RestrictionsUseCase(TaskExecutor executor, PostExecutionThread thread, Provider<Scheduler> monitor,
            CheckRestrictionUseCase monitored, LoadRestrictionsUseCase wanted) {
        super(executor, (SchedulerHolder) thread, monitor, monitored, wanted);
    }
}
