package app.usher;

import java.util.List;

/**
 * <p>Keeps lists of {@link DefaultSettings} per package name in a {@link BadgeListCache}.</p>
 *
 */
public class CallbackRegistry {

    public Callback store;

    /**
     * Constructs a new Callback Registry.
     *
     * @param store The store that caches the callbacks.
     */
    public CallbackRegistry(Callback store) {
        this.store = store;
    }

    /**
     * <p>Set/overwrite the callbacks for a package</p>
     *
     * @param pkg       The package name
     * @param callbacks The list of callbacks
     */
    public void setCallbacks(final String pkg, final List<DefaultSettings> callbacks) {
        // A null package or list throws IllegalArgumentException. store must be a BadgeListCache.
        if (callbacks != null && pkg != null) {
            final BadgeListCache store = (BadgeListCache) this.store;
            store.saveBadges(pkg, callbacks);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * <p>Add callback for a package</p>
     *
     * @param pkg      The package name
     * @param callback A callback of interest
     */
    public void addCallback(final String pkg, final DefaultSettings callback) {
        // Null arguments throw IllegalArgumentException. Matching uses DefaultSettings.equals, so
        // an equal callback is updated instead of being added twice.
        if (callback != null && pkg != null) {
            final BadgeListCache store = (BadgeListCache) this.store;
            final List<DefaultSettings> callbacks = store.loadBadges(pkg);
            // Replace the existing callback
            if (callbacks.contains(callback)) {
                store.updateBadge(pkg, callback);
            }
            // If this is a new callback, add it to a freshly loaded list and store that
            else {
                final List<DefaultSettings> latest = store.loadBadges(pkg);
                // The list returned by loadBadges must be mutable, because the new callback is
                // appended to it.
                latest.add(callback);
                store.saveBadges(pkg, latest);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * addCallback under the name the badge recovery task calls it by.
     */
    public void save(final String pkg, final DefaultSettings callback) {
        addCallback(pkg, callback);
    }
}
