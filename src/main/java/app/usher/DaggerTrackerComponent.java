package app.usher;

import javax.inject.Provider;

/**
 * The beacon workflow's graph of one {@link LocationTrackingManager}, built by hand from the app
 * component's bindings. One graph holds one beacon cache (region key to beacon ids), one set of
 * monitored regions and one beacon monitor.
 */
public final class DaggerTrackerComponent {
    public final CoreComponent appComponent;
    public final app.usher.di.AppComponent component;
    public final BeaconStateTracker beaconCache = new BeaconStateTracker();
    public final InMemoryStringSet regions = new InMemoryStringSet();
    public BeaconEventQueue monitor;
    public final Provider<ConnectionController.Transport> transportProvider;
    public final Provider<BeaconStateTracker> beaconStateTrackerProvider = () -> beaconCache;
    public final Provider<BeaconEventQueue> eventQueueProvider = this::eventQueue;
    public final Provider<Scheduler> restrictionCheckerProvider = this::eventQueue;
    public final Provider<RestrictionSet> restrictionSetProvider = () -> regions;

    public DaggerTrackerComponent(LocationTrackingManager.TrackerModule module, TrackingServiceModule trackingModule,
            CoreComponent coreComponent, Object unused) {
        this.appComponent = coreComponent;
        this.component = coreComponent.component;
        this.transportProvider = () -> module.owner;
    }

    public synchronized BeaconEventQueue eventQueue() {
        if (monitor == null) {
            monitor = new BeaconEventQueue(executor(), component.context.get(), component.debugEnabled.get(),
                    component.clockProvider.get(), regions, component.retryCount.get(),
                    component.context.get().getPackageName(), component.accountFilter.get());
        }
        return monitor;
    }

    /** The ids of the badges that monitor beacons. */
    public TrackingRepository trackingRepository() {
        return new TrackingRepository(executor(), scheduler(), component.deviceListUseCase());
    }

    /** The beacons of those badges' organisations, their region keys kept in the beacon cache. */
    public FavoriteKeysLoader2 keyRepository() {
        return new FavoriteKeysLoader2(executor(), scheduler(), component.listener.get(), trackingRepository(),
                beaconCache);
    }

    /** The beacon's entry and exit report. */
    public ModelUpdater beaconMonitor() {
        return new ModelUpdater(executor(), new RetryLoader(executor(), scheduler(), component.keyCache.get(),
                keyUsageCache()));
    }

    public BadgeCache badgeCache() {
        return new BadgeCache(component.statusStore.get(), component.beaconClient.get());
    }

    /** The active badges of a beacon's organisation. */
    public KeyUsageCache keyUsageCache() {
        return activeBadges(component, executor(), scheduler(), keyRepository());
    }

    /**
     * The active badges of a beacon's organisation, among the beacons that keys gives: this graph's and
     * the beacon monitor service's.
     */
    public static KeyUsageCache activeBadges(app.usher.di.AppComponent component, TaskExecutor executor,
            SchedulerHolder scheduler, FavoriteKeysLoader2 keys) {
        BadgeLookup badges = new BadgeLookup((DataSource) component.statusStore.get(),
                (BeaconClient) component.beaconClient.get());
        return new KeyUsageCache(executor, scheduler, component.createDeviceRepository(),
                new IntListUseCase(executor, scheduler, keys),
                new BadgeIdsTask(executor, scheduler, new BeaconMapper(badges)));
    }

    public TaskExecutor executor() {
        return component.getTaskExecutor();
    }

    public SchedulerHolder scheduler() {
        return component.getSchedulerHolder();
    }
}
