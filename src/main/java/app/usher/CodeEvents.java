package app.usher;

/**
 * Serves cached seeds and judges their freshness for the usher code repository.
 */
public interface CodeEvents {
    /**
     * The cached seed of the badge the request names.
     */
    io.reactivex.Single<StoredItem> observeEvents(UsherCodeParam request);

    /**
     * Whether the seed is still fresh at the request's time.
     */
    boolean isNewerThan(UsherCodeParam request, StoredItem seed);

    /**
     * The fallback after a failed fetch.
     */
    io.reactivex.SingleSource recoverFrom(UsherCodeParam request, Throwable error);
}
