/*
 * Passes the fifteen organisation settings straight to OrganizationConfig without storing or
 * checking any of them; OrgConfigData builds on it.
 */
package app.usher;

import java.util.List;

/**
 * The org config under the name the badge detail mapper reads its Bluetooth requirement by;
 * {@link AbstractOrgConfig} holds every field.
 */
public abstract class OrgConfigImpl extends OrganizationConfig {

    /**
     * Nothing here checks ranges or nulls: passcodeVerificationInterval, phoneNumberGracePeriod
     * and the location condition list go up exactly as given.
     */
    public OrgConfigImpl(boolean profilePhotoRequired,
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
        // Keeps the order of its own parameter list, which is also the order OrgConfigData
        // forwards in. The three classes stay aligned only while all of them change together.
        super(profilePhotoRequired, passcodeRequired, passcodeVerificationInterval, authenticationRequired,
                fingerprintRequired, phoneNumberRequired, phoneNumberGracePeriod, termOfUseRequired,
                activeBeaconExist, privacyPolicyRequired, locationTrackingConfig, locationTrackingParam,
                bluetoothRequired, timeRestrictionEntity, locationConditionEntityList);
    }
}
