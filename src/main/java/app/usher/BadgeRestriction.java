/*
 * Immutable holder for a badge's time restriction, its list of location restrictions and a color,
 * with equality over those three. The same time model and list are exposed again as
 * timeRestriction and locationRestrictions, and the list is viewed as LocationCondition through a
 * cast, not a copy. A second constructor takes the concrete model types and forwards to the first.
 */
package app.usher;

import app.usher.core.LocationCondition;

import java.util.List;

public final class BadgeRestriction extends AbstractUpdate {
    public final Measurement timeRestrictionModel;
    public final List<NamedItem2> locationRestrictionModelList;
    public final String badgeColor;
    /**
     * The time model and the location list under the names the restriction screens read.
     */
    public final Measurement timeRestriction;
    public final List<LocationCondition> locationRestrictions;

    public BadgeRestriction(Measurement timeRestrictionModel, List<NamedItem2> locationRestrictionModelList,
                            String badgeColor) {
        this.timeRestrictionModel = timeRestrictionModel;
        this.locationRestrictionModelList = locationRestrictionModelList;
        this.badgeColor = badgeColor;
        this.timeRestriction = timeRestrictionModel;
        // Unchecked cast over the same list reference, so a change to the list is seen through
        // both fields.
        this.locationRestrictions = (List) locationRestrictionModelList;
    }

    /**
     * The form the spot detail loader builds it in: its time model and its list of location
     * models, the pages the restriction screen shows.
     */
    @SuppressWarnings("unchecked")
    public BadgeRestriction(TimeRestrictionModel timeRestrictionModel,
                            List<LocationRestrictionModel> locationRestrictionModelList, String badgeColor) {
        // Both casts are unchecked and widen the concrete model types to the types the main
        // constructor takes.
        this((Measurement) timeRestrictionModel,
                (List<NamedItem2>) (List<? extends NamedItem2>) locationRestrictionModelList, badgeColor);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractUpdate) {
            BadgeRestriction that = (BadgeRestriction) o;
            // The time model and the list may be null on both sides. badgeColor is compared
            // directly, so it must not be null.
            return (timeRestrictionModel == null ? that.timeRestrictionModel == null
                    : timeRestrictionModel.equals(that.timeRestrictionModel))
                    && (locationRestrictionModelList == null ? that.locationRestrictionModelList == null
                    : locationRestrictionModelList.equals(that.locationRestrictionModelList))
                    && badgeColor.equals(that.badgeColor);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003 and XOR chain, with a null part counting as 0. The
        // alias fields are left out because they hold the same references.
        int h = ((timeRestrictionModel == null ? 0 : timeRestrictionModel.hashCode()) ^ 0xf4243) * 1000003;
        return (h ^ (locationRestrictionModelList != null ? locationRestrictionModelList.hashCode() : 0)) * 1000003
                ^ badgeColor.hashCode();
    }

    @Override
    public String toString() {
        return "BadgeRestrictionModel{timeRestrictionModel=" + timeRestrictionModel
                + ", locationRestrictionModelList=" + locationRestrictionModelList
                + ", badgeColor=" + badgeColor + "}";
    }
}
