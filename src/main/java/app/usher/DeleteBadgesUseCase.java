package app.usher;

/**
 * Finds the local badges bound to this device for the current-device deletion screen.
 */
public class DeleteBadgesUseCase extends DeviceSearchPresenter {
    public DeleteBadgesUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, BadgeDeletionRepository badgeDeletionRepository, DeletionRequestFactory deletionRequestFactory, TaggedMarker preferences) {
        super(taskExecutor, schedulerHolder, badgeDeletionRepository, deletionRequestFactory, preferences);
    }
}
