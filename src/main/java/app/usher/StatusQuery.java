package app.usher;

public class StatusQuery extends RetryableObservable<Boolean> {

    public final LocationReporter dataSource;

    public StatusQuery(TaskExecutor client, ConfigMarker5 request, LocationReporter dataSource) {
        super(client, request);
        this.dataSource = dataSource;
    }

    @Override
    public i.c.y<Boolean> createObservable() {
        return this.dataSource.reportCachedLocations()
                .m();
    }
}
