/*
 * Supplies device location through RxLocation as (latitude, longitude) pairs. For high accuracy,
 * observeLocation rebuilds the LocationRequest whenever the distance or time preference changes
 * and switches to the new request; for low accuracy it uses the fixed low-accuracy request.
 * getLastLocation blocks for a one-off last-known fix, caches the first real one, and returns
 * (0.0, 0.0) when none arrives. isTracking checks whether a provider is enabled, observeTracking
 * whether settings satisfy the high-accuracy request, and observeEnabled whether a high-accuracy
 * update arrives.
 */
package app.usher;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import app.res.ids.StringIds;

public class LocationProvider3 implements LocationProvider {

    public final LocationRequest highAccuracyRequest;
    public final LocationRequest lowAccuracyRequest;
    public final com.patloew.rxlocation.RxLocation locationClient;
    public final Context context;
    public final LocationConfigProvider settings;

    /**
     * Set by getLastLocation once a real fix is found; later calls return it without asking again.
     */
    public Pair2<Double, Double> lastLocation;

    /**
     * The (0.0, 0.0) pair that fetchLocation emits when no location is found.
     */
    private final Pair2<Double, Double> fallbackLocation = new Pair2<>(0.0, 0.0);


    public LocationProvider3(final Context ctx, final LocationRequest high,

                                              final LocationRequest low,
                                              final LocationConfigProvider settings) {

        this.context = ctx;
        this.locationClient = new com.patloew.rxlocation.RxLocation(ctx);

        this.highAccuracyRequest = high;
        this.lowAccuracyRequest = low;

        this.settings = settings;
    }

    /**
     * Whether a network or GPS location provider is enabled
     *
     * @return yes|no
     */
    @Override
    public boolean isTracking() {
        // A null service, or an exception from the provider checks, yields false.
        final Object service = this.context.getSystemService(Context.LOCATION_SERVICE);
        if (service != null) {
            LocationManager manager = (LocationManager) service;
            try {
                // Network is checked first, and GPS is queried only when network is off.
                return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
        return false;
    }

    @Override
    public Pair2<Double, Double> getLastLocation() {
        // fetchLocation turns every failure into the fallbackLocation instance, so the identity
        // check below tells a missing fix from a real one. That case, an empty result (null) and
        // any exception all return a fresh (0.0, 0.0) without caching.
        if (this.lastLocation == null) {
            try {
                Object location = fetchLocation().singleElement().blockingGet();
                if (location == null || location == this.fallbackLocation) {
                    throw new NoSuchElementException();
                }
                this.lastLocation = (Pair2) location;
            } catch (Exception e) {
                timber.log.Timber.e(e);
                // return default one
                Double zero = 0.0;
                return new Pair2<>(zero, zero);
            }
        }
        return this.lastLocation;
    }

    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public io.reactivex.Single<Boolean> observeTracking() {
        // Asks the settings API to check, and resolve where it can, whether device settings fit
        // the high-accuracy request, on the io scheduler.
        return this.locationClient.settings().checkAndHandleResolution(this.highAccuracyRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Single<Boolean> observeEnabled() {
        // Gives true on the first high-accuracy update and false if updates complete with none; an
        // error in the updates comes through as an error.
        return requestLocation(this.highAccuracyRequest)
            .map(it -> true)
            .first(Boolean.valueOf(false));
    }

    public final void logRequest(LocationRequest req) {
        timber.log.Timber.e("location request : " + req, new Object[0]);
    }

    /**
     * Loads last saved one
     *
     * @return location
     */
    public final io.reactivex.Observable<Pair2<Double, Double>> fetchLocation() {
        // Waits at most 3 seconds. firstOrError turns an empty result into an error, so a timeout,
        // an error or no location all become fallbackLocation through onErrorReturnItem.
        io.reactivex.Maybe<android.location.Location> lastLocationSubscribe = this.locationClient.location().lastLocation();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(lastLocationSubscribe, "onSubscribe is null");
        io.reactivex.Observable location = lastLocationSubscribe
            .toObservable()
            .timeout(3000L, TimeUnit.MILLISECONDS)
            .firstOrError()
            .toObservable()
            .map(this::toPair);
        return location.onErrorReturnItem(this.fallbackLocation);
    }

    @Override
    public io.reactivex.Observable<Pair2<Double, Double>> observeLocation(final boolean hiAccuracy) {

        io.reactivex.Observable requests;
        io.reactivex.functions.Function toLocations;

        // Each preference is read as a string with its configured default, parsed to Integer, and
        // the two are combined into a LocationRequest. The default-built request comes first, then
        // at most the latest request per second, with repeats dropped and each request logged.
        if (hiAccuracy) {
            final LocationConfigProvider settings = this.settings;

            requests = io.reactivex.Observable.combineLatest(
                (settings.locationSource.getString(settings.context.getString(StringIds.pref_key_location_min_distance),
                    String.valueOf(settings.minDistance))).asObservable().map(Integer::valueOf),
                (settings.locationSource.getString(settings.context.getString(StringIds.pref_key_location_min_time_interval),
                    String.valueOf(settings.minTimeInterval))).asObservable().map(Integer::valueOf),
                (Integer distance, Integer timeInterval) -> settings.buildLocationRequest(distance, timeInterval))
                .startWith(settings.buildLocationRequest(Integer.valueOf(settings.minDistance), Integer.valueOf(settings.minTimeInterval)))
                .throttleLast(1000L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .doOnNext(this::logRequest);

            toLocations = (io.reactivex.functions.Function<LocationRequest, io.reactivex.Observable>) this::requestLocation;

        } else {
            requests = io.reactivex.Observable.just(this.lowAccuracyRequest);
            toLocations = (io.reactivex.functions.Function<LocationRequest, io.reactivex.Observable>) this::requestLocation;
        }
        // switchMap drops the previous request's updates when a new request arrives, so only one
        // request's updates flow at a time.
        return requests.switchMap(toLocations);
    }

    public final io.reactivex.Observable<Pair2<Double, Double>> requestLocation(LocationRequest request) {
        // Each fix becomes a pair and is passed to AssignResultConsumer built with this provider;
        // the completion and subscribe hooks do nothing.
        return this.locationClient.location().updates(request)
            .map(this::toPair)
            .doOnNext(new AssignResultConsumer(this))
            .doOnComplete(() -> {

            })
            .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) this::onSubscribe);
    }

    public final Pair2<Double, Double> toPair(Location it) {
        Double latitude = it.getLatitude();
        Double longitude = it.getLongitude();
        return new Pair2<>(latitude, longitude);
    }
}
