package app.usher.core;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Writes the local order of the favourite keys (key id to position, a higher position first) as
 * JSON under the preference the key lists read it from.
 */
public class KeyOrderStore {
    public final KeyPreferences preferences;
    public final Gson gson = new Gson();

    public KeyOrderStore(KeyPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveOrder(Map<Integer, Integer> order) {
        preferences.put(preferences.orderKey(), gson.toJson(order));
    }
}
