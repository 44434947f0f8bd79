package app.usher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.usher.core.KeyOrderStore;
import app.usher.core.KeyRepository;
import io.reactivex.Completable;

/**
 * Saves the edited favourite keys: their local order first, then each badge's favourites on the
 * server.
 */
public class SaveFavoriteKeysTask extends CompletableUseCase {
    public final KeyRepository keyRepository;
    public final KeyGroupMapper mapper;
    public final KeyOrderStore orderStore;

    /**
     * Must be set before execute; the first entry gets the highest position.
     */
    public List<ComparableValue> entries;

    public SaveFavoriteKeysTask(KeyRepository keyRepository, TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,
            KeyGroupMapper mapper, KeyOrderStore orderStore) {
        super(taskExecutor, schedulerHolder);
        this.keyRepository = keyRepository;
        this.mapper = mapper;
        this.orderStore = orderStore;
    }

    @Override
    public Completable buildCompletable() {
        return Completable.fromAction(this::saveEntries);
    }

    public final void saveEntries() {
        List<ComparableValue> keys = entries;
        Map<Integer, Integer> order = new HashMap<>();
        int total = keys.size();
        for (int i = 0; i < total; i++) {
            order.put(((KeyEntity) ((KeyModel) keys.get(i)).keyEntity).keyId, total - i);
        }
        orderStore.saveOrder(order);

        // One upload per badge, with the keys still marked favourite.
        for (Pair2<Integer, ArrayList<ComparableValue>> group : mapper.groupByKey(keys)) {
            List<CacheItem> favorites = new ArrayList<>();
            for (ComparableValue value : group.second) {
                KeyEntity key = (KeyEntity) ((KeyModel) value).keyEntity;
                if (key.favoriteKey) {
                    favorites.add(key);
                }
            }
            keyRepository.saveFavoriteKeys(group.first, favorites).blockingAwait();
        }
    }
}
