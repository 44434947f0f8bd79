/*
 * Adds no behaviour of its own: it builds the org login use case by passing its six collaborators
 * straight to AccessResourceUseCase.
 */
package app.usher;

/**
 * The org login use case (AccessResourceUseCase) the org login screen builds.
 */
public class AuthenticateUseCase extends AccessResourceUseCase {

    public AuthenticateUseCase(TaskExecutor taskExecutor, SchedulerHolder scheduler, LoginRepository authenticationStore,
                               LocationMarker authenticationServiceProvider, ProfileUpdater userDataUpdaterHelper,
                               DeviceItemLookup userDataManager) {
        // Arguments go up in exactly the order the parent's constructor takes them.
        super(taskExecutor, scheduler, authenticationStore, authenticationServiceProvider, userDataUpdaterHelper, userDataManager);
    }
}
