/*
 * Stores per-server lists of DefaultSettings as Gson JSON in a UserDataStore, under a key built
 * from the server name's hash. saveBadges writes the list and then pushes the name and list on the
 * updates subject. loadBadges reads the list back, and updateBadge combines the two to replace one
 * entry. The Callback methods route to the same pair.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BadgeListCache implements Callback {
    public io.reactivex.subjects.PublishSubject<Pair2<String, List<DefaultSettings>>> updates = io.reactivex.subjects.PublishSubject.create();
    public final UserDataStore storage;
    public final Gson gson;

    public BadgeListCache(UserDataStore storage, Gson gson) {
        this.storage = storage;
        this.gson = gson;
    }

    public List<DefaultSettings> saveBadges(String keyName, List<DefaultSettings> badgeList) {
        String json = gson.toJson(badgeList);
        // The list is stored before the event is emitted, so a subscriber that reloads on the
        // event sees the new list.
        storage.setValue(buildKey(keyName), json);
        updates.onNext(new Pair2<>(keyName, badgeList));
        return badgeList;
    }

    public List<DefaultSettings> loadBadges(String keyName) {
        // When nothing is stored the JSON is null and Gson returns null, so an empty ArrayList is
        // returned instead, and callers may modify it.
        String json = storage.getValue(buildKey(keyName));
        List<DefaultSettings> beaconSettings = gson.fromJson(json, new TypeToken<List<DefaultSettings>>() {
        }.getType());
        if (beaconSettings == null) {
            beaconSettings = new ArrayList<>();
        }
        return beaconSettings;
    }

    /**
     * The stored list, as loadBadges gives it.
     */
    @Override
    public List<DefaultSettings> getEntries(String keyName) {
        return loadBadges(keyName);
    }

    /**
     * Stores the list, as saveBadges does.
     */
    @Override
    public void saveEntries(String keyName, List<DefaultSettings> entries) {
        saveBadges(keyName, entries);
    }

    /**
     * Removes the stored badge list of the server.
     */
    public void clearDatabase(String keyName) {
        storage.remove(buildKey(keyName));
    }

    /**
     * Appends the String hash code of the name to a fixed prefix; for keyName "a" (hash 97) the
     * key is "key_prefix_badge_id_org_id97".
     */
    public final String buildKey(String keyName) {
        StringBuilder builder = new StringBuilder();
        builder.append("key_prefix_badge_id_org_id");
        builder.append(keyName.hashCode());
        return builder.toString();
    }

    public List<DefaultSettings> updateBadge(String keyName, DefaultSettings settings) {
        List<DefaultSettings> badgeList = loadBadges(keyName);
        // indexOf relies on DefaultSettings.equals to find the stored entry that the new settings
        // replace in place; saving then also emits on updates.
        int index = badgeList.indexOf(settings);
        badgeList.set(index, settings);
        saveBadges(keyName, badgeList);
        return badgeList;
    }
}
