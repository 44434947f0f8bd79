/*
 * Watches beacon regions through the AltBeacon BeaconManager and republishes each enter, exit and
 * expiry in two ways: on the beaconEvents subject and as a broadcast limited to packageName.
 * Region ids are colon-separated identifier triples. regionStore records which ids are being
 * monitored, so repeated starts or stops of the same id do nothing. onBeaconServiceConnect starts
 * and then stops any ids held in pendingStartRegions and pendingStopRegions, and clears both. The
 * constructor subscribes two streams: a preference stream that drives the region exit period, and
 * a location-state stream that drives background mode; the second needs scanCache to be a
 * LocationStateMonitor.
 */
package app.usher;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.logging.LogManager;
import org.altbeacon.beacon.logging.Loggers;

import app.res.ids.StringIds;

public class BeaconMonitor implements StatusCallback, BeaconConsumer, MonitorNotifier,
    ServiceMarker3, RepositoryData, ServiceData, Scheduler {

    public final BeaconManager beaconManager;
    public final LocationConfigProvider settings;
    public final Callback3 regionStore;
    public final String packageName;
    public final TaskExecutor scheduler;
    /**
     * Set to true in onBeaconServiceConnect.
     */
    public boolean connected;

    public final Context context;
    /**
     * Ids to start or stop once the service connects; onBeaconServiceConnect drains each set and
     * then clears it.
     */
    public final Set<String> pendingStartRegions = new HashSet<>();
    public final Set<String> pendingStopRegions = new HashSet<>();

    /**
     * Hot stream of (region id, transition) pairs; a subscriber sees only events published after
     * it subscribes.
     */
    public final io.reactivex.subjects.PublishSubject<Pair2<String, GeofenceEvent.GeofenceTransition>> beaconEvents = io.reactivex.subjects.PublishSubject.create();

    public BeaconMonitor(TaskExecutor scheduler, Context context,
                         boolean disableLogging, LocationConfigProvider settings, Callback3 regionStore,
                         long exitRegionPeriodSeconds, String packageName, Marker2 scanCache) {
        this.packageName = packageName;
        this.scheduler = scheduler;
        this.context = context;
        this.settings = settings;
        this.regionStore = regionStore;
        LogManager.setVerboseLoggingEnabled(!disableLogging);
        // Converts seconds to milliseconds, e.g. 10 becomes 10000; the preference stream below
        // sets the period again from its first value.
        BeaconManager.setRegionExitPeriod(exitRegionPeriodSeconds * 1000L);
        beaconManager = BeaconManager.getInstanceForApplication(context);
        // Registers this instance to receive the didEnterRegion and didExitRegion callbacks.
        beaconManager.addMonitorNotifier(this);

        // When logging is off, verbose logging is already disabled above, and here the logger is
        // replaced by an empty one.
        if (disableLogging) {
            LogManager.setLogger(Loggers.empty());
        }

        // iBeacon layout
        beaconManager.getBeaconParsers().add(new BeaconParser()
            .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        beaconManager.setRegionStatePersistenceEnabled(false);

        final BeaconMonitor monitor = this;
        // Binding starts the connection to the beacon service and leads to onBeaconServiceConnect.
        // As the BeaconConsumer, this class supplies the context, bindService and unbindService
        // the library calls.
        beaconManager.bind(monitor);

        // The stream below reads the beacon minimum-interval preference as a string, parses it to
        // an Integer and emits the configured default first. It keeps only the latest value in
        // each second and drops repeats before passing the seconds to setExitPeriod.
        final LocationConfigProvider prov = this.settings;

        (prov.locationSource.getString(prov.context.getString(StringIds.pref_key_beacon_min_time_interval),
            String.valueOf(prov.beaconMinTimeInterval))).asObservable()
            .map(Integer::valueOf).startWith(Integer.valueOf(prov.beaconMinTimeInterval))
            .throttleLast(1000L, TimeUnit.MILLISECONDS).distinctUntilChanged().subscribe(this::setExitPeriod);

        ((LocationStateMonitor) scanCache).locationSubject
            .distinctUntilChanged().subscribe(this::setBackgroundMode);
    }

    /**
     * Emits on beaconEvents first, then broadcasts with an extra made of the region id, "#" and
     * the transition's string form, such as a region key followed by #ENTER.
     */
    public final void publishEvent(Pair2<String, GeofenceEvent.GeofenceTransition> event) {
        beaconEvents.onNext(event);
        Intent i = new Intent("com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_BEACON_EVENT");
        i.setPackage(packageName);
        i.putExtra("extra_param", (String) event.first + "#" + String.valueOf(event.second));
        context.sendBroadcast(i);
    }

    /**
     * Starts only ids not yet in regionStore. The id is recorded only after the library call
     * succeeds, so after a RemoteException it stays unrecorded and a later call tries again.
     * regionStore must be an InMemoryStringSet.
     */
    public final void startMonitoring(String id) {
        final String id2 = id;
        if (!((InMemoryStringSet) regionStore).contains(id2)) {
            try {
                beaconManager.startMonitoringBeaconsInRegion(regionFor(id2));
                ((InMemoryStringSet) regionStore).entries.add(id2);
            } catch (RemoteException e) {
                timber.log.Timber.e(e);
            }
        }
    }

    /**
     * Stops only ids that regionStore holds, then removes the id and publishes an EXPIRED
     * transition. On a RemoteException the id stays recorded and nothing is published.
     */
    public final void stopMonitoring(String id) {
        final String id2 = id;
        if (((InMemoryStringSet) regionStore).contains(id2)) {
            try {
                beaconManager.stopMonitoringBeaconsInRegion(regionFor(id2));
                ((InMemoryStringSet) regionStore).entries.remove(id2);
                publishEvent(new Pair2<String, GeofenceEvent.GeofenceTransition>(id2, GeofenceEvent.GeofenceTransition.EXPIRED));
            } catch (RemoteException e) {
                timber.log.Timber.e(e);
            }
        }
    }

    @Override
    public void didEnterRegion(Region region) {
        // A region's unique id is the key string given to regionFor, so events carry the same id
        // that was passed to startMonitoring.
        Pair2<String, GeofenceEvent.GeofenceTransition> event =
            new Pair2<>(region.getUniqueId(), GeofenceEvent.GeofenceTransition.ENTER);
        publishEvent(event);
        timber.log.Timber.d(event.toString(), new Object[0]);
    }

    @Override
    public void didExitRegion(Region region) {
        Pair2<String, GeofenceEvent.GeofenceTransition> event =
            new Pair2<>(region.getUniqueId(), GeofenceEvent.GeofenceTransition.EXIT);
        publishEvent(event);

        timber.log.Timber.d(event.toString(), new Object[0]);
    }

    /**
     * State reports are ignored; only enter and exit transitions are published.
     */
    @Override
    public void didDetermineStateForRegion(int state, Region region) {
    }


    /**
     * Starts run before stops, so an id queued in both sets ends up stopped, with an EXPIRED
     * event, provided its start succeeded.
     */
    @Override
    public void onBeaconServiceConnect() {
        connected = true;
        for (String id: pendingStartRegions) {
            startMonitoring(id);
        }
        pendingStartRegions.clear();
        for (String id: pendingStopRegions) {
            stopMonitoring(id);
        }
        pendingStopRegions.clear();
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        context.unbindService(connection);
    }

    /**
     * Applies the incoming flag as the manager's background mode, but only when it differs from
     * the current mode. For example, a current mode of false and an incoming true sets background
     * mode to true and logs it.
     */
    public final void setBackgroundMode(Boolean isForegroundMode) {
        if (beaconManager.getBackgroundMode() != isForegroundMode.booleanValue()) {
            timber.log.Timber.i("App to foreground %s", new Object[]{isForegroundMode});
            beaconManager.setBackgroundMode(isForegroundMode);
        }
    }

    // Region keys have the form id1:id2:id3
    public final Region regionFor(String key) {
        // The key needs at least three colon-separated parts, or parts[2] throws
        // ArrayIndexOutOfBoundsException. Extra parts are ignored for the identifiers but remain
        // in the unique id, which is always the whole key.
        String[] parts = key.split(":");
        List<Identifier> ids = new ArrayList<>();
        ids.add(Identifier.parse(parts[0]));
        ids.add(Identifier.parse(parts[1]));
        ids.add(Identifier.parse(parts[2]));
        return new Region(key, ids);
    }

    public final void setExitPeriod(Integer seconds) {
        // Multiplies seconds by 1000 in int arithmetic, e.g. 30 becomes 30000 milliseconds.
        BeaconManager.setRegionExitPeriod(seconds.intValue() * 1000);
    }

    @Override
    public boolean bindService(Intent serviceIntent, ServiceConnection connection, int mode) {
        return context.bindService(serviceIntent, connection, mode);
    }
}
