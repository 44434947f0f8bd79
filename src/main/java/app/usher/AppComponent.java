package app.usher;

import android.content.Context;

/**
 * The app component under the accessors the location tracking service and its beacon workflow
 * ({@link LocationTrackingManager}) build their graphs from. Each hands on the binding of the role
 * its name stands for there, from {@link app.usher.di.AppComponent}.
 */
public class AppComponent implements AppComponent2 {
    public final app.usher.di.AppComponent component;
    /** The activity the tracking notification opens, as the app's configuration gives it (none: the current location). */
    public final javax.inject.Provider<Class> trackingActivityProvider;

    public AppComponent(app.usher.di.AppComponent component) {
        this.component = component;
        this.trackingActivityProvider = () -> component.trackingActivityProvider.get();
    }

    public TaskExecutor taskExecutor() {
        return component.getTaskExecutor();
    }

    public PostExecutionThread postExecutionThread() {
        return component.getSchedulerHolder();
    }

    public TaskExecutor getTaskExecutor() {
        return component.getTaskExecutor();
    }

    public SchedulerHolder getSchedulerHolder() {
        return component.getSchedulerHolder();
    }

    public Context getContext() {
        return component.getContext();
    }

    /** The notification channels. */
    public AbstractDeviceStatus getUpdater() {
        return component.getUpdater();
    }

    public NotificationConfig notificationConfig() {
        return new NotificationConfigImpl((NotificationChannelConfig) component.getUpdater());
    }

    public LocationProvider getLocationProvider() {
        return component.getLocationProvider();
    }

    /** The location state: enabled, foreground. */
    public ScanCache getLocationState() {
        return component.accountFilter.get();
    }

    public com.google.gson.Gson getJsonConverter() {
        return component.getJsonConverter();
    }

    /** The clock of the location reports (NTP time). */
    public RequestListener requestListener() {
        return component.getRequestListener();
    }

    /** Sends a location report and caches it when it fails. */
    public LocationReporter locationReporter() {
        return new LocationReporter(component.getJsonConverter(), component.getRequestListener(),
                component.getKeyStoreProvider(), component.getHttpClient(), component.getStatusStore(),
                component.getFavoriteKeysListener());
    }

    /** The tracking settings of the active badges. */
    public KeyListLoader getKeyListLoader() {
        return component.getKeyListLoader();
    }

    /** The badges with their conditions. */
    public ItemsViewModel getItemsViewModel() {
        return component.getItemsViewModel();
    }

    /** Where the tracking settings are kept. */
    public ConfigStore getConfigStore() {
        return component.configStore.get();
    }

    /** The server changes: the session's token stream. */
    public DataSource settingsRepository() {
        return component.mediaFetcher.get();
    }

    /** The badge changes. */
    public PushCallback badgeStore() {
        return component.pushCallback.get();
    }

    /** The badge list changes. */
    public BeaconClient badgeStateStore() {
        return component.badgeListCache.get();
    }

    /** The organisations' beacons. */
    public Listener beaconStore() {
        return component.listener.get();
    }

    /** The last known location, for the exit check. */
    public Tagged locationRepository() {
        return component.locationRepository.get();
    }

    /** The badges' pages, by id. */
    public PageLoader badgeRepository() {
        return component.getDeviceLoader();
    }

    /** The location permission check. */
    public AccessEventListener deviceStatusRepository() {
        return component.eventStore.get();
    }

    public ConfigStore serverRepository() {
        return component.configStore.get();
    }

    public AccessCodeRepository accessCodeRepository() {
        return new AccessCodeRepository(component.networkFactory.get());
    }

    /** The beacon access calls. */
    public UsageRepository usageRepository() {
        return new UsageRepository(component.networkEngine);
    }

    /** A badge with its conditions, by id. */
    public ItemOutcomeUseCase keyUsageStore() {
        return component.createDeviceRepository();
    }

    public Extensible getKeyStoreProvider() {
        return component.getKeyStoreProvider();
    }

    /** The app's logger. */
    public Callback4 getLogger() {
        return component.getHttpClient();
    }

    public AppMarker getStatusStore() {
        return component.getStatusStore();
    }

    /** Sends one location report. */
    public FavoriteKeysListener getFavoriteKeysListener() {
        return component.getFavoriteKeysListener();
    }
}
