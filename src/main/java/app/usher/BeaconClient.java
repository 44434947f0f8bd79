package app.usher;

import java.util.List;

/**
 * The app component's beacon client: the stored badge lists of each server. The component
 * provides {@link BadgeListCache} under this type through {@link Callback}; holders that need
 * more cast it to BadgeListCache.
 */
public interface BeaconClient {
    List<DefaultSettings> loadBadges(String keyName);

    void clearDatabase(String keyName);
}
