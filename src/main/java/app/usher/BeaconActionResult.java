/*
 * Abstract value holding a status and a message string, with toString, equals and hashCode all
 * built from those two fields. Either field may be null: equals treats two nulls as a match and
 * hashCode folds a null in as zero, which keeps the two methods consistent.
 */
package app.usher;

import app.support.StringOutline;

public abstract class BeaconActionResult extends BaseModel6 {
    public final String status;
    public final String message;

    public BeaconActionResult(String status, String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringOutline.builder("BeaconActionResultBean{");
        stringBuilder.append("status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", ");
        stringBuilder.append("message=");
        stringBuilder.append(this.message);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // The check is instanceof rather than exact class, so instances of different subclasses
        // with the same fields compare equal.
        if (obj instanceof BeaconActionResult) {
            BeaconActionResult other = (BeaconActionResult) obj;
            String status = this.status;

            // A null status matches only a null status; otherwise String.equals decides.
            if (status == null ? other.status == null : status.equals(other.status)) {
                String message = this.message;

                if (message == null ? other.message == null : message.equals(other.message)) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String status = this.status;
        int hash = ((status == null ? 0 : status.hashCode()) ^ 0xF4243) * 1000003;
        String message = this.message;
        // A null message adds nothing to the hash, mirroring the null handling in equals.
        return hash ^ (message != null ? message.hashCode() : 0);
    }
}
