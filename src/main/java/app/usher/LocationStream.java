package app.usher;

public class LocationStream implements LocationFeed {
    public final i.c.m0.a<EnrollmentState> subject = new i.c.m0.a<>();
    public final LocationSource source;

    public LocationStream(LocationSource source) {
        this.source = source;
    }

    public i.c.y<EnrollmentState> fetchLocations(int id) {
        return this.source.itemSource.fetchItems(id).b(new ResultConsumer(this));
    }

    /**
     * Only events from a ReadingRepositoryImpl reach subscribers; events from other repositories
     * are ignored.
     */
    public void onEvent(ItemsRepository itemsRepository, EnrollmentState enrollmentState) {
        if (itemsRepository instanceof ReadingRepositoryImpl) {
            publish(enrollmentState);
        }
    }

    /**
     * The error is discarded, and the same fetch as fetchLocations is made again.
     */
    public i.c.c0 fetchFallback(int id, Throwable ignored) {
        return this.source.itemSource.fetchItems(id).b(new ResultConsumer(this));
    }

    public final void publish(EnrollmentState enrollmentState) {
        this.subject.b(enrollmentState);
    }
}
