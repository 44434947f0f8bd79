package app.usher;

/**
 * The badge list of another device, as the other-device deletion screen builds it.
 */
public class OtherDeviceBadgesUseCase extends BadgeListUseCase {
    public OtherDeviceBadgesUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, OrganizationRepository organizationRepository, GetDevicesUseCase getDevicesUseCase, GetBadgesUseCase getBadgesUseCase, GetKeysUseCase getKeysUseCase) {
        super(taskExecutor, schedulerHolder, organizationRepository, getDevicesUseCase, getBadgesUseCase, getKeysUseCase);
    }
}
