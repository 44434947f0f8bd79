/*
 * Holds nine values set once at construction: phone enrollment and verification, terms and privacy
 * acknowledgements, the current week day, photo availability, password authentication, an admin
 * flag and a device status model. Both constructors lead to the same state, because the
 * ten-argument form hands its first nine arguments to the nine-argument one. equals, hashCode and
 * toString all cover the same nine fields in the same order. Two instances therefore match exactly
 * when every input matches.
 */
package app.usher;

public final class BadgeConditionDecidingFactor extends ModuleBase {
    public final boolean phoneNumberEnrolled;
    public final boolean phoneNumberVerified;
    public final boolean termOfUseAcknowledged;
    public final int currentWeekDay;
    public final boolean privacyPolicyAcknowledged;
    public final boolean photoAvailable;
    public final boolean passwordAuthenticated;
    public final boolean admin;
    /**
     * equals and hashCode call methods on this model, so it must be non-null before either is
     * used. Its own equals decides whether two instances match on this field.
     */
    public final ChartDataSource physicalDeviceStatusModel;

    /**
     * Copies each argument into the field of the same name without any check, so any int week day
     * and a null model are accepted here.
     */
    public BadgeConditionDecidingFactor(boolean phoneNumberEnrolled,
                                 boolean phoneNumberVerified,
                                 boolean termOfUseAcknowledged,
                                 int currentWeekDay, boolean privacyPolicyAcknowledged,
                                 boolean photoAvailable,
                                 boolean passwordAuthenticated,
                                 boolean admin,
                                 ChartDataSource physicalDeviceStatusModel) {
        this.phoneNumberEnrolled = phoneNumberEnrolled;
        this.phoneNumberVerified = phoneNumberVerified;
        this.termOfUseAcknowledged = termOfUseAcknowledged;
        this.currentWeekDay = currentWeekDay;
        this.privacyPolicyAcknowledged = privacyPolicyAcknowledged;
        this.photoAvailable = photoAvailable;
        this.passwordAuthenticated = passwordAuthenticated;
        this.admin = admin;
        this.physicalDeviceStatusModel = physicalDeviceStatusModel;
    }

    /**
     * The form the badge access resolver calls; the last argument carries nothing.
     */
    public BadgeConditionDecidingFactor(boolean phoneNumberEnrolled, boolean phoneNumberVerified,
                                        boolean termOfUseAcknowledged, int currentWeekDay,
                                        boolean privacyPolicyAcknowledged, boolean photoAvailable,
                                        boolean passwordAuthenticated, boolean admin,
                                        ChartDataSource physicalDeviceStatusModel, Object unused) {
        // The tenth argument is dropped. Instances built through either constructor with the same
        // nine values are equal and hash alike.
        this(phoneNumberEnrolled, phoneNumberVerified, termOfUseAcknowledged, currentWeekDay,
                privacyPolicyAcknowledged, photoAvailable, passwordAuthenticated, admin,
                physicalDeviceStatusModel);
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null and for other types, so those cases fall through to false
        // without reading any field.
        if (o instanceof BadgeConditionDecidingFactor) {
            ModuleBase that = (ModuleBase) o;
            // The eight primitives are compared first and evaluation stops at the first mismatch.
            // The model's equals runs only when all of them agree.
            return (this.phoneNumberEnrolled == ((BadgeConditionDecidingFactor) that).phoneNumberEnrolled)
                    && (this.phoneNumberVerified == ((BadgeConditionDecidingFactor) that).phoneNumberVerified)
                    && (this.termOfUseAcknowledged == ((BadgeConditionDecidingFactor) that).termOfUseAcknowledged)
                    && (this.currentWeekDay == ((BadgeConditionDecidingFactor) that).currentWeekDay)
                    && (this.privacyPolicyAcknowledged == ((BadgeConditionDecidingFactor) that).privacyPolicyAcknowledged)
                    && (this.photoAvailable == ((BadgeConditionDecidingFactor) that).photoAvailable)
                    && (this.passwordAuthenticated == ((BadgeConditionDecidingFactor) that).passwordAuthenticated)
                    && (this.admin == ((BadgeConditionDecidingFactor) that).admin)
                    && (this.physicalDeviceStatusModel.equals(((BadgeConditionDecidingFactor) that).physicalDeviceStatusModel));
        }
        return false;
    }

    @Override public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // that field's hash. int overflow simply wraps. Booleans contribute 1231 for true and 1237
        // for false, as Boolean.hashCode does. For example, if phoneNumberEnrolled is true, the
        // first step gives 1000003 ^ 1231 = 1001100.
        int h = 1;
        h *= 1000003;
        h ^= this.phoneNumberEnrolled ? 1231 : 1237;
        h *= 1000003;
        h ^= this.phoneNumberVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= this.termOfUseAcknowledged ? 1231 : 1237;
        h *= 1000003;
        // The week day enters as its raw int, so two days always give different contributions.
        h ^= this.currentWeekDay;
        h *= 1000003;
        h ^= this.privacyPolicyAcknowledged ? 1231 : 1237;
        h *= 1000003;
        h ^= this.photoAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= this.passwordAuthenticated ? 1231 : 1237;
        h *= 1000003;
        h ^= this.admin ? 1231 : 1237;
        h *= 1000003;
        h ^= this.physicalDeviceStatusModel.hashCode();
        return h;
    }

    @Override public String toString() {
        // Prints all nine fields in declaration order, with the model shown through its own
        // toString.
        return "BadgeConditionDecidingFactor{"
                + "phoneNumberEnrolled=" + this.phoneNumberEnrolled + ", "
                + "phoneNumberVerified=" + this.phoneNumberVerified + ", "
                + "termOfUseAcknowledged=" + this.termOfUseAcknowledged + ", "
                + "currentWeekDay=" + this.currentWeekDay + ", "
                + "privacyPolicyAcknowledged=" + this.privacyPolicyAcknowledged + ", "
                + "photoAvailable=" + this.photoAvailable + ", "
                + "passwordAuthenticated=" + this.passwordAuthenticated + ", "
                + "admin=" + this.admin + ", "
                + "physicalDeviceStatusModel=" + this.physicalDeviceStatusModel
                + "}";
    }

}
