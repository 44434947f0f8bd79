/*
 * Value object for a time restriction: a list of days plus start and end time strings, all
 * required and compared by value.
 */
package app.usher;

import java.util.List;

public abstract class TimeRestrictionItem extends GeoUtils.GeoBounds {
    public final List<Integer> days;
    public final String startTime;
    public final String endTime;

    public TimeRestrictionItem(List<Integer> days, String startTime, String endTime) {
        // Each check runs before its assignment, so the exception names the first null; the days
        // list is kept by reference, so later changes to the caller's list show here.
        if (days == null) {
            throw new NullPointerException("Null days");
        }
        this.days = days;
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any subclass instance with equal days, startTime and endTime counts as equal.
        if (o instanceof TimeRestrictionItem) {
            TimeRestrictionItem that = (TimeRestrictionItem) o;
            return days.equals(that.days) && startTime.equals(that.startTime) && endTime.equals(that.endTime);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal items hash alike.
        return ((days.hashCode() ^ 1000003) * 1000003 ^ startTime.hashCode()) * 1000003 ^ endTime.hashCode();
    }

    @Override
    public String toString() {
        return "TimeRestrictionItem{days=" + days + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
