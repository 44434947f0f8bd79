package app.usher;

/**
 * The org's badge list task (OrgListTask) the org login screen builds.
 */
public class BadgeSyncUseCase extends OrgListTask {

    public BadgeSyncUseCase(TaskExecutor executor, SchedulerHolder configMarker, DeviceBadgeLoader orgRepository, BadgeService orgDataSource) {
        super(executor, configMarker, orgRepository, orgDataSource);
    }
}
