package app.usher;

/**
 * RemoveCertificateTask under the name the server screen's wiring gives it: validates a server URL
 * and selects that server.
 */
public class CredentialStore extends RemoveCertificateTask {

    public CredentialStore(TaskExecutor executor, SchedulerHolder scheduler, DataSource repository, InputValidator nameResolver, LocationNotifier passwordStore, AppServices cleanupHelper) {
        super(executor, scheduler, repository, nameResolver, passwordStore, cleanupHelper);
    }
}
