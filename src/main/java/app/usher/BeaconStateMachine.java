/*
 * Emits a scan state each time the observed Bluetooth flag or a scan result changes. Bluetooth
 * changes drive a switchMap, so turning Bluetooth off cancels the running triggers and yields a
 * single false. While it is on, three event sources trigger beacon scans at most once per second,
 * and each scan's result becomes whether any routes were found. Every state also carries
 * scanPolicy's flag, read anew when the state is built.
 */
package app.usher;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BeaconStateMachine extends ErrorHandlingUseCase<BeaconStateMachine.State> {

    public final PushCallback eventSource;
    public final PasscodeVerifierImpl settings;
    public final AccessEventListener bluetooth;
    public final AccessEventsTask scanner;
    public final KeyListLoader scanPolicy;
    public final ScanCache scanConfig;
    public final DataSource clock;
    public final BeaconClient beaconClient;

    public BeaconStateMachine(TaskExecutor executor, SchedulerHolder schedulerHolder,
                              PasscodeVerifierImpl settings, ScanCache scanConfig, DataSource clock,
                              PushCallback eventSource, BeaconClient beaconClient,
                              AccessEventsTask scanner, AccessEventListener bluetooth, KeyListLoader scanPolicy) {
        super(executor, schedulerHolder);
        this.settings = settings;
        this.scanConfig = scanConfig;
        this.clock = clock;
        this.eventSource = eventSource;
        this.beaconClient = beaconClient;
        this.scanner = scanner;
        this.bluetooth = bluetooth;
        this.scanPolicy = scanPolicy;
    }

    @Override
    public io.reactivex.Observable<State> buildSource() {
        // distinctUntilChanged drops repeated Bluetooth values, so switchMap restarts the inner
        // stream only on a real change.
        return ((LocationStateMonitor) scanConfig).observeBluetooth().distinctUntilChanged()
                .switchMap(this::observeBadgeScan)
                .map(this::createState);
    }

    public final boolean hasBeacons(List<Route> acquisitions) {
        return acquisitions.size() > 0;
    }

    /**
     * Unboxes the scan result and pairs it with scanPolicy.isFlagged() at build time. For example,
     * a true scan with the flag false gives BeaconScanConfig(true, false).
     */
    public final State createState(Boolean scanBeacon) {
        Boolean scan = scanBeacon.booleanValue();
        Boolean alwaysScan = scanPolicy.isFlagged();
        String missing = "";
        if (scan == null) {
            missing = "" + " scanBeacon";
        }
        if (alwaysScan == null) {
            missing = missing + " alwaysScanBeacon";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BeaconScanConfig(scan, alwaysScan);
    }

    /**
     * Every trigger maps to the shared Event.instance, so only the timing of triggers reaches the
     * scan step.
     */
    public Event onEnrollmentChanged(EnrollmentState enrollment) {
        return Event.instance;
    }

    public final io.reactivex.ObservableSource<Boolean> observeBadgeScan(Boolean scanBeacon) {
        if (scanBeacon.booleanValue()) {
            // Merges enrollment events, badge count updates (which are logged) and server URL
            // changes, counting a URL only when it differs from the last one. Triggers are dropped
            // while locationEnabled is false, a field read at each event, and throttleLast passes
            // on the last trigger of each one-second window.
            return io.reactivex.Observable.merge(
                    ((LocationStream) eventSource).subject.map(this::onEnrollmentChanged),
                    ((BadgeListCache) beaconClient).updates.map(count -> {
                        ((AppLogger) settings).info("onBadgeCountChanged");
                        return Event.instance;
                    }),
                    ((ServerTokenRepository) clock)
                            .tokenSubject.map(ServerUrlFunction.INSTANCE).distinctUntilChanged()
                            .map(serverUrl -> Event.instance))
                    .filter((io.reactivex.functions.Predicate<Event>) l -> ((LocationStateMonitor) scanConfig).locationEnabled)
                    .throttleLast(1L, TimeUnit.SECONDS)
                    .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Event, io.reactivex.ObservableSource>) l -> {
                        // Without fine location permission, a trigger yields false and no scan
                        // runs. flatMap lets several triggered scans run at once and interleave
                        // their results.
                        if (((DeviceCapabilities) bluetooth).hasFineLocationPermission()) {
                            return scanner.createObservable()
                                    .toObservable().distinctUntilChanged()
                                    .map(this::hasBeacons);
                        }
                        return io.reactivex.Observable.just(Boolean.valueOf(false));
                    }));
        }
        return io.reactivex.Observable.just(Boolean.valueOf(false));
    }

    public abstract static class State {
    }

    /**
     * The states the beacon monitor reads: {@link BeaconScanConfig}.
     */
    public abstract static class ScanConfig extends State {
    }
}
