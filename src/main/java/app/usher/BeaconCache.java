/*
 * In-memory cache of badge snapshots, split by the hash of the current token's server URL so that
 * entries for different servers do not mix. put stores each snapshot together with a time read
 * from the NTP clock, kept in a second map keyed by combineKey. get looks up the entry for the
 * server that is current at subscription time. remove drops both the entry and its time.
 */
package app.usher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class BeaconCache {

    public final Settings2 clock;
    public Map<Integer, Long> timestamps;
    public final long ttl;
    public final DataSource user;
    /**
     * The outer key is the server-URL hash from getUserKey; the inner key is the badge id passed
     * to put.
     */
    public Map<Integer, Map<Integer, BadgeSnapshot>> entriesByKey;

    public BeaconCache(DataSource dataSource, Settings2 clock, long ttl) {

        this.clock = clock;

        entriesByKey = new HashMap<>();
        timestamps = new HashMap<>();

        user = dataSource;

        this.ttl = ttl;
    }

    public final int getUserKey() {
        return ((ServerConfig2) ((ServerTokenRepository) user).getCurrentToken()).serverUrl.hashCode();
    }

    public final int currentUserHash() {
        return getUserKey();
    }

    // Key of a badge's timestamp, scoped to the server it belongs to
    public final int combineKey(int userKey, int badgeId) {
        // Multiplication wraps in int arithmetic. For badgeId 0 the right side is 1000003 squared,
        // which reduces to -721379959, so the key is userKey ^ -721379959.
        return userKey ^ ((badgeId ^ 1000003) * 1000003);
    }

    public void put(int needBadgeId, BadgeSnapshot value) {
        int userKey = getUserKey();
        Map<Integer, BadgeSnapshot> entries = entriesByKey.get(userKey);
        if (entries == null) {
            Map<Integer, BadgeSnapshot> newEntries = new HashMap<>();
            newEntries.put(needBadgeId, value);
            entriesByKey.put(userKey, newEntries);
        } else {
            entries.put(needBadgeId, value);
        }
        // The time is filed under value.badgeId, while the entry above goes under needBadgeId;
        // remove looks both up by the single id it is given.
        timestamps.put(combineKey(userKey, value.badgeId), ((TrueTimeClock) clock).getNtpTimeSeconds());
    }

    /**
     * The form the page cache stores by: the state must be a BadgeSnapshot.
     */
    public void put(int needBadgeId, EnrollmentState value) {
        put(needBadgeId, (BadgeSnapshot) value);
    }

    public final BadgeSnapshot getEntry(int badgeId, int userKey) {
        Map<Integer, BadgeSnapshot> entries = entriesByKey.get(userKey);
        return entries != null ? entries.get(Integer.valueOf(badgeId)) : null;
    }

    public io.reactivex.Single<BadgeSnapshot> get(int badgeId) {
        // fromCallable defers getUserKey until subscription, so the lookup uses the token current
        // at that moment, not when get was called.
        return io.reactivex.Single.zip(
                io.reactivex.Single.just(Integer.valueOf(badgeId)),
                io.reactivex.Single.fromCallable(this::getUserKey),
                this::getEntry
        );
    }

    /**
     * The cached badge as the page source hands it on; see {@link #get(int)}.
     */
    public io.reactivex.Single<EnrollmentState> fetchItems(int badgeId) {
        return get(badgeId).cast(EnrollmentState.class);
    }

    public void remove(String name, int badgeId) {
        // name must hash the same way as the server URL that getUserKey reads, because its
        // hashCode picks both the partition and the timestamp key.
        int hashCode = name.hashCode();
        Map<Integer, BadgeSnapshot> entries = entriesByKey.get(hashCode);
        if (entries != null) {
            entries.remove(Integer.valueOf(badgeId));
        }
        timestamps.remove(Integer.valueOf(combineKey(hashCode, badgeId)));
    }
}
