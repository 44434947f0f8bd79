package app.usher;

/**
 * Runs the batch of badge removals for the current-device deletion screen.
 */
public class LogoutUseCase extends BatchRunner {
    public LogoutUseCase(TaskExecutor scheduler, SchedulerHolder config, LogoutRepository loader, IntervalTimerSource timerSource) {
        super(scheduler, config, loader, timerSource);
    }
}
