package app.usher;

/**
 * A badge's restriction conditions as the location restriction page reads them.
 */
public interface RestrictionCondition {

    /**
     * One location a badge may be used at (a LocationConditionEntity, through GeoUtils.GeoPoint).
     */
    interface Location {
    }
}
