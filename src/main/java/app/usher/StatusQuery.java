/*
 * Retryable query whose single Boolean comes from the location reporter's cached-location report.
 */
package app.usher;

public class StatusQuery extends RetryableObservable<Boolean> {

    public final LocationReporter dataSource;

    public StatusQuery(TaskExecutor client, ConfigMarker5 request, LocationReporter dataSource) {
        super(client, request);
        this.dataSource = dataSource;
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        // singleOrError signals an error unless the report emits exactly one value.
        return this.dataSource.reportCachedLocations()
                .singleOrError();
    }
}
