package app.usher;

import java.util.List;

/**
 * The badge snapshot under the name the badge detail header mapper casts to;
 * {@link BadgeSnapshot} holds every field.
 */
public abstract class DefaultEnrollmentState extends EnrollmentStateImpl {

    public DefaultEnrollmentState(int badgeId, BaseUsherRecord badgeStatus, BadgeImage badgeUi, GeoUtils orgConfig,
                                  LocationConfig orgUi, List<AuthState> deviceBadgeItems, List<GeoLocation> telemetryConditions,
                                  EnrollmentState.Status2 status, List<AbstractPlaceholder> extraRules) {
        super(badgeId, badgeStatus, badgeUi, orgConfig, orgUi, deviceBadgeItems, telemetryConditions, status, extraRules);
    }
}
