package app.usher;

import java.util.List;

/**
 * The badge snapshot under the name the badge access resolver casts to; {@link BadgeSnapshot}
 * holds every field.
 */
public abstract class EnrollmentStateData extends BadgeSnapshot {

    public EnrollmentStateData(int badgeId, BaseUsherRecord badgeStatus, BadgeImage badgeUi, GeoUtils orgConfig,
                               LocationConfig orgUi, List<AuthState> deviceBadgeItems, List<GeoLocation> telemetryConditions,
                               EnrollmentState.Status2 status, List<AbstractPlaceholder> extraRules) {
        super(badgeId, badgeStatus, badgeUi, orgConfig, orgUi, deviceBadgeItems, telemetryConditions, status, extraRules);
    }
}
