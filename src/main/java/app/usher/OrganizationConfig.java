/*
 * Sits between AuthenticationConfigBean and the OrgConfigImpl and OrgConfigData subclasses,
 * forwarding the fifteen organisation settings with no fields or logic of its own. It is abstract,
 * so it is only built through a subclass.
 */
package app.usher;

import java.util.List;

/**
 * The org config under the name the badge access resolver reads its time restriction by; {@link
 * AbstractOrgConfig} holds every field.
 */
public abstract class OrganizationConfig extends AuthenticationConfigBean {

    /**
     * timeRestrictionEntity is a GeoUtils.GeoRegion and locationConditionEntityList a list of
     * GeoUtils.GeoPoint. Both reach the superclass as the same references, possibly null, since
     * nothing here checks them.
     */
    public OrganizationConfig(boolean profilePhotoRequired,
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
        // The argument order mirrors the parameter list exactly; the superclass binds the
        // arguments by position alone.
        super(profilePhotoRequired, passcodeRequired, passcodeVerificationInterval, authenticationRequired,
                fingerprintRequired, phoneNumberRequired, phoneNumberGracePeriod, termOfUseRequired,
                activeBeaconExist, privacyPolicyRequired, locationTrackingConfig, locationTrackingParam,
                bluetoothRequired, timeRestrictionEntity, locationConditionEntityList);
    }
}
