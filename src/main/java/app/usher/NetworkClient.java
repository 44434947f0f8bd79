package app.usher;

/**
 * IntervalTimerSource under the name the server screen's wiring gives it.
 */
public class NetworkClient extends IntervalTimerSource {

    public NetworkClient(TaskExecutor threadExecutor, SchedulerHolder postExecutionScheduler) {
        super(threadExecutor, postExecutionScheduler);
    }
}
