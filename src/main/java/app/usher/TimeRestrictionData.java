package app.usher;

import java.util.List;

/**
 * The org's time restriction (time zone and windows) under the name the time window filter reads
 * it by.
 */
public abstract class TimeRestrictionData extends TimeRestriction implements AccessRestrictions.TimeRestriction {

    public TimeRestrictionData(String timeZone, List<GeoUtils.GeoBounds> timeRestrictionItems) {
        super(timeZone, timeRestrictionItems);
    }
}
