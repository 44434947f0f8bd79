/*
 * Saves and checks favorite keys for one key type. saveKeys writes the list and keyType into the
 * shared sync task and then starts it. validateFavorites throws on the first key whose badgeId
 * differs; an empty list passes.
 */
package app.usher;

import java.util.List;

public class FavoriteKeysUseCase {

    public int keyType;

    public GestureSyncTask repository;

    public FavoriteKeysUseCase(GestureSyncTask repository) {
        this.repository = repository;
    }

    public final io.reactivex.SingleSource<Boolean> saveKeys(List<CacheItem> favoriteKeys) {
        // The task reads these fields when the observable is created, so two saves that overlap on
        // the same repository would overwrite each other's input.
        this.repository.gestures = favoriteKeys;
        this.repository.keyId = this.keyType;
        return this.repository.createObservable();
    }

    public final void validateFavorites(List<ComparableValue> list) {
        for (KeyModel key : (List<KeyModel>) (List) list) {
            if (key.badgeId != this.keyType) {
                throw new RuntimeException("Invalid Favorite Key List");
            }
        }
    }
}
