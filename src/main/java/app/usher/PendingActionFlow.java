package app.usher;

/**
 * Serves cached seeds for the badge named in the request and judges freshness against the NTP
 * seconds the request carries.
 */
public class PendingActionFlow implements CodeEvents {
    public final UseCaseWrapper connector;
    public final UsherCodeSource store;
    /**
     * store under the name the usher code repository reads.
     */
    public final UsherCodeSource remote;

    public PendingActionFlow(UsherCodeSource store, UseCaseWrapper connector) {
        this.connector = connector;
        this.store = store;
        this.remote = store;
    }

    @Override
    public final io.reactivex.Single<StoredItem> observeEvents(final UsherCodeParam j) {
        // The parameter must be a UsherCodeTotpRequestParam; any other type throws
        // ClassCastException here.
        final int badgeId = ((UsherCodeTotpRequestParam) j).badgeId;
        return connector.cache.loadResponse(badgeId).cast(StoredItem.class).onErrorReturn(new PendingActionErrorRethrower(this));
    }

    @Override
    public boolean isNewerThan(UsherCodeParam j, StoredItem o) {
        long ntpNowInSeconds = ((UsherCodeTotpRequestParam) j).ntpNowInSeconds;
        // The online expiry must be strictly later than the request time; an expiry equal to it
        // counts as stale.
        return ((UsherCodeTotpCodeSeed) o).onlineUsherCodeExpires > ntpNowInSeconds;
    }

    @Override
    public io.reactivex.SingleSource recoverFrom(final UsherCodeParam j, final Throwable e) {
        // Server errors are rethrown wrapped, so only other failures reach the cache fallback.
        if (e instanceof ErrorCodeException) {
            throw new RuntimeException(e);
        }
        // Fall back to the cached seed while its shared key has not expired.
        return observeEvents(j)
                .filter(item -> ((UsherCodeTotpCodeSeed) item).sharedKeyExpires
                        > ((UsherCodeTotpRequestParam) j).ntpNowInSeconds)
                .doOnError(this::onLoadError)
                .doOnSuccess(this::onItemLoaded)
                .toSingle();
    }

    public final StoredItem rethrow(Throwable e) {
        throw new RuntimeException(e);
    }

    public final void onItemLoaded(StoredItem item) {
    }

    public final void onLoadError(Throwable e) {
    }

    /**
     * observeEvents under the name the usher code repository calls.
     */
    public final io.reactivex.Single<ComponentBase> loadCached(UsherCodeParam request) {
        return observeEvents(request).cast(ComponentBase.class);
    }

    /**
     * isNewerThan under the name the usher code repository calls.
     */
    public final boolean isUsable(UsherCodeParam request, ComponentBase seed) {
        return isNewerThan(request, (StoredItem) seed);
    }

    /**
     * recoverFrom under the name the usher code repository calls.
     */
    public final io.reactivex.SingleSource<ComponentBase> createCode(UsherCodeParam request, Throwable e) {
        return recoverFrom(request, e);
    }
}
