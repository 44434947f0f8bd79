/*
 * Completable use case that resolves certificateName to a server URL, then runs its work when
 * subscribed. It calls passwordStore.update with false when no stored token maps to that URL. It
 * then selects that server and registers an account if no certificate is stored for it. If
 * registering fails, it switches back to the previous server and rethrows.
 */
package app.usher;

public class RemoveCertificateTask extends CompletableUseCase {
    public DataSource repository;
    public InputValidator nameResolver;
    public AppServices cleanupHelper;
    public final LocationNotifier passwordStore;
    public String certificateName;

    public RemoveCertificateTask(TaskExecutor executor, SchedulerHolder scheduler, DataSource repository, InputValidator nameResolver, LocationNotifier passwordStore, AppServices cleanupHelper) {
        super(executor, scheduler);
        this.nameResolver = nameResolver;
        this.passwordStore = passwordStore;
        this.repository = repository;
        this.cleanupHelper = cleanupHelper;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        // The name is resolved when the Completable is built, not when it runs, so certificateName
        // must be set before this call.
        final String serverUrl = nameResolver.validate(this.certificateName);

        return io.reactivex.Completable.fromAction(() -> {
            // Blocks inside the action while counting stored tokens whose mapped value equals the
            // URL.
            Long tokenCount = (Long) io.reactivex.Observable.fromIterable(((ServerTokenRepository) repository).loadTokens())
                    .map(ToTokenTransformer.INSTANCE).filter(new StringEqualsPredicate(serverUrl)).count().blockingGet();
            if (tokenCount.longValue() == 0L) {
                passwordStore.update(serverUrl, false);
            }

            AppServices cleaner = cleanupHelper;
            String currentServer = ((ServerConfig2) ((ServerTokenRepository) cleaner.settings).getCurrentToken()).serverUrl;
            // After success the selection stays on serverUrl; only the failure path restores the
            // earlier server.
            cleaner.tokenManager.select(serverUrl);

            if (!((CertificateStreamProvider) ((CertificateRepository) cleaner.networkClient).storage).hasCertificate()) {
                try {
                    cleaner.accountStore.register();
                } catch (RuntimeException e) {
                    timber.log.Timber.e(e);
                    // Restore the previously selected server before failing.
                    cleaner.tokenManager.select(currentServer);
                    throw e;
                }
            }
        });

    }


}
