/*
 * Immutable result of a fingerprint verification: whether it succeeded, a message, and whether the
 * failure is fatal. Instances are made through the package-private four-argument constructor,
 * which delegates to the private one. Equality and hashing cover all three fields, and both call
 * methods on message, so they expect it to be non-null.
 */
package app.usher;

import app.support.StringOutline;

public final class FingerprintVerificationResult extends AbstractIdentity {
    public final boolean success;
    public final String message;
    public final boolean fatal;

    private FingerprintVerificationResult(boolean success, String message, boolean fatal) {
        this.success = success;
        // This class's own success field hides the inherited one, so both are set; code reading
        // success through an AbstractIdentity reference sees the superclass copy.
        super.success = success;
        this.message = message;
        this.fatal = fatal;
    }

    /**
     * The form the fingerprint service builds a result in; the last argument carries nothing.
     */
    FingerprintVerificationResult(boolean success, String message, boolean fatal, Object access) {
        this(success, message, fatal);
    }

    @Override
    public String readKey() {
        // The key is simply the message, so it is null whenever the message is.
        return this.message;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringOutline.builder("FingerprintVerificationResultEntity{");
        stringBuilder.append("success=");
        stringBuilder.append(this.success);
        stringBuilder.append(", ");
        stringBuilder.append("message=");
        stringBuilder.append(this.message);
        stringBuilder.append(", ");
        stringBuilder.append("fatal=");
        stringBuilder.append(this.fatal);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof FingerprintVerificationResult) {
            AbstractIdentity o = (AbstractIdentity) obj;
            FingerprintVerificationResult verificationEntity = (FingerprintVerificationResult) o;

            if (this.success != verificationEntity.success) {
                return false;
            }

            if (!this.message.equals(verificationEntity.message)) {
                return false;
            }

            if (this.fatal != ((FingerprintVerificationResult) o).fatal) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Booleans map to 1231 for true and 1237 for false, as Boolean.hashCode does; for example,
        // success true and fatal false feed in 1231 first and 1237 last.
        return (((this.success ? 1231 : 1237) ^ 0xF4243) * 1000003 ^ this.message.hashCode()) * 1000003 ^ (this.fatal ? 1231 : 1237);
    }
}
