package app.usher;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RegionPreferenceStore implements MarkerInterface2 {

    public final f.h.e.k_2 gson;
    public final SharedPreferences preferences;

    public RegionPreferenceStore(f.h.e.k_2 gson, SharedPreferences preferences) {
        this.gson = gson;
        this.preferences = preferences;
    }

    /**
     * A null parse result, for example when nothing has been stored yet, is replaced with an empty
     * list.
     */
    public List<Region> loadRegions() {
        Type regionListType = new f.h.e.g0.a<List<Region>>() {}.b;
        String json = this.preferences.getString("pref_key_region", null);
        List<Region> regions = (List) gson.a(json, regionListType);
        return regions == null ? new ArrayList<>() : regions;
    }

    public void saveRegions(List<Region> regions) {
        this.preferences.edit()
                .putString("pref_key_region", gson.a(regions))
                .apply();
    }

    public void clearRegions() {
        // Stores an empty list instead of removing the key, so loadRegions returns an empty list
        // either way.
        saveRegions(new ArrayList<>());
    }

}
