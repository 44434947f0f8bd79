/*
 * Interface that supplies a list of cache items for an int argument.
 */
package app.usher;

import java.util.List;

import io.reactivex.Single;

public interface GestureSource {
    Single<List<CacheItem>> getGestures(int i);
}
