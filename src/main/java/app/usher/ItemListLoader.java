/*
 * Turns scanned text into a list of enrollment states as an RxJava Single. The text is parsed, its
 * detail is validated, and then the message type picks the outcome: codes 1001 and 1002 load from
 * the repository with the offline flag false or true, and 1003 records the org id in pageState and
 * fails the stream. rawContent must be set before createObservable, because the chain captures its
 * value then.
 */
package app.usher;

import java.util.List;

public class ItemListLoader extends RetryableObservable<List<EnrollmentState>> {
    public final BadgeRecoveryTask repository;
    public final DeepLinkParser requestFactory;
    public final IdentifierValidator errorSink;
    public final ItemLoader2 pageState;

    public String query;
    /**
     * The scanned text the data consumer sets before execute; createObservable parses this one.
     */
    public String rawContent;

    public ItemListLoader(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, BadgeRecoveryTask repository, DeepLinkParser requestFactory, IdentifierValidator errorSink, ItemLoader2 pageState) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
        this.requestFactory = requestFactory;
        this.errorSink = errorSink;
        this.pageState = pageState;
    }

    @Override
    public io.reactivex.Single<List<EnrollmentState>> createObservable() {
        // In RxJava 2, Single.just throws NullPointerException at once if rawContent is null.
        // Exceptions from the map, doOnSuccess or flatMap steps reach subscribers as onError.
        return io.reactivex.Single.just(rawContent)
                .map(this::createRequest)
                .doOnSuccess(this::onRequestResult)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<BadgeItem, io.reactivex.Single>) this::dispatchRequest);
    }

    public final BadgeItem createRequest(String data) {
        return requestFactory.parse(data);
    }

    public final void onRequestResult(BadgeItem request) {
        errorSink.validate(((BadgeMessage) request).detail);
    }

    public final io.reactivex.Single<List<EnrollmentState>> dispatchRequest(BadgeItem request) {
        BadgeMessage badgeMessage = (BadgeMessage) request;
        switch (badgeMessage.type) {
            case 1001:
                return fetchItems(badgeMessage.extra, false);
            case 1002:
                return fetchItems(badgeMessage.extra, true);
            case 1003:
                int orgId = badgeMessage.orgId;
                this.pageState.itemId = orgId;
                // blockingGet holds the calling thread until pageState yields its current value.
                // That value goes into the exception together with the org id.
                return io.reactivex.Single.error(new ServiceStatusException(orgId, this.pageState.current().blockingGet()));
            default:
                // Any other type makes the flatMap function throw, so the Single ends with this
                // RuntimeException.
                throw new RuntimeException("Unsupported type : " + badgeMessage.type);
        }
    }

    public final io.reactivex.Single<List<EnrollmentState>> fetchItems(String data, boolean isOffline) {
        // repository.createObservable takes no arguments, so the code and offline flag are set on
        // the repository before its stream is built.
        repository.setCode(data, isOffline);
        return repository.createObservable();
    }
}
