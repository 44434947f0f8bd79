/*
 * Abstract value pairing a time-zone string with a list of GeoUtils.GeoBounds items, both required
 * to be non-null at construction. Equality, hashing and toString follow the two fields, and the
 * list part compares element by element in order, as List.equals does.
 */
package app.usher;

import java.util.List;

import app.support.StringOutline;

public abstract class TimeRestriction extends GeoUtils.GeoRegion {
    public final String timeZone;
    /**
     * The list reference is kept as given, so later changes to that list also change equals and
     * hashCode results.
     */
    public final List<GeoUtils.GeoBounds> timeRestrictionItems;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object instanceof TimeRestriction) {
            GeoUtils.GeoRegion region = (GeoUtils.GeoRegion) object;
            return this.timeZone.equals(((TimeRestriction) region).timeZone)
                    && this.timeRestrictionItems.equals(((TimeRestriction) region).timeRestrictionItems);
        }

        return false;
    }

    public TimeRestriction(String timeZone, List<GeoUtils.GeoBounds> timeRestrictionItems) {
        if (timeZone == null) {
            throw new NullPointerException("Null timeZone");
        }
        this.timeZone = timeZone;
        if (timeRestrictionItems == null) {
            // The message uses the name timeRestrictionItemList, the same label toString prints,
            // rather than the field's name.
            throw new NullPointerException("Null timeRestrictionItemList");
        }
        this.timeRestrictionItems = timeRestrictionItems;
    }

    @Override
    public int hashCode() {
        // Uses List.hashCode for the items, so an empty list contributes 1 to the final value.
        return (this.timeZone.hashCode() ^ 0xF4243) * 1000003 ^ this.timeRestrictionItems.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringOutline.builder("TimeRestrictionEntity{");
        stringBuilder.append("timeZone=");
        stringBuilder.append(this.timeZone);
        stringBuilder.append(", ");
        stringBuilder.append("timeRestrictionItemList=");
        stringBuilder.append(this.timeRestrictionItems);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
