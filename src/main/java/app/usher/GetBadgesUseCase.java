package app.usher;

/**
 * Finds the local badges bound to a device for the other-device deletion screen.
 */
public class GetBadgesUseCase extends DeviceSearchPresenter {
    public GetBadgesUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, BadgeDataRepository badgeDataRepository, BadgeIndexHelper indexHelper, OrganizationRepository organizationRepository) {
        super(taskExecutor, schedulerHolder, badgeDataRepository, indexHelper, organizationRepository);
    }
}
