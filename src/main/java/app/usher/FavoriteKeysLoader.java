/*
 * Builds the sorted list of favourite keys across every usable badge. createObservable defers
 * loadFavoriteKeys into a Single, and that method blocks on each inner load, so it must run off
 * the main thread. It first keeps the badges that are active at the current NTP time and have a
 * key, then turns each badge's cached keys into list entries and sorts them all together.
 */
package app.usher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FavoriteKeysLoader extends BaseLoader<List<ComparableValue>> {
    public DependencyBundle keyCache;
    public PendingRequestHolder favoriteBuilder;
    /**
     * Passed to loadCachedItems for each badge; the constructor leaves it false, so only outside
     * code can change it.
     */
    public boolean includeHidden;
    public ItemSorter userProfile;

    public FavoriteKeysLoader(TaskExecutor taskExecutor, PostExecutionThread postExecutionThread, ItemSorter userProfile, PendingRequestHolder favoriteBuilder, DependencyBundle keyCache) {
        super(taskExecutor, postExecutionThread);
        this.userProfile = userProfile;
        this.keyCache = keyCache;
        this.favoriteBuilder = favoriteBuilder;
    }

    @Override
    public io.reactivex.Single<List<ComparableValue>> createObservable() {
        return io.reactivex.Single.fromCallable(this::loadFavoriteKeys);
    }

    public final List<ComparableValue> loadFavoriteKeys() {
        DependencyBundle keyCache = this.keyCache;
        List<DefaultSettings> list = keyCache.logger.loadSortedItems();
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // One loader is re-pointed at each badge id in turn, so setBadgeId must come before
            // createObservable.
            PageLoader badgeLoader = keyCache.cache;
            badgeLoader.setBadgeId(((BadgeIdOrgIdEntity) it.next()).badgeId);
            EnrollmentState state = badgeLoader.createObservable().blockingGet();
            // A badge is kept only if it is active at the NTP-based time and its status has a key.
            if (state.isActiveAt(((NtpClock) keyCache.settings).getNtpTimeSeconds()) && ((BadgeStatusEntity) ((BadgeSnapshot) state).badgeStatus).hasKey) {
                arrayList.add(state);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            EnrollmentState state = (EnrollmentState) it2.next();
            PendingRequestHolder holder = this.favoriteBuilder;
            boolean includeHidden = this.includeHidden;
            // retrieveFavoriteKeys reads the badge id, org id and names from holder.request, so
            // for each badge this assignment must come before that call.
            holder.request = state;
            arrayList2.addAll(retrieveFavoriteKeys(holder, holder.callback.loadCachedItems(includeHidden, ((BadgeSnapshot) state).badgeId)));
        }
        // Entries from all badges are combined before this one sort, so keys from different badges
        // are ordered together by the sorter.
        return this.userProfile.sortItems(arrayList2);
    }

    private List<ComparableValue> retrieveFavoriteKeys(PendingRequestHolder holder, List<CacheItem> list) {
        // The order map is loaded once per badge. A key id missing from it gets local order 0; for
        // example, if the map sends 12 to 3, key 12 gets order 3 and key 7 gets 0.
        Map map = (Map) ((KeyOrderStore) holder.settings).observeLegacyOrder().blockingGet();
        ArrayList arrayList = new ArrayList();
        for (CacheItem item : list) {
            KeyEntity keyEntity = (KeyEntity) item;
            arrayList.add(ComparableValue.builder().setKeyEntity(item).setLocalKeyOrder(map.containsKey(Integer.valueOf(keyEntity.keyId)) ? ((Integer) map.get(Integer.valueOf(keyEntity.keyId))).intValue() : 0).setBadgeId(((BadgeSnapshot) holder.request).badgeId).setOrgId(((UsherCodeConfig) ((BadgeSnapshot) holder.request).orgUi).orgId).setKeyColor(((UsherCodeConfig) ((BadgeSnapshot) holder.request).orgUi).eighthText).setServerUrl(((ServerConfig2) ((ServerTokenRepository) holder.deviceInfo).getCurrentToken()).serverUrl).setBadgeName(((UsherCodeConfig) ((BadgeSnapshot) holder.request).orgUi).fourthText).build());
        }
        return arrayList;
    }
}
