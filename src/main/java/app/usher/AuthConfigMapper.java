/*
 * Turns a badge record into the authentication settings the app enforces. It reads the badge's
 * configuration and organization badge config, and fills each setting from them, using a fixed
 * default whenever the configuration is absent. It parses the time and location conditions from
 * JSON with the shared Gson. It returns the result as a SecuritySettings. Only the authentication
 * flag comes from the caller. A null configuration gives false flags, zero counters, no location
 * tracking and a verification interval of 60.
 */
package app.usher;

import java.util.List;

public class AuthConfigMapper {
    public final com.google.gson.Gson gson;

    public AuthConfigMapper(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public AuthService toAuthConfig(BaseRecord entity, boolean authenticationRequired) {
        ExpiringSettings.builder().build();

        // The entity must be a BadgeBean, and its two nested fields must hold the V2 types, or the
        // casts throw ClassCastException; either nested field may be null.
        BadgeBean badgeV2Dto = (BadgeBean) entity;
        OrganizationBadgeConfig2 badgeConfigV2Dto = (OrganizationBadgeConfig2) badgeV2Dto.organizationBadgeConfig;
        Configuration2 configurationDto = (Configuration2) badgeV2Dto.configuration;
        Boolean isAuthenticationRequired = authenticationRequired;
        Boolean passcodeRequired = configurationDto != null && configurationDto.passcodeEnabled;
        Boolean fingerprintRequired = configurationDto != null && configurationDto.touchIdEnabled;
        List locationConditionEntity = null;
        // The time condition is parsed from a JSON string; it stays null when there is no badge
        // config, and Gson also returns null for a null string.
        AuthService.GeoRegion timeRestrictionEntity = badgeConfigV2Dto == null ? null :
                gson.fromJson(badgeConfigV2Dto.timeCondition, AuthService.GeoRegion.class);

        if (badgeConfigV2Dto != null) {
            String locationCondition = badgeConfigV2Dto.locationCondition;
            // The type token from LocationConditionListType makes Gson build a typed list rather
            // than raw maps; without a badge config the list stays null.
            locationConditionEntity = (List) gson.fromJson(locationCondition, new LocationConditionListType(this).getType());
        }

        // True only when provisionMethod is exactly 1; 0, 2 or a missing configuration give false.
        // The two flags below follow the same rule.
        Boolean phoneNumberRequired = (configurationDto != null ? configurationDto.provisionMethod : 0) == 1;
        Long phoneNumberGracePeriod = configurationDto != null ? configurationDto.provisionStartTime : 0L;

        Boolean termOfUseRequired = (configurationDto != null ? configurationDto.termsConditionsRequired : 0) == 1;
        Boolean privacyPolicyRequired = (configurationDto != null ? configurationDto.privacyPolicyRequired : 0) == 1;
        Boolean profilePhotoRequired = configurationDto != null && configurationDto.photoRequired;
        LocationConfig.LocationTrackingMode locationTracking;
        int locationRequirement = configurationDto != null ? configurationDto.locationRequirement : 0;
        // Requirement code 2 gives ALWAYS, 1 gives WHILE_IN_USE, and any other value, such as 0 or
        // 3, gives NONE.
        if (locationRequirement == 2) {
            locationTracking = LocationConfig.LocationTrackingMode.ALWAYS;
        } else if (locationRequirement == 1) {
            locationTracking = LocationConfig.LocationTrackingMode.WHILE_IN_USE;
        } else {
            locationTracking = LocationConfig.LocationTrackingMode.NONE;
        }
        if (locationTracking == null) {
            throw new NullPointerException("Null locationTrackingConfig");
        }

        Boolean bluetoothRequired = (configurationDto != null ? configurationDto.bluetoothRequirement : 0) == 1;
        // Without a configuration this falls back to 60 rather than 0.
        Integer passcodeVerificationInterval = configurationDto != null ? configurationDto.passcodeVerificationInterval : 60;

        String activeBeacon = badgeV2Dto.activeBeaconExistence;
        // Boolean.valueOf accepts only "true" in any letter case, so "TRUE" gives true while "yes"
        // or "1" give false.
        Boolean activeBeaconExist = activeBeacon != null && Boolean.valueOf(activeBeacon);

        int locationDistance = configurationDto != null ? configurationDto.locationDistance : 0;
        int locationInterval = configurationDto != null ? configurationDto.locationInterval : 0;
        // The distance goes into the builder's interval slot and the interval into its limit slot.
        // Tracking is enabled when either value is nonzero: distance 0 with interval 30 is
        // enabled, and 0 with 0 is not.
        ExpiringSettings.Builder locationTrackingBuilder = ExpiringSettings.builder();
        locationTrackingBuilder.setInterval(locationDistance);
        locationTrackingBuilder.setLimit(locationInterval);
        locationTrackingBuilder.setEnabled(locationDistance != 0 || locationInterval != 0);
        ExpiringSettings locationTrackingParam = locationTrackingBuilder.build();

        // Collects the name of every null setting so that one exception lists them all, for
        // example "Missing required properties: passcodeVerificationInterval
        // phoneNumberGracePeriod".
        String missing = "";
        if (profilePhotoRequired == null) {
            missing = missing + " profilePhotoRequired";
        }
        if (passcodeRequired == null) {
            missing = missing + " passcodeRequired";
        }
        if (passcodeVerificationInterval == null) {
            missing = missing + " passcodeVerificationInterval";
        }
        if (isAuthenticationRequired == null) {
            missing = missing + " authenticationRequired";
        }
        if (fingerprintRequired == null) {
            missing = missing + " fingerprintRequired";
        }
        if (phoneNumberRequired == null) {
            missing = missing + " phoneNumberRequired";
        }
        if (phoneNumberGracePeriod == null) {
            missing = missing + " phoneNumberGracePeriod";
        }
        if (termOfUseRequired == null) {
            missing = missing + " termOfUseRequired";
        }
        if (activeBeaconExist == null) {
            missing = missing + " activeBeaconExist";
        }
        if (privacyPolicyRequired == null) {
            missing = missing + " privacyPolicyRequired";
        }
        if (bluetoothRequired == null) {
            missing = missing + " bluetoothRequired";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        // Passes fifteen values in a fixed positional order, with the parsed time restriction and
        // location list last; swapping two of the Boolean arguments would still compile.
        return new SecuritySettings(profilePhotoRequired, passcodeRequired,
                passcodeVerificationInterval, isAuthenticationRequired, fingerprintRequired,
                phoneNumberRequired, phoneNumberGracePeriod, termOfUseRequired, activeBeaconExist,
                privacyPolicyRequired, locationTracking, locationTrackingParam, bluetoothRequired,
                timeRestrictionEntity, locationConditionEntity);
    }
}
