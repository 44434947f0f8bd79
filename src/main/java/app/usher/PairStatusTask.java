/*
 * Retryable Single that asks the repository's API for a paired credential, unwraps and builds it,
 * stores it, and maps the result to a Boolean. onErrorReturnItem turns an error anywhere in the
 * chain into false.
 */
package app.usher;

public class PairStatusTask extends RetryableObservable<Boolean> {
    public String pairKey;
    public int sessionId;
    public BadgeSource repository;

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        // "a###b" gives parts a and b. A key without ### throws ArrayIndexOutOfBoundsException
        // when parts[1] is read below, before the Single exists, so onErrorReturnItem cannot catch
        // it.
        String[] parts = this.pairKey.split("###");
        int sessionId = this.sessionId;
        DesktopApprovalRepository approvalRepository = (DesktopApprovalRepository) this.repository;
        // sessionId is passed as both of the last two arguments.
        return approvalRepository.apiProvider.get().getPairedCredential(parts[0], parts[1], sessionId, sessionId)
                .map(response -> approvalRepository.unwrapPairingRequest(response))
                .map(response -> approvalRepository.buildPairing(sessionId, response))
                .doOnSuccess(credential -> {
                    // Runs only on success; if storing throws, the error also becomes false.
                    approvalRepository.storeCredentials(credential);
                })
                .map(DesktopApprovalRepository::alwaysAccept)
                .onErrorReturnItem(Boolean.FALSE);
    }

    public PairStatusTask(TaskExecutor executor, PostExecutionThread postExecutionThread, BadgeSource repository) {
        super(executor, postExecutionThread);
        this.repository = repository;
    }
}
