/*
 * Builds, on a blocking callable, the list of key items for one layout type across all enabled
 * badges. loadItems copies the caller-set badgeType and refresh into its own fields and into the
 * shared FeatureGate, then loads the badges. For each badge it fetches the keys, marks cached ones
 * selected and wraps each in a ComparableValue with a position and organization text. The combined
 * list goes through itemStore.save and is then narrowed to the requested layout type.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InboxItemsLoader extends RetryableObservable<List<ComparableValue>> {

    public boolean forceRefresh;
    public CacheItem.LayoutItemType itemType;
    public FeatureGate loaderState;
    /**
     * The layout type and the refresh flag under the names the widget list sets them by; loadItems
     * reads them into itemType and forceRefresh.
     */
    public CacheItem.LayoutItemType badgeType;
    public boolean refresh;


    public InboxItemsLoader(TaskExecutor taskExecutor, ConfigMarker5 configMarker, FeatureGate loaderState) {
        super(taskExecutor, configMarker);
        this.loaderState = loaderState;
    }

    @Override
    public io.reactivex.Single<List<ComparableValue>> createObservable() {
        return io.reactivex.Single.fromCallable(
                this::loadItems
        );
    }

    public final boolean matchesItemType(ComparableValue po) {
        // Compares by reference against itemType, which loadItems sets before filtering; because
        // these are enum values, identity comparison is exact.
        return ((KeyEntity) ((KeyModel) po).keyEntity).keyLayoutType == itemType;
    }

    public final List<ComparableValue> loadItems() {
        itemType = badgeType;
        forceRefresh = refresh;
        // Chained assignment: the refresh flag lands both in loaderState.forceRefresh, which the
        // key fetch below reads, and in the local passed to the badge loader.
        boolean fetchFromServer = loaderState.forceRefresh = forceRefresh;

        loaderState.tag = ((ServerConfig2) loaderState.tagRepository.getCurrentToken()).serverUrl;

        loaderState.badgeLoader.setFetchFromServer(fetchFromServer);

        // Badges are flattened, kept only if both BadgeCheck and loaderState.isEnabled accept
        // them, mapped to BadgeSnapshot and collected; blockingGet waits for the result on the
        // calling thread.
        List<BadgeSnapshot> devices = (List) loaderState.badgeLoader.loadBadges().toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter(BadgeCheck.INSTANCE)
                .filter((io.reactivex.functions.Predicate<Outcome>) outcome -> loaderState.isEnabled(outcome))
                .map(ToBadgeFunction.INSTANCE)
                .toList()
                .blockingGet();

        List<ComparableValue> enabledItems = new ArrayList<>();

        for (BadgeSnapshot device : devices) {

            // The contains check below relies on CacheItem equality to match fetched keys against
            // this badge's cached ones.
            List<CacheItem> cachedItems = loaderState.cachedKeys.loadCachedItems(false, device.badgeId);

            List<CacheItem> keyItems = (List) ((KeyRepository) loaderState.keyLoader.repository)
                    .getKeys(device.badgeId, loaderState.forceRefresh).blockingGet();

            List<ComparableValue> keyPOs = new ArrayList<>();

            for (CacheItem item : keyItems) {

                // keys that are already cached are shown as selected
                if (cachedItems.contains(item)) {
                    item = item.withSelected(true);
                }

                Map<Integer, Integer> orderMap = (Map) ((KeyRepository) loaderState.orderRepository)
                        .loadOrder().blockingGet();

                // Position comes from the saved order map, keyed by key id, or is 0 when the id is
                // absent: with map {12=3}, key 12 gets 3 and key 15 gets 0.
                ComparableValue po = ComparableValue.builder()
                        .setTag(loaderState.tag)
                        .setPosition(orderMap.containsKey(((KeyEntity) item).keyId) ? orderMap.get(((KeyEntity) item).keyId) : 0)
                        .setOrgId(((LocationConfigData) device.orgUi).orgId)
                        .setItem(item)
                        .setBadgeId(device.badgeId)
                        .setFirstText(((LocationConfigData) device.orgUi).firstText)
                        .setEighthText(((LocationConfigData) device.orgUi).eighthText)
                        .build();

                keyPOs.add(po);
            }

            enabledItems.addAll(keyPOs);
        }

        List<ComparableValue> sortedItems = loaderState.itemStore.save(enabledItems);

        // Only items whose key layout type equals itemType are kept, in the order that save
        // returned them.
        List<ComparableValue> filteredItems = (List) io.reactivex.Observable.just(sortedItems)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter((io.reactivex.functions.Predicate<ComparableValue>) this::matchesItemType)
                .toList()
                .blockingGet();

        return filteredItems;
    }
}
