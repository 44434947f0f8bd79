/*
 * Abstract record of a badge holder's status: password authentication, admin and photo flags, an
 * issue date stored as a long, legal consent and phone enrolment flags, and whether a key exists.
 * Subclasses inherit field-by-field equality, a hash built over the same nine fields and a fixed
 * text form. All three follow constructor parameter order rather than field declaration order.
 */
package app.usher;

public abstract class BadgeStatusEntity extends BaseUsherRecord {
    /**
     * Whether the password is authenticated
     */
    public final boolean passwordAuthenticated;
    /**
     * Whether the user is an admin
     */
    public final boolean admin;
    /**
     * Whether a photo is available
     */
    public final boolean photoAvailable;

    /**
     * Issue date as a long whose unit is not fixed here; equals compares it exactly and hashCode
     * folds it to 32 bits.
     */
    public final long issueDate;

    /**
     * Whether there is a key
     */
    public final boolean hasKey;

    public final boolean termOfUseAcknowledged;

    public final boolean privacyPolicyAcknowledged;

    public final boolean phoneNumberEnrolled;

    public final boolean phoneNumberVerified;

    /**
     * @param passwordAuthenticated Whether the password is authenticated
     * @param admin                 Whether the user is an admin
     * @param photoAvailable        Whether a photo is available
     * @param hasKey                Whether there is a key
     */
    public BadgeStatusEntity(
            boolean passwordAuthenticated,
            boolean admin,
            boolean photoAvailable,
            long issueDate,
            boolean termOfUseAcknowledged,
            boolean privacyPolicyAcknowledged,
            boolean phoneNumberEnrolled,
            boolean phoneNumberVerified,
            boolean hasKey
    ) {
        // Copies each argument into its final field without validation.
        this.passwordAuthenticated = passwordAuthenticated;
        this.admin = admin;
        this.photoAvailable = photoAvailable;
        this.issueDate = issueDate;
        this.termOfUseAcknowledged = termOfUseAcknowledged;
        this.privacyPolicyAcknowledged = privacyPolicyAcknowledged;
        this.phoneNumberEnrolled = phoneNumberEnrolled;
        this.phoneNumberVerified = phoneNumberVerified;
        this.hasKey = hasKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseUsherRecord) {
            BaseUsherRecord that = (BaseUsherRecord) o;
            // Compares all nine fields with ==, so issueDate must match exactly; the first
            // mismatch ends the check.
            return (this.passwordAuthenticated == ((BadgeStatusEntity) that).passwordAuthenticated)
                    && (this.admin == ((BadgeStatusEntity) that).admin)
                    && (this.photoAvailable == ((BadgeStatusEntity) that).photoAvailable)
                    && (this.issueDate == ((BadgeStatusEntity) that).issueDate)
                    && (this.termOfUseAcknowledged == ((BadgeStatusEntity) that).termOfUseAcknowledged)
                    && (this.privacyPolicyAcknowledged == ((BadgeStatusEntity) that).privacyPolicyAcknowledged)
                    && (this.phoneNumberEnrolled == ((BadgeStatusEntity) that).phoneNumberEnrolled)
                    && (this.phoneNumberVerified == ((BadgeStatusEntity) that).phoneNumberVerified)
                    && (this.hasKey == ((BadgeStatusEntity) that).hasKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR fold for each field in turn, with booleans
        // entering as 1231 or 1237 and hasKey folded last.
        int h = 1;
        h *= 1000003;
        h ^= this.passwordAuthenticated ? 1231 : 1237;
        h *= 1000003;
        h ^= this.admin ? 1231 : 1237;
        h *= 1000003;
        h ^= this.photoAvailable ? 1231 : 1237;
        h *= 1000003;
        // Reduces the long to an int the way Long.hashCode does, by XOR-ing its high and low 32
        // bits. For example, issueDate 0x100000002 gives 1 XOR 0x100000002, whose low 32 bits are
        // 3.
        h ^= (int) ((this.issueDate >>> 32) ^ this.issueDate);
        h *= 1000003;
        h ^= this.termOfUseAcknowledged ? 1231 : 1237;
        h *= 1000003;
        h ^= this.privacyPolicyAcknowledged ? 1231 : 1237;
        h *= 1000003;
        h ^= this.phoneNumberEnrolled ? 1231 : 1237;
        h *= 1000003;
        h ^= this.phoneNumberVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= this.hasKey ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // The prefix is fixed as BadgeStatusEntity, so a subclass that does not override toString
        // prints this name rather than its own.
        return "BadgeStatusEntity{"
                + "passwordAuthenticated=" + this.passwordAuthenticated + ", "
                + "admin=" + this.admin + ", "
                + "photoAvailable=" + this.photoAvailable + ", "
                + "issueDate=" + this.issueDate + ", "
                + "termOfUseAcknowledged=" + this.termOfUseAcknowledged + ", "
                + "privacyPolicyAcknowledged=" + this.privacyPolicyAcknowledged + ", "
                + "phoneNumberEnrolled=" + this.phoneNumberEnrolled + ", "
                + "phoneNumberVerified=" + this.phoneNumberVerified + ", "
                + "hasKey=" + this.hasKey
                + "}";
    }
}
