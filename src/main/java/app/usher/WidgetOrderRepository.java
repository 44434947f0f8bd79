package app.usher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * The keys of each badge, its favourite keys and the local order of the favourites. Keys and
 * favourites come from the server when a refresh is asked for, or when nothing is cached yet;
 * the server sources cache what they load. The order is read per server from the user data store,
 * as JSON under orderKey().
 */
public class WidgetOrderRepository extends StoredConfigSource implements Marker3, KeyRepository, KeyOrderStore, app.usher.core.CacheLayer,
        app.usher.core.KeyRepository, app.usher.core.KeyPreferences {
    public static final String KEY_FAVORITE_KEY_ORDER = "key_favorite_key_order_";

    public final Gson gson;
    public final UserDataStore prefs;
    public final AppMarker sourceSet;
    public final ScreenDependencies userProviderSource;
    public final AccessScanContext legacySources;

    public WidgetOrderRepository(Gson gson, UserDataStore prefs, AppMarker sourceSet, ScreenDependencies userProviderSource, AccessScanContext legacySources) {
        super(gson, prefs);
        this.gson = gson;
        this.prefs = prefs;
        this.sourceSet = sourceSet;
        this.userProviderSource = userProviderSource;
        this.legacySources = legacySources;
    }

    /**
     * The favourite keys of the badge.
     */
    public Single<List<CacheItem>> observeLegacyOrder(int badgeId, boolean refresh) {
        if (refresh) {
            return legacySources.scanner.loadPages(badgeId);
        }
        return legacySources.sessionStore.loadEvents(badgeId)
                .flatMap(keys -> keys.isEmpty() ? legacySources.scanner.loadPages(badgeId) : Single.just(keys));
    }

    @Override
    public Single<List<CacheItem>> observeOrder(int badgeId, boolean refresh) {
        if (refresh) {
            return userProviderSource.listener.getGestures(badgeId);
        }
        return userProviderSource.presenter.getGestures(badgeId)
                .flatMap(keys -> keys.isEmpty() ? userProviderSource.listener.getGestures(badgeId) : Single.just(keys));
    }

    @Override
    public Single<Map<Integer, Integer>> observeLegacyOrder() {
        return Single.fromCallable(() -> {
            String json = prefs.getValue(orderKey());
            Map<Integer, Integer> order = json == null ? null
                    : gson.fromJson(json, new TypeToken<Map<Integer, Integer>>() {}.getType());
            return order == null ? new HashMap<>() : order;
        });
    }

    @Override
    public final String orderKey() {
        return KEY_FAVORITE_KEY_ORDER + ((ServerConfig2) sourceSet.getCurrentToken()).serverUrl.hashCode();
    }

    @Override
    public void put(String name, String value) {
        prefs.put(name, value);
    }

    /**
     * Each key is sent with gesture -1 and empty texts, as the key list sends it.
     */
    @Override
    public io.reactivex.Completable saveFavoriteKeys(int badgeId, List<CacheItem> keys) {
        List<GestureKeyConfig> favorites = new java.util.ArrayList<>(keys.size());
        for (CacheItem key : keys) {
            favorites.add(new FavoriteKey(((KeyEntity) key).keyId, "", "", -1));
        }
        return userProviderSource.listener.dayStoreProvider.get()
                .setGestures(badgeId, gson.toJson(favorites))
                .flatMap(response -> observeLegacyOrder(badgeId, true))
                .ignoreElement();
    }
}
