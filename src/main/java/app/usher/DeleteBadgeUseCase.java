package app.usher;

/**
 * The device activation task for a badge of another device, as the other-device deletion screen
 * builds it.
 */
public class DeleteBadgeUseCase extends DeviceActivationTask {
    public DeleteBadgeUseCase(TaskExecutor taskExecutor, SchedulerHolder postExecutionThread, Marker activationApi, BaseIndex deviceStateProvider, SignatureService badgeStore, CredentialRepository uuidResolver, KeyCleaner badgeRepository) {
        super(taskExecutor, postExecutionThread, activationApi, deviceStateProvider, badgeStore, uuidResolver, badgeRepository);
    }
}
