package app.usher;

import java.util.Collections;
import java.util.List;

public class SortedItemLoader {
    public final AppMarker accountSource;
    public final Callback cacheStore;

    public SortedItemLoader(AppMarker accountSource, Callback cacheStore) {
        this.accountSource = accountSource;
        this.cacheStore = cacheStore;
    }

    /**
     * The same loader with the badge list cache under the type the device management screen
     * hands it by; it is always a {@link Callback}.
     */
    public SortedItemLoader(AppMarker accountSource, DeviceDataSource cacheStore) {
        this(accountSource, (Callback) cacheStore);
    }

    /**
     * The same loader with the server token store under the name the device management screen
     * reads it by; it is always an {@link AppMarker}.
     */
    public SortedItemLoader(app.usher.core.TokenStore accountSource, DeviceDataSource cacheStore) {
        this((AppMarker) accountSource, (Callback) cacheStore);
    }

    /**
     * Loads the badges for the current server URL and sorts the returned list in place.
     */
    public List<DefaultSettings> loadSortedItems() {
        String url = ((ServerToken) ((ServerTokenRepository) this.accountSource).getCurrentToken()).serverUrl;
        List badges = ((BadgeListCache) this.cacheStore).loadBadges(url);
        Collections.sort(badges, this::compareBadges);
        return badges;
    }

    /**
     * The badges of the current server, sorted as loadSortedItems gives them.
     */
    public List<DefaultSettings> loadItems() {
        return loadSortedItems();
    }

    /**
     * The badges of the current server, sorted as loadSortedItems gives them.
     */
    public List<DefaultSettings> getAll() {
        return loadSortedItems();
    }

    // Orders by sort order first, then by creation time.
    public final int compareBadges(DefaultSettings b1, DefaultSettings b2) {
        BadgeIdOrgIdEntity first = (BadgeIdOrgIdEntity) b1;
        BadgeIdOrgIdEntity second = (BadgeIdOrgIdEntity) b2;
        if (first.sortOrder > second.sortOrder) {
            return 1;
        }
        if (first.sortOrder < second.sortOrder) {
            return -1;
        }
        // Both keys sort ascending. With equal sortOrder and createdAt values of 100 and 40, this
        // gives a positive value, so the entry created at 40 sorts first.
        return Long.compare(first.createdAt, second.createdAt);
    }
}
