package com.ralrerix.usher;

import javax.inject.Provider;

import app.usher.AccessMapper;
import app.usher.BeaconListRepository;
import app.usher.BeaconListStore;
import app.usher.BeaconMonitorModule;
import app.usher.DaggerAppComponent;
import app.usher.ItemListProvider;
import app.usher.ItemSelectionTask;
import app.usher.KeyMapper;
import app.usher.Marker2;
import app.usher.ParentPresenter;
import app.usher.ProximityTracker;
import app.usher.RegionMapper;
import app.usher.RetryLoader;
import app.usher.SchedulerHolder;
import app.usher.Tagged3;
import app.usher.TaskExecutor;
import app.usher.TokenStore;
import app.usher.di.AppComponent;

/**
 * The beacon monitor service's graph, built by hand from the app component's bindings and the
 * classes that do the work under the service's names. One service holds one graph: its beacon cache
 * (region key to beacon ids), its monitored regions and its monitor are each made once.
 * (app/usher/DaggerBeaconMonitorComponent is an older graph of other classes, left out of the build.)
 */
public final class DaggerBeaconMonitorComponent {
    public final DaggerAppComponent appComponent;
    public final Provider<ParentPresenter.BeaconCallback> beaconCallbackProvider;
    public final Provider<TokenStore> beaconCacheProvider;
    public final Provider<BeaconListStore> beaconListStoreProvider;
    public final Provider<ProximityTracker> proximityTrackerProvider;
    public final Provider<BeaconListRepository> beaconListRepositoryProvider;

    public final AppComponent component;
    public final TokenStore beaconCache = new TokenStore();
    public final BeaconListStore regions = new BeaconListStore();
    public ProximityTracker tracker;

    public DaggerBeaconMonitorComponent(UsherInternalBeaconMonitorService.ServiceHolder holder,
            BeaconMonitorModule module, AppComponent component, Object unused) {
        this.component = component;
        this.appComponent = new DaggerAppComponent(component);
        this.beaconCallbackProvider = () -> holder.service;
        this.beaconCacheProvider = () -> beaconCache;
        this.beaconListStoreProvider = () -> regions;
        this.proximityTrackerProvider = this::proximityTracker;
        this.beaconListRepositoryProvider = this::proximityTracker;
    }

    public synchronized ProximityTracker proximityTracker() {
        if (tracker == null) {
            tracker = new ProximityTracker(component.taskExecutorProvider.get(), component.context.get(),
                    component.debugEnabled.get(), component.clockProvider.get(), regions,
                    component.retryCount.get(), component.appIdProvider.get(), (Marker2) component.accountFilter.get());
        }
        return tracker;
    }

    /** The ids of the badges that monitor beacons. */
    public ItemListProvider beaconMapper() {
        return new ItemListProvider(executor(), scheduler(), component.deviceListUseCase());
    }

    public KeyMapper keyMapper() {
        return new KeyMapper(executor(), scheduler(), component.listener.get(), beaconMapper(), beaconCache);
    }

    public RegionMapper regionMapper() {
        RetryLoader report = new RetryLoader(executor(), scheduler(), (Tagged3) component.keyCache.get(),
                deviceInfoMapper());
        return new RegionMapper(executor(), report);
    }

    public AccessMapper accessMapper() {
        return new AccessMapper(component.createSortedItemLoader());
    }

    /** The active badges of a beacon's organisation. */
    public ItemSelectionTask deviceInfoMapper() {
        return app.usher.DaggerTrackerComponent.activeBadges(component, executor(), scheduler(), keyMapper());
    }

    public TaskExecutor executor() {
        return component.taskExecutorProvider.get();
    }

    public SchedulerHolder scheduler() {
        return component.schedulerHolderProvider.get();
    }
}
