package app.usher;

/**
 * A source of the current server's version meta data.
 */
public interface TaggedSource extends Tagged {

    /**
     * Emits the current server's meta data, loading it again when none is stored.
     */
    io.reactivex.Single<SortOrder> checkLocationAvailable();
}
