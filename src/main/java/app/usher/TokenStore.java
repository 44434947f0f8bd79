package app.usher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps sets of integer values grouped by string key.
 */
public class TokenStore implements StoreData, ConfigMarker3 {
    /** Each key mapped to the set of values added under it. */
    public Map<String, Set<Integer>> tokensByKey = new HashMap<>();

    /**
     * Creates the set on the first use of a key. Adding a value already present changes nothing,
     * since values are kept in a set.
     */
    public void addValue(String key, Integer deviceId) {
        Set<Integer> current = tokensByKey.get(key);
        if (current == null) {
            current = new HashSet<>();
            current.add(deviceId);
            tokensByKey.put(key, current);
        } else {
            current.add(deviceId);
        }
    }
}
