/*
 * Abstract value type capturing one badge as a whole: its id, status, badge and org UI and config,
 * device badge items, telemetry conditions, an enrollment status and optional extra rules. Every
 * field is final and set once in the constructor, which rejects null for each reference except
 * extraRules. equals and hashCode cover the nine constructor arguments, so two snapshots built
 * from equal parts compare equal. additionInfoItems is left out of both, since it always holds the
 * same reference as extraRules.
 */
package app.usher;

import java.util.List;

public abstract class BadgeSnapshot extends EnrollmentState {
    public final int badgeId;
    public final BaseUsherRecord badgeStatus;
    public final BadgeImage badgeUi;
    public final GeoUtils orgConfig;
    public final LocationConfig orgUi;
    public final List<AuthState> deviceBadgeItems;
    public final List<GeoLocation> telemetryConditions;
    public final EnrollmentState.Status2 status;
    /**
     * May be null: the constructor does not check it, and equals and hashCode handle the null case
     * explicitly.
     */
    public final List<AbstractPlaceholder> extraRules;
    /**
     * extraRules under the name the JSON adapter reads: the badge's additional info items.
     */
    public final List<AbstractPlaceholder> additionInfoItems;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EnrollmentState) {
            EnrollmentState that = (EnrollmentState) o;
            // Every reference field but extraRules is known non-null from the constructor, so
            // their equals calls need no null guard. extraRules matches another snapshot's only
            // when both are null or their lists are equal.
            return (this.badgeId == ((BadgeSnapshot) that).badgeId)
                    && (this.badgeStatus.equals(((BadgeSnapshot) that).badgeStatus))
                    && (this.badgeUi.equals(((BadgeSnapshot) that).badgeUi))
                    && (this.orgConfig.equals(((BadgeSnapshot) that).orgConfig))
                    && (this.orgUi.equals(((BadgeSnapshot) that).orgUi))
                    && (this.deviceBadgeItems.equals(((BadgeSnapshot) that).deviceBadgeItems))
                    && (this.telemetryConditions.equals(((BadgeSnapshot) that).telemetryConditions))
                    && (this.status.equals(((BadgeSnapshot) that).status))
                    && ((this.extraRules == null) ? (((BadgeSnapshot) that).extraRules == null) : this.extraRules.equals(((BadgeSnapshot) that).extraRules));
        }
        return false;
    }

    public BadgeSnapshot(int badgeId, BaseUsherRecord badgeStatus, BadgeImage badgeUi, GeoUtils orgConfig,
                         LocationConfig orgUi, List<AuthState> deviceBadgeItems, List<GeoLocation> telemetryConditions,
                         EnrollmentState.Status2 status, List<AbstractPlaceholder> extraRules) {
        // badgeId is a primitive and needs no check. The checks below run in field order, so the
        // message names the first null argument; for example, with both badgeUi and status null it
        // reads Null badgeUIEntity.
        this.badgeId = badgeId;
        if (badgeStatus == null) {
            throw new NullPointerException("Null badgeStatusEntity");
        }
        this.badgeStatus = badgeStatus;
        if (badgeUi == null) {
            throw new NullPointerException("Null badgeUIEntity");
        }
        this.badgeUi = badgeUi;
        if (orgConfig == null) {
            throw new NullPointerException("Null orgConfigEntity");
        }
        this.orgConfig = orgConfig;
        if (orgUi == null) {
            throw new NullPointerException("Null orgUIEntity");
        }
        this.orgUi = orgUi;
        if (deviceBadgeItems == null) {
            throw new NullPointerException("Null deviceBadgeItemList");
        }
        this.deviceBadgeItems = deviceBadgeItems;
        if (telemetryConditions == null) {
            throw new NullPointerException("Null telemetryConditionItemList");
        }
        this.telemetryConditions = telemetryConditions;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.extraRules = extraRules;
        // This is the same list object as extraRules, so a change made through either name is seen
        // through the other.
        this.additionInfoItems = extraRules;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.badgeId;
        h *= 1000003;
        h ^= this.badgeStatus.hashCode();
        h *= 1000003;
        h ^= this.badgeUi.hashCode();
        h *= 1000003;
        h ^= this.orgConfig.hashCode();
        h *= 1000003;
        h ^= this.orgUi.hashCode();
        h *= 1000003;
        h ^= this.deviceBadgeItems.hashCode();
        h *= 1000003;
        h ^= this.telemetryConditions.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        // A null extraRules contributes 0, in line with equals, which treats two null lists as
        // equal.
        h ^= (this.extraRules == null) ? 0 : this.extraRules.hashCode();
        return h;
    }

}
