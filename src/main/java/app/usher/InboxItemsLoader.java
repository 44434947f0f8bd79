package app.usher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the inbox items for every enabled badge, stores them, then returns only those whose
 * layout type equals itemType.
 */
public class InboxItemsLoader extends RetryableObservable<List<ComparableValue>> {

    public boolean forceRefresh;
    public CacheItem.LayoutItemType itemType;
    public FeatureGate loaderState;


    public InboxItemsLoader(TaskExecutor taskExecutor, ConfigMarker5 configMarker, FeatureGate loaderState) {
        super(taskExecutor, configMarker);
        this.loaderState = loaderState;
    }

    @Override
    public i.c.y<List<ComparableValue>> createObservable() {
        return i.c.y.a(
                this::loadItems
        );
    }

    /**
     * Assumes every item wraps a KeyModel holding a KeyEntity; any other type throws
     * ClassCastException.
     */
    public final boolean matchesItemType(ComparableValue po) {
        return ((KeyEntity) ((KeyModel) po).keyEntity).keyLayoutType == itemType;
    }

    public final List<ComparableValue> loadItems() {
        // The flag is copied into the shared loader state, so the key lookups below read the same
        // refresh value.
        boolean fetchFromServer = loaderState.forceRefresh = forceRefresh;

        loaderState.tag = ((TagRecord) ((TagRepository) loaderState.tagRepository).getCurrent()).value;

        loaderState.badgeLoader.setFetchFromServer(fetchFromServer);

        // Badges pass through BadgeCheck, loaderState.isEnabled and ToBadgeFunction before the
        // loop sees them.
        List<BadgeSnapshot> devices = (List) loaderState.badgeLoader.loadBadges().d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a(BadgeCheck.INSTANCE)
                .a((i.c.h0.j_2<Outcome>) outcome -> loaderState.isEnabled(outcome))
                .f(ToBadgeFunction.INSTANCE)
                .o()
                .b();

        List<ComparableValue> enabledItems = new ArrayList<>();

        for (BadgeSnapshot device : devices) {

            List<CacheItem> cachedItems = loaderState.cachedKeys.loadCachedItems(false, device.badgeId);

            List<CacheItem> keyItems = (List) ((KeyRepository) loaderState.keyLoader.repository)
                    .getKeys(device.badgeId, loaderState.forceRefresh).b();

            List<ComparableValue> keyPOs = new ArrayList<>();

            for (CacheItem item : keyItems) {

                // keys that are already cached are shown as selected
                if (cachedItems.contains(item)) {
                    item = item.withSelected(true);
                }

                // The order map is reloaded for every key; a key missing from it gets position 0.
                Map<Integer, Integer> orderMap = (Map) ((KeyRepository) loaderState.orderRepository)
                        .loadOrder().d().b().k().j().a();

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

        // The store receives items of every layout type, because filtering by itemType happens
        // only after saving.
        List<ComparableValue> sortedItems = loaderState.itemStore.save(enabledItems);

        // matchesItemType decides which of the saved items are returned to the caller.
        List<ComparableValue> filteredItems = (List) i.c.r_2.f(sortedItems)
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a((i.c.h0.j_2<ComparableValue>) this::matchesItemType)
                .o()
                .b();

        return filteredItems;
    }
}
