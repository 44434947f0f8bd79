package app.usher;

import java.util.List;

/**
 * Carries the generic type List of GeoUtils.GeoPoint for the location conditions of an
 * organization config; the constructor argument is ignored.
 */
public class LocationConditionListType extends com.google.gson.reflect.TypeToken<List<GeoUtils.GeoPoint>> {
    public LocationConditionListType(AuthConfigMapper authConfigMapper) {
    }
}
