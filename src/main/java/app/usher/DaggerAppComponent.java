package app.usher;

import android.content.Context;

import app.usher.di.AppComponent;

/**
 * The app component under the accessors the beacon monitor service builds its use cases from. Each
 * hands on the binding of the role its name stands for there, from {@link AppComponent}.
 */
public class DaggerAppComponent {
    public final AppComponent component;

    public DaggerAppComponent(AppComponent component) {
        this.component = component;
    }

    public ThreadExecutor threadExecutor() {
        return (ThreadExecutor) component.taskExecutorProvider.get();
    }

    public PostExecutionThread postExecutionThread() {
        return component.schedulerHolderProvider.get();
    }

    public Context context() {
        return component.context.get();
    }

    /** The source of each organisation's beacons. */
    public BeaconScanner beaconScanner() {
        return new BeaconScanner(component.listener.get());
    }

    public UserRepository userRepository() {
        return component.getUserRepository();
    }

    /** Where the device is: the exit check reads the last known location from it. */
    public LocationRepository locationRepository() {
        return component.locationRepository.get();
    }

    /** The clock the badges' active times are read with. */
    public RequestListener notificationRepository() {
        return component.repository.get();
    }

    public AccessRepository accessRepository() {
        return new AccessRepository(component.getDeviceLoader());
    }

    /** The location permission check. */
    public AccessEventListener badgeRepository() {
        return component.eventStore.get();
    }

    /** Where the location tracking settings are kept. */
    public ConfigStore preferenceRepository() {
        return component.configStore.get();
    }

    public BeaconEventRepository beaconEventRepository() {
        return new BeaconEventRepository(component.networkEngine);
    }

    public ResourceProvider resourceProvider() {
        return new ResourceProvider(component.createDeviceRepository());
    }

    public ConfigurationRepository configurationRepository() {
        return new ConfigurationRepository((DataSource) component.statusStore.get());
    }

    public ApiClient apiClient() {
        return new SyncBeaconConfigUseCase.BadgeChanges(component.pushCallback.get());
    }

    public EventLogger eventLogger() {
        return new EventLogger((BeaconClient) component.beaconClient.get());
    }

    public NotificationSettings notificationSettings() {
        return new NotificationSettings((NotificationChannelConfig) component.jsonParser.get());
    }
}
