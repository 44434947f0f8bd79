/*
 * Value wrapping one int status, printed, compared and hashed by that status alone.
 */
package app.usher;

public abstract class LegalConsent extends AbstractLockState {
    public final int status;

    public LegalConsent(int i2) {
        this.status = i2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LegalConsentBean{status=");
        sb.append(this.status);
        sb.append("}");
        return sb.toString();
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractLockState)) {
            return false;
        }
        if (this.status != ((LegalConsent) obj).status) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // XOR with 1000003 maps each status to a distinct hash; e.g. status 0 hashes to 1000003.
        return this.status ^ 1000003;
    }
}
