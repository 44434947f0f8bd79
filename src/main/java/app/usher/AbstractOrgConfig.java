/*
 * Bundles an organization's settings as immutable values: which steps are required (profile photo,
 * passcode, authentication, fingerprint, phone number, terms of use, privacy policy, Bluetooth), a
 * passcode verification interval and phone-number grace period, whether an active beacon exists,
 * and location tracking mode, parameters, time restriction and location conditions. The
 * constructor fixes every value once, and equals, hashCode and toString read the same fifteen
 * fields in the same order. Only the tracking mode is required to be non-null, and the comparison
 * and hashing code relies on that.
 */
package app.usher;

import java.util.List;

public abstract class AbstractOrgConfig extends AuthService {
    public final boolean profilePhotoRequired;
    public final boolean passcodeRequired;
    /**
     * An int, unlike the long grace period below, so hashCode XORs it in directly instead of
     * folding it.
     */
    public final int passcodeVerificationInterval;
    public final boolean authenticationRequired;
    public final boolean fingerprintRequired;
    public final boolean phoneNumberRequired;
    /**
     * Held as a long, so hashCode folds its upper and lower halves together.
     */
    public final long phoneNumberGracePeriod;
    public final boolean termOfUseRequired;
    public final boolean activeBeaconExist;
    public final boolean privacyPolicyRequired;
    public final LocationConfig.LocationTrackingMode locationTrackingConfig;
    public final ExpiringSettings locationTrackingParam;
    public final boolean bluetoothRequired;
    public final GeoUtils.GeoRegion timeRestrictionEntity;
    public final List<GeoUtils.GeoPoint> locationConditionEntityList;

    public AbstractOrgConfig(boolean profilePhotoRequired,
                             boolean passcodeRequired,
                             int passcodeVerificationInterval,
                             boolean authenticationRequired,
                             boolean fingerprintRequired,
                             boolean phoneNumberRequired,
                             long phoneNumberGracePeriod,
                             boolean termOfUseRequired,
                             boolean activeBeaconExist,
                             boolean privacyPolicyRequired,
                             LocationConfig.LocationTrackingMode locationTrackingConfig,
                             ExpiringSettings locationTrackingParam,
                             boolean bluetoothRequired,
                             GeoUtils.GeoRegion timeRestrictionEntity,
                             List<GeoUtils.GeoPoint> locationConditionEntityList) {
        this.profilePhotoRequired = profilePhotoRequired;
        this.passcodeRequired = passcodeRequired;
        this.passcodeVerificationInterval = passcodeVerificationInterval;
        this.authenticationRequired = authenticationRequired;
        this.fingerprintRequired = fingerprintRequired;
        this.phoneNumberRequired = phoneNumberRequired;
        this.phoneNumberGracePeriod = phoneNumberGracePeriod;
        this.termOfUseRequired = termOfUseRequired;
        this.activeBeaconExist = activeBeaconExist;
        this.privacyPolicyRequired = privacyPolicyRequired;
        // Rejected up front because equals and hashCode call methods on this field without a null
        // guard; every other reference field may be null.
        if (locationTrackingConfig == null) {
            throw new NullPointerException("Null locationTrackingConfig");
        }
        this.locationTrackingConfig = locationTrackingConfig;
        // Nullable, like the time restriction and condition list below; equals and hashCode handle
        // these three null-safely.
        this.locationTrackingParam = locationTrackingParam;
        this.bluetoothRequired = bluetoothRequired;
        this.timeRestrictionEntity = timeRestrictionEntity;
        // The list reference is stored as passed, not copied here, so equality and hashing follow
        // whatever that list holds at the time of the call.
        this.locationConditionEntityList = locationConditionEntityList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GeoUtils) {
            AbstractOrgConfig that = (AbstractOrgConfig) o;
            // Primitives compare with ==, the tracking mode with equals directly since the
            // constructor guarantees it is set, and the remaining references treat two nulls as
            // equal.
            return profilePhotoRequired == that.profilePhotoRequired
                    && passcodeRequired == that.passcodeRequired
                    && passcodeVerificationInterval == that.passcodeVerificationInterval
                    && authenticationRequired == that.authenticationRequired
                    && fingerprintRequired == that.fingerprintRequired
                    && phoneNumberRequired == that.phoneNumberRequired
                    && phoneNumberGracePeriod == that.phoneNumberGracePeriod
                    && termOfUseRequired == that.termOfUseRequired
                    && activeBeaconExist == that.activeBeaconExist
                    && privacyPolicyRequired == that.privacyPolicyRequired
                    && locationTrackingConfig.equals(that.locationTrackingConfig)
                    && (locationTrackingParam == null ? that.locationTrackingParam == null : locationTrackingParam.equals(that.locationTrackingParam))
                    && bluetoothRequired == that.bluetoothRequired
                    && (timeRestrictionEntity == null ? that.timeRestrictionEntity == null : timeRestrictionEntity.equals(that.timeRestrictionEntity))
                    && (locationConditionEntityList == null ? that.locationConditionEntityList == null : locationConditionEntityList.equals(that.locationConditionEntityList));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= profilePhotoRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= passcodeRequired ? 1231 : 1237;
        h *= 1000003;
        // The int is XORed in as is, so an interval of 0 leaves h unchanged at this step.
        h ^= passcodeVerificationInterval;
        h *= 1000003;
        h ^= authenticationRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= fingerprintRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= phoneNumberRequired ? 1231 : 1237;
        h *= 1000003;
        // Folds the long to 32 bits by XORing its high half into its low half; a grace period of
        // 4294967296 (2^32) gives (1 ^ 4294967296) cast to int, which is 1.
        h ^= (int) ((phoneNumberGracePeriod >>> 32) ^ phoneNumberGracePeriod);
        h *= 1000003;
        h ^= termOfUseRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= activeBeaconExist ? 1231 : 1237;
        h *= 1000003;
        h ^= privacyPolicyRequired ? 1231 : 1237;
        h *= 1000003;
        // No null check is needed here, as the constructor rejects a null mode.
        h ^= locationTrackingConfig.hashCode();
        h *= 1000003;
        h ^= (locationTrackingParam == null) ? 0 : locationTrackingParam.hashCode();
        h *= 1000003;
        h ^= bluetoothRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= (timeRestrictionEntity == null) ? 0 : timeRestrictionEntity.hashCode();
        h *= 1000003;
        // A null list adds 0, while an empty list adds the List hash of an empty list, which is 1,
        // so the two cases hash differently.
        h ^= (locationConditionEntityList == null) ? 0 : locationConditionEntityList.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints under the label OrgConfigEntity with each field in declaration order; nullable
        // fields appear as null.
        return "OrgConfigEntity{profilePhotoRequired=" + profilePhotoRequired
                + ", passcodeRequired=" + passcodeRequired
                + ", passcodeVerificationInterval=" + passcodeVerificationInterval
                + ", authenticationRequired=" + authenticationRequired
                + ", fingerprintRequired=" + fingerprintRequired
                + ", phoneNumberRequired=" + phoneNumberRequired
                + ", phoneNumberGracePeriod=" + phoneNumberGracePeriod
                + ", termOfUseRequired=" + termOfUseRequired
                + ", activeBeaconExist=" + activeBeaconExist
                + ", privacyPolicyRequired=" + privacyPolicyRequired
                + ", locationTrackingConfig=" + locationTrackingConfig
                + ", locationTrackingParam=" + locationTrackingParam
                + ", bluetoothRequired=" + bluetoothRequired
                + ", timeRestrictionEntity=" + timeRestrictionEntity
                + ", locationConditionEntityList=" + locationConditionEntityList
                + "}";
    }
}
