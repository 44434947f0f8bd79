/*
 * Gson TypeToken for a List of GeoUtils.GeoPoint; the constructor ignores its argument.
 */
package app.usher;

import java.util.List;

public class LocationListToken extends com.google.gson.reflect.TypeToken<List<GeoUtils.GeoPoint>> {
    public LocationListToken(UserProfileMapper userProfileMapper) {
    }
}
