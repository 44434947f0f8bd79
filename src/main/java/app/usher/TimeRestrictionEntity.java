package app.usher;

import java.util.List;

/**
 * The org's time restriction (time zone and windows) under the name the spot detail loader and the
 * badge access resolver read it by.
 */
public abstract class TimeRestrictionEntity extends TimeRestrictionData implements GeoUtils.TimeRestriction {

    public TimeRestrictionEntity(String timeZone, List<GeoUtils.GeoBounds> timeRestrictionItems) {
        super(timeZone, timeRestrictionItems);
    }
}
