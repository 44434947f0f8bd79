package app.usher;

import java.util.List;

/**
 * One window of a time restriction (weekdays, start and end time) under the name the time window
 * filter reads it by.
 */
public abstract class TimeRestrictionItemData extends TimeRestrictionItem implements AccessRestrictions.TimeRestrictionItem {

    public TimeRestrictionItemData(List<Integer> days, String startTime, String endTime) {
        super(days, startTime, endTime);
    }
}
