/*
 * Carries one badge outcome: an EnrollmentState, the ProcessFilter conditions still pending for
 * it, and whether it is activated. equals compares these field by field, and hashCode mixes them
 * in the same order.
 */
package app.usher;

import java.util.List;

public final class BadgeModel2 extends Outcome {
    public final EnrollmentState badgeEntity;
    public final List<ProcessFilter> pendingConditions;
    public final boolean activated;

    public BadgeModel2(EnrollmentState badgeEntity, List<ProcessFilter> pendingConditions, boolean activated) {
        this.badgeEntity = badgeEntity;
        this.pendingConditions = pendingConditions;
        this.activated = activated;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BadgeModel2) {
            Outcome that = (Outcome) o;
            // badgeEntity and pendingConditions must be non-null, because equals and hashCode call
            // methods on them; the list comparison is order-sensitive.
            return (this.badgeEntity.equals(((BadgeModel2) that).badgeEntity))
                    && (this.pendingConditions.equals(((BadgeModel2) that).pendingConditions))
                    && (this.activated == ((BadgeModel2) that).activated);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.badgeEntity.hashCode();
        h *= 1000003;
        h ^= this.pendingConditions.hashCode();
        h *= 1000003;
        // The boolean maps to 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= this.activated ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "BadgeModel{" +
                "badgeEntity=" + badgeEntity +
                ", pendingBadgeConditionList=" + pendingConditions +
                ", activated=" + activated +
                "}";
    }

}
