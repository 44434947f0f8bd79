package app.usher;

/**
 * The outcome of one fingerprint verification, as the verification screen reads it.
 */
public abstract class AbstractIdentity extends VerificationResult {

    /**
     * The text that goes with the outcome, shown to the user when it failed.
     */
    public abstract String readKey();
}
