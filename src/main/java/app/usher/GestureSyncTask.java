/*
 * Single-shot task that compares the sorted local gesture list with the cached order for keyId.
 * When they differ, it converts each item to a gesture config, sends them to the server and
 * re-reads the stored order. Callers must set gestures and keyId before subscribing. The Single
 * emits whether a sync was done, and all steps block the subscribing thread.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public class GestureSyncTask extends RetryableObservable<Boolean> {
    public ItemLoader cacheReader;
    public List<CacheItem> gestures;
    public ItemListMapper gestureSource;
    public int keyId;
    public Marker3 keyStore;
    public SyncTarget syncTarget;

    public GestureSyncTask(TaskExecutor taskExecutor, ConfigMarker5 config, ItemLoader itemLoader, ItemListMapper itemListMapper, Marker3 marker3, SyncTarget target) {
        super(taskExecutor, config);
        this.gestureSource = itemListMapper;
        this.cacheReader = itemLoader;
        this.keyStore = marker3;
        this.syncTarget = target;
    }

    public final GestureKeyConfig toGesture(CacheItem item) {
        // Collects the names of missing properties. The gesture is the non-null literal -1, so
        // only a null keyId fails, with "Missing required properties: keyId".
        String str = "";
        Integer itemKeyId = ((KeyEntity) item).keyId;
        if (itemKeyId == null) {
            str = str + " keyId";
        }
        Integer defaultGesture = -1;
        if (defaultGesture == null) {
            str = str + " gesture";
        }
        if (str.isEmpty()) {
            return new FavoriteKey(itemKeyId, "", "", defaultGesture);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    // Pushes the local gesture order when it differs from the cached one
    public final boolean syncGestures() {
        // The cached order is read with the flag false; an equal sorted list means no network call
        // and a false result.
        boolean z = !this.gestureSource.sortItems(this.gestures).equals(this.cacheReader.loadCachedItems(false, this.keyId));
        if (z) {
            // Sorts again and maps every item through toGesture; a null keyId in any item aborts
            // the sync.
            List list = (List) Observable.just(this.gestureSource.sortItems(this.gestures))
                    .flatMap((Function) (Function<List, Observable>) Observable::fromIterable)
                    .map((Function<CacheItem, GestureKeyConfig>) this::toGesture).toList().blockingGet();
            SyncTarget syncTarget = this.syncTarget;
            int keyId = this.keyId;
            SyncTargetImpl target = (SyncTargetImpl) syncTarget;
            // The server reply goes through checkResult, and blockingAwait rethrows its failure.
            target.apiProvider.get().setGestures(keyId, target.mapper.map(list)).map(response -> target.checkResult(response)).ignoreElement().blockingAwait();
            // Re-reads the order with the flag true, and errors become an empty list, so a failed
            // re-read does not fail the sync.
            Marker3 marker3 = this.keyStore;
            ((WidgetOrderRepository) marker3).observeLegacyOrder(this.keyId, true).onErrorReturnItem(new ArrayList()).ignoreElement().blockingAwait();
        }
        return z;
    }

    @Override
    public Single<Boolean> createObservable() {
        return Single.fromCallable(this::syncGestures);
    }
}
