package app.mobile.core;

/**
 * A badge's restriction conditions as the time restriction page reads them.
 */
public interface RestrictionCondition {

    /**
     * One allowed time range of a time restriction (a TimeRangeItem, through Measurement.Builder).
     */
    interface Item {
    }
}
