package app.mobile.core;

import app.usher.AppMarker;
import app.usher.Callback;
import app.usher.SortedItemLoader;

/**
 * The sorted local badge list, as the badge picker names it.
 */
public class RemoteDataSource extends SortedItemLoader {
    public RemoteDataSource(AppMarker accountSource, Callback cacheStore) {
        super(accountSource, cacheStore);
    }
}
