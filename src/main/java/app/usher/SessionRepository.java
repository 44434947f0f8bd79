package app.usher;

/**
 * The version check under the name the main screen gives it: the main screen's presenter runs it
 * on start.
 */
public class SessionRepository extends VersionCheckUseCase {
    public SessionRepository(TaskExecutor executor, SchedulerHolder provider, String versionString, Tagged versionRepository, Callback4 errorReporter) {
        super(executor, provider, versionString, versionRepository, errorReporter);
    }
}
