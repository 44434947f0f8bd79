/*
 * Runs a two-step request. The BadgeItem in request is first checked against storage by its id,
 * then handed to the OrgDetailLoader, whose own Single supplies the StatusMessage2 result. Set
 * request before each execution, because createObservable captures its current value when it
 * builds the Single.
 */
package app.usher;

public class ConsumeDataViewModel extends RetryableObservable<StatusMessage2> {

    public final IdentifierValidator storage;
    public final OrgDetailLoader repository;
    public BadgeItem pendingState;
    /**
     * The item the data consumer sets before execute; createObservable sends this one.
     */
    public BadgeItem request;

    public ConsumeDataViewModel(TaskExecutor executor, ConfigMarker5 config, IdentifierValidator storage,
        OrgDetailLoader notifications) {
        super(executor, config);
        this.storage = storage;
        this.repository = notifications;
    }

    @Override
    public io.reactivex.Single<StatusMessage2> createObservable() {
        return io.reactivex.Single.just(request)
            .doOnSuccess(this::onSuccess)
            .flatMap(this::fetchItems);
    }

    public final io.reactivex.SingleSource<StatusMessage2> fetchItems(BadgeItem item) {

        final OrgDetailLoader prov = this.repository;
        prov.setRequest(item);

        return prov.createObservable();
    }

    /**
     * Skips the storage check when the id is null; the item must be a BadgeMessage, or the cast
     * throws ClassCastException.
     */
    public final void onSuccess(BadgeItem item) {
        final String key = ((BadgeMessage) item).id;
        if (key != null) {
            this.storage.checkExists(key);
        }
    }

}
