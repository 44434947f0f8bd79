/*
 * Fetches enrollment state through the source's liveItems and rebroadcasts state changes on a
 * PublishSubject. The subject delivers each item only to observers subscribed at the time it is
 * published.
 */
package app.usher;

public class LocationStream implements PushCallback {
    public final io.reactivex.subjects.PublishSubject<EnrollmentState> subject = io.reactivex.subjects.PublishSubject.create();
    public final LocationSource source;

    public LocationStream(LocationSource source) {
        this.source = source;
    }

    public io.reactivex.Single<EnrollmentState> fetchLocations(int id) {
        return this.source.liveItems.fetchItems(id).doOnSuccess(new ResultConsumer(this));
    }

    /**
     * Only events from a ReadingRepositoryImpl are published; events from other repositories are
     * ignored.
     */
    public void onEvent(ItemsRepository itemsRepository, EnrollmentState enrollmentState) {
        if (itemsRepository instanceof ReadingRepositoryImpl) {
            publish(enrollmentState);
        }
    }

    /**
     * Ignores the error and repeats the same fetch as fetchLocations.
     */
    public io.reactivex.SingleSource fetchFallback(int id, Throwable ignored) {
        return this.source.liveItems.fetchItems(id).doOnSuccess(new ResultConsumer(this));
    }

    public final void publish(EnrollmentState enrollmentState) {
        this.subject.onNext(enrollmentState);
    }
}
