package app.usher;

/**
 * Removes the local badges of the current server for the badge recovery screen.
 */
public class ServerSwitchUseCase extends ConsumeTask {
    public ServerSwitchUseCase(TaskExecutor executor, SchedulerHolder executionThread, DataSource dataSource, ServerSwitchHelper helper) {
        super(executor, executionThread, dataSource, helper);
    }
}
