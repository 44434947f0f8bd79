/*
 * Decides whether a badge condition passes a time restriction. matches returns true when no
 * restriction is configured. Otherwise it returns true only when the current weekday is listed in
 * some item and the current local time lies within that item's start and end. The time comes from
 * the device status's nowInSeconds, formatted as HHmm in the restriction's time zone. Builder
 * carries the restriction into the constructor.
 */
package app.usher;

import app.usher.AccessRestrictions.TimeRestriction;
import app.usher.AccessRestrictions.TimeRestrictionItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeWindowFilter extends ProcessFilter {
    public TimeRestriction config;

    public TimeWindowFilter(Builder builder) {
        this.config = builder.config;
    }

    @Override
    public int getMask() {
        return 117;
    }

    @Override
    public boolean matches(ModuleBase factors) {
        List<TimeRestrictionItem> timeRestrictions =
                this.config == null ? null : (List) ((TimeRestrictionData) this.config).timeRestrictionItems;
        // Any missing part, or an empty item list, counts as no restriction and the condition
        // passes.
        if (this.config == null
                || ((TimeRestrictionData) this.config).timeZone == null
                || timeRestrictions == null
                || timeRestrictions.size() == 0) {
            return true;
        }

        // The weekday is taken as given from factors; the calendar below is used only for the time
        // of day.
        int currentWeekDay = ((BadgeConditionDecidingFactor) factors).currentWeekDay;
        long nowInSeconds = ((PhysicalDeviceStatusModel) ((BadgeConditionDecidingFactor) factors).physicalDeviceStatusModel).nowInSeconds;

        String timeZoneId = ((TimeRestrictionData) this.config).timeZone;

        // Converts seconds to the milliseconds Date expects.
        Date date = new Date(nowInSeconds * 1000);
        Calendar calendar = Calendar.getInstance();
        // TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
        calendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        calendar.setTime(date);

        // HHmm gives four digits, for example 09:05 becomes "0905". String order then matches time
        // order when start and end are written the same way.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmm", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        String currentTime = simpleDateFormat.format(calendar.getTime());

        boolean hitTimeRule = false;
        for (TimeRestrictionItem timeRestriction : timeRestrictions) {
            boolean hitDayRule = false;
            for (Integer day : ((TimeRestrictionItemData) timeRestriction).days) {
                // Comparing the int with the Integer unboxes it, so values are compared, not
                // references.
                if (currentWeekDay == day) {
                    hitDayRule = true;
                    break;
                }
            }
            if (hitDayRule) {
                String startTime = ((TimeRestrictionItemData) timeRestriction).startTime;
                String endTime = ((TimeRestrictionItemData) timeRestriction).endTime;
                // Both ends are inclusive: with start "0900" and end "1730", "1730" passes and
                // "1731" does not. A start later than its end matches no time.
                if (currentTime.compareTo(startTime) >= 0 && currentTime.compareTo(endTime) <= 0) {
                    hitTimeRule = true;
                    break;
                }
            }
        }

        return hitTimeRule ? true : false;
    }

    public static final class Builder {
        public TimeRestriction config;

        public Builder() {
        }

        /**
         * The form the sensor list builder calls; the argument carries nothing.
         */
        Builder(Object access) {
            this();
        }
    }

    /**
     * The form the sensor list builder calls; the second argument carries nothing.
     */
    TimeWindowFilter(Builder builder, Object access) {
        this(builder);
    }
}
