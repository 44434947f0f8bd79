/*
 * Loads one page's enrollment state and chooses which source to read it from. page sets the page
 * number and clears directLoad, and setBadgeId and setPageIndex make the same call. With
 * directLoad set, the stream fetches directly. Otherwise a fresh beacon-cache entry selects the
 * cached items, and failing that the cache store's record chooses between throttled and live
 * items. Results are reported back to the stream, and errors go to its fallback.
 */
package app.usher;

import java.util.Map;

public class PageLoader extends RetryableObservable<EnrollmentState> {
    public PushCallback pageSource;

    public boolean directLoad;
    public int pageNumber;

    public PageLoader(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, PushCallback pageSource) {
        super(threadExecutor, postExecutionThread);
        this.pageSource = pageSource;
    }

    /**
     * Returns this for chaining. Clearing directLoad keeps an earlier direct mode from carrying
     * over to the next load.
     */
    public PageLoader page(int page) {
        this.pageNumber = page;
        this.directLoad = false;
        return this;
    }

    public PageLoader setBadgeId(int badgeId) {
        return page(badgeId);
    }

    public PageLoader setPageIndex(int pageIndex) {
        return page(pageIndex);
    }

    /**
     * load with each state as the badge snapshot it is, for callers that filter or block on it.
     */
    public io.reactivex.Single<BadgeSnapshot> gives() {
        return load().cast(BadgeSnapshot.class);
    }

    @Override
    public io.reactivex.Single<EnrollmentState> createObservable() {
        // Loads straight from the stream without choosing a source
        if (directLoad) {
            return ((LocationStream) pageSource).fetchLocations(pageNumber);
        }

        ItemsRepository chosenSource;
        // This local copy shadows the field, so the lambdas below capture the page number as it
        // was when the observable was built, even if page is called again before subscription.
        int pageNumber = this.pageNumber;
        LocationStream loadStream = (LocationStream) pageSource;
        LocationSource source = loadStream.source;
        BeaconCache beaconCache = source.beaconCache;
        if (isBeaconCacheAvail(beaconCache, pageNumber)) {
            chosenSource = source.cachedItems;
        } else {
            chosenSource = determineSource(source, pageNumber);
        }

        // doOnSuccess reports the chosen source and data to the stream, and onErrorResumeNext
        // replaces any fetch error with the stream's fallback for the same page.
        return chosenSource.fetchItems(pageNumber)
                .doOnSuccess(data -> loadStream.onEvent(chosenSource, data))
                .onErrorResumeNext(error -> loadStream.fetchFallback(pageNumber, error));
    }

    /**
     * Fresh means three things: the current user's map holds the item, a timestamp exists under
     * the combined key, and now minus that timestamp is at most ttl. For example, with ttl 300 and
     * a stamp of 1000, now 1300 gives a difference of 300 and counts as fresh, while now 1301
     * gives 301 and counts as expired.
     */
    private boolean isBeaconCacheAvail(BeaconCache beaconCache, int itemId) {

        int keyHash = beaconCache.currentUserHash();
        boolean containsValue = false;
        Map<Integer,BadgeSnapshot> entityMap = beaconCache.entriesByKey.get(keyHash);
        if (entityMap != null) {
             containsValue = entityMap.containsKey(itemId) && beaconCache.timestamps
                     .containsKey(Integer.valueOf(beaconCache.combineKey(keyHash, itemId)));
        }
        if (containsValue) {
            int combinedKey = beaconCache.combineKey(beaconCache.currentUserHash(), itemId);
            long timeStampMillis = beaconCache.timestamps.containsKey(combinedKey) ?
                    beaconCache.timestamps.get(combinedKey) : 0;
            boolean isExpired = false;
            long timeWindowDiff = ((NtpClock) beaconCache.clock).getNtpTimeSeconds() - timeStampMillis;
            if (timeWindowDiff > beaconCache.ttl) {
                isExpired = true;
            }
            return !isExpired;
        }
        return false;
    }

    /**
     * With a stored record for type 1 and this page, a false isAllowed picks the throttled items
     * and a true one picks the live items. With no record, live items are used.
     */
    private ItemsRepository determineSource(LocationSource source, int pageNumber) {
        CacheStore cacheStore = source.cacheStore;
        int keyHash = cacheStore.currentUserHash();
        if (((AccessRecordRepository) cacheStore.database.repository).hasEntry(keyHash, 1, pageNumber)) {
            int userHash = cacheStore.currentUserHash();
            return !cacheStore.database.isAllowed(userHash, pageNumber, 1) ?
                   source.throttledItems : source.liveItems;
        }
        return source.liveItems;
    }
}
