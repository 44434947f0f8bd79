/*
 * Saves the order of a list of badge entries, then submits their keys group by group: syncBadges
 * stores a map of key id to reversed position, then groups the same entries with the sorter and
 * hands each group to the shared uploader.
 */
package app.usher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BadgeOrderSyncTask extends CompletableUseCase
{
    public BadgeOrderStore store;
    public KeyGroupMapper sorter;
    public FavoriteKeysUseCase uploader;

    /**
     * Must be assigned before syncBadges runs; it is read without a null check.
     */
    public List<ComparableValue> entries;

    public BadgeOrderSyncTask(TaskExecutor taskExecutor, ExecutionConfig configuration, BadgeOrderStore store, KeyGroupMapper sorter, FavoriteKeysUseCase uploader)
    {
        super(taskExecutor, configuration);
        this.store = store;
        this.sorter = sorter;
        this.uploader = uploader;
    }

    @Override
    public i.c.b buildCompletable()
    {
        return i.c.b.b(this::syncBadges);
    }

    public final void syncBadges()
    {
        List<ComparableValue> badges = entries;
        BadgeOrderStore repository = store;

        // key id -> position counted from the end of the list
        Map badgeList = new HashMap<>();
        int totalBadges = badges.size();
        for (int i = 0; i < totalBadges; i++)
        {
            ComparableValue badge = badges.get(i);
            // Positions count down from the list size: entries A, B, C map to 3, 2 and 1; a
            // repeated key id keeps the value of its last occurrence.
            badgeList.put(((KeyEntity) ((ComparableValueBase) badge).keyEntity).keyId, totalBadges - i);
        }
        BadgeOrderStoreImpl storeImpl = (BadgeOrderStoreImpl) repository;
        // The whole map is serialized and written in one put under the store's key; an empty list
        // stores an empty map.
        storeImpl.storage.put(storeImpl.key(), storeImpl.serializer.serialize(badgeList));


        List<KeyGroup> keyGroups = sorter.groupByKey(entries);
        for (KeyGroup group : keyGroups)
        {
            FavoriteKeysUseCase uploader = this.uploader;
            List groupList = (List) group.second;
            // keyType is overwritten on the one shared uploader for every group, before that
            // group's chain is built.
            uploader.keyType = (Integer) group.first;
            i.c.y.b(groupList).b(key -> {
                uploader.prepareKey(key);
            }).d().a((i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a).f(KeyGroupFilters.DEFAULT).o()
                    .a((i.c.h0.h_2<List, i.c.c0>) keys -> uploader.saveKeys(keys)).c().b();
        }
    }
}
