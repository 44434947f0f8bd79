package app.usher;

import java.util.List;

/**
 * The badge snapshot under the name the badge detail mapper casts to; {@link BadgeSnapshot} holds
 * every field. locationConfig and additionalProperties are orgUi and extraRules under the names
 * that mapper reads them by.
 */
public abstract class EnrollmentStateImpl extends EnrollmentStateData {
    public final LocationConfig locationConfig;
    public final List<AbstractPlaceholder> additionalProperties;

    public EnrollmentStateImpl(int badgeId, BaseUsherRecord badgeStatus, BadgeImage badgeUi, GeoUtils orgConfig,
                               LocationConfig orgUi, List<AuthState> deviceBadgeItems, List<GeoLocation> telemetryConditions,
                               EnrollmentState.Status2 status, List<AbstractPlaceholder> extraRules) {
        super(badgeId, badgeStatus, badgeUi, orgConfig, orgUi, deviceBadgeItems, telemetryConditions, status, extraRules);
        this.locationConfig = orgUi;
        this.additionalProperties = extraRules;
    }
}
