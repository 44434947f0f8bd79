package app.usher;

/**
 * The consent client as the legal screen's task calls it, with the acknowledgements as flags.
 */
public interface ConsentClientImpl extends ConsentClient {

    io.reactivex.Single<Boolean> sendConsent(int userId, boolean policyAccepted, boolean termsAccepted);
}
