/*
 * Gson type token that captures the generic type List of GeoUtils.GeoPoint for deserialization.
 */
package app.usher;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class RuleListTypeToken extends TypeToken<List<GeoUtils.GeoPoint>> {
    public RuleListTypeToken(AuthConfigMapper authConfigMapper) {
    }
}
