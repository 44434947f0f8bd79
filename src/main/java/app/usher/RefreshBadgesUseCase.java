package app.usher;

/**
 * Finds the local badges bound to this device for the badge management screen.
 */
public class RefreshBadgesUseCase extends DeviceSearchPresenter {
    public RefreshBadgesUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, BadgeListService badgeListService, BadgeListProvider listProvider, TaggedMarker preferences) {
        super(taskExecutor, schedulerHolder, badgeListService, listProvider, preferences);
    }
}
