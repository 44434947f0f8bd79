package app.usher;

/**
 * The sorted local badge list, as the badge management screen builds it: the badge list cache
 * and the server token store (an {@link AppMarker}) it reads the current server from.
 */
public class BadgeListProvider extends SortedItemLoader {
    public BadgeListProvider(Callback cacheStore, SettingsRepository settings) {
        super((AppMarker) settings, cacheStore);
    }

    /**
     * The form the badge management screen's wiring calls: the badge list cache over the same
     * preferences and Gson the given repository keeps.
     */
    public BadgeListProvider(BadgeRepository badgeRepository, SettingsRepository settings) {
        this(new BadgeListCache(badgeRepository.storage, badgeRepository.gson), settings);
    }
}
