package app.usher;

/**
 * The badge list of this device, as the current-device deletion screen builds it.
 */
public class BadgeDeletionInteractor extends BadgeListUseCase {
    public BadgeDeletionInteractor(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, TaggedMarker sessionSource, LoadBadgesUseCase loadBadgesUseCase, DeleteBadgesUseCase deleteBadgesUseCase, ClearLocalBadgesUseCase clearLocalBadgesUseCase) {
        super(taskExecutor, schedulerHolder, sessionSource, loadBadgesUseCase, deleteBadgesUseCase, clearLocalBadgesUseCase);
    }
}
