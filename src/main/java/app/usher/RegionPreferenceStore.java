/*
 * Keeps the region list as a single Gson JSON string under the key pref_key_region in
 * SharedPreferences.
 */
package app.usher;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RegionPreferenceStore implements MarkerInterface2, RegionStorage {

    public final com.google.gson.Gson gson;
    public final SharedPreferences preferences;

    public RegionPreferenceStore(com.google.gson.Gson gson, SharedPreferences preferences) {
        this.gson = gson;
        this.preferences = preferences;
    }

    public List<GeoLocation> loadRegions() {
        Type regionListType = new com.google.gson.reflect.TypeToken<List<GeoLocation>>() {}.getType();
        String json = this.preferences.getString("pref_key_region", null);
        List<GeoLocation> regions = (List) gson.fromJson(json, regionListType);
        // With no stored value the lookup gives null, Gson returns null for it, and an empty list
        // is returned.
        return regions == null ? new ArrayList<>() : regions;
    }

    public void saveRegions(List<GeoLocation> regions) {
        this.preferences.edit()
                .putString("pref_key_region", gson.toJson(regions))
                .apply();
    }

    public void clearRegions() {
        // Clearing stores an empty JSON array rather than removing the key.
        saveRegions(new ArrayList<>());
    }

}
