package app.usher;

/**
 * The beacons of the organisations whose badges monitor beacons, as the beacon enter use case
 * reads them: {@link AccessEventsTask}.
 */
public class RouteStream extends AccessEventsTask {
    public RouteStream(TaskExecutor executor, ConfigMarker5 configMarker, Listener eventRepo, ItemListProvider eventProvider) {
        super(executor, configMarker, eventRepo, eventProvider);
    }
}
