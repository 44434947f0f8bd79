package app.usher;

/**
 * The app component under the accessors {@link LocationRecorderFactory} builds the tracking
 * settings' loader from.
 */
public class AppComponent2Impl extends AppComponent {
    public AppComponent2Impl(app.usher.di.AppComponent component) {
        super(component);
    }

    public TaskExecutor getStateHolder() {
        return component.getTaskExecutor();
    }

    public ConfigMarker5 getRequestHandler() {
        return component.getSchedulerHolder();
    }

    /** The clock the badges' active times are read with. */
    public RequestListener getRepository() {
        return component.getRequestListener();
    }

    /** The badges' pages. */
    public PageLoader createRouter() {
        return component.getDeviceLoader();
    }

    public AppMarker getStatusStore() {
        return component.getStatusStore();
    }

    public Callback getDeviceInfo() {
        return component.beaconClient.get();
    }

    /** The location permission check. */
    public AccessEventListener getFeedStore() {
        return component.eventStore.get();
    }

    /** Where the tracking settings are kept. */
    public ConfigStore getPushStore() {
        return component.configStore.get();
    }
}
