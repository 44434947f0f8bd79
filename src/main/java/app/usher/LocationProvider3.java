package app.usher;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import app.res.ids.StringIds;

/**
 * Serves locations as (latitude, longitude) pairs from a fixed high- and low-accuracy request. The
 * first found last-known location is cached.
 */
public class LocationProvider3 implements LocationProvider {

    public final LocationRequest highAccuracyRequest;
    public final LocationRequest lowAccuracyRequest;
    public final f.l.a.k_2 locationClient;
    public final Context context;
    public final LocationConfigProvider settings;

    /**
     * Set by getLastLocation once a location is found. While it is null, every call tries again.
     */
    public Pair2<Double, Double> lastLocation;


    public LocationProvider3(final Context ctx, final LocationRequest high,

                                              final LocationRequest low,
                                              final LocationConfigProvider settings) {

        this.context = ctx;
        this.locationClient = new f.l.a.k_2(ctx);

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
        // A missing service, or any exception from the query, counts as not tracking.
        final Object service = this.context.getSystemService(Context.LOCATION_SERVICE);
        if (service != null) {
            LocationManager manager = (LocationManager) service;
            try {
                return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                s.a.a.d.a(e);
            }
        }
        return false;
    }

    @Override
    public Pair2<Double, Double> getLastLocation() {
        // Only a real location is cached. On failure (0.0, 0.0) is returned without caching, so
        // the next call retries.
        if (this.lastLocation == null) {
            try {
                Object location = fetchLocation().l().b();
                if (location == null) {
                    throw new NoSuchElementException();
                }
                this.lastLocation = (Pair2) location;
            } catch (Exception e) {
                s.a.a.d.a(e);
                // return default one
                Double zero = 0.0;
                return new Pair2<>(zero, zero);
            }
        }
        return this.lastLocation;
    }

    public final void onSubscribe(i.c.f0.b disposable) {
    }

    @Override
    public i.c.y<Boolean> observeTracking() {
        return this.locationClient.c.a(this.highAccuracyRequest).b(i.c.l0.b.b());
    }

    @Override
    public i.c.y<Boolean> observeEnabled() {
        // Any location from the high-accuracy request maps to true.
        return requestLocation(this.highAccuracyRequest)
            .f(it -> true)
            .c(Boolean.valueOf(false));
    }

    public final void logRequest(LocationRequest req) {
        s.a.a.d.b("location request : " + req, new Object[0]);
    }

    /**
     * Loads last saved one
     *
     * @return location
     */
    public final i.c.r_2<Pair2<Double, Double>> fetchLocation() {
        f.l.a.e_2 locationSource = this.locationClient.b;
        f.l.a.h_2 lastLocationSubscribe = new f.l.a.h_2(locationSource.a_4);
        i.c.i0.b.b.a(lastLocationSubscribe, "onSubscribe is null");
        i.c.r_2 location = f.h.b.a.d.e0.a(new i.c.i0.e.c.b(lastLocationSubscribe))
            .c()
            .d(3000L, TimeUnit.MILLISECONDS)
            .h()
            .d()
            .f(this::toPair);
        // Same (0.0, 0.0) fallback that getLastLocation returns on failure.
        Double zero = 0.0;
        return location.d(new Pair2(zero, zero));
    }

    @Override
    public i.c.r_2<Pair2<Double, Double>> observeLocation(final boolean hiAccuracy) {

        i.c.r_2 requests;
        i.c.h0.h_2 toLocations;

        // High accuracy rebuilds the request from the min distance and min time preferences, with
        // minDistance and minTimeInterval as defaults, and each new request is logged. Low
        // accuracy always uses lowAccuracyRequest.
        if (hiAccuracy) {
            final LocationConfigProvider settings = this.settings;

            requests = i.c.r_2.a(
                ((f.e.a.a.b) settings.locationSource.a(settings.context.getString(StringIds.pref_key_location_min_distance),
                    String.valueOf(settings.minDistance))).e.f((i.c.h0.h_2<String, Integer>) Integer::valueOf),
                ((f.e.a.a.b) settings.locationSource.a(settings.context.getString(StringIds.pref_key_location_min_time_interval),
                    String.valueOf(settings.minTimeInterval))).e.f((i.c.h0.h_2<String, Integer>) Integer::valueOf),
                (Integer distance, Integer timeInterval) -> settings.buildLocationRequest(distance, timeInterval))
                .e(settings.buildLocationRequest(Integer.valueOf(settings.minDistance), Integer.valueOf(settings.minTimeInterval)))
                .c(1000L, TimeUnit.MILLISECONDS)
                .f()
                .a((i.c.h0.f_2<LocationRequest>) this::logRequest);

            toLocations = (i.c.h0.h_2<LocationRequest, i.c.r_2>) this::requestLocation;

        } else {
            requests = i.c.r_2.f(this.lowAccuracyRequest);
            toLocations = (i.c.h0.h_2<LocationRequest, i.c.r_2>) this::requestLocation;
        }
        return requests.h(toLocations);
    }

    /**
     * Each fix becomes a (latitude, longitude) pair and is passed to an AssignResultConsumer bound
     * to this provider.
     */
    public final i.c.r_2<Pair2<Double, Double>> requestLocation(LocationRequest request) {
        return this.locationClient.b.a(request)
            .f(this::toPair)
            .a(new AssignResultConsumer(this))
            .a(() -> {

            })
            .b((i.c.h0.f_2<i.c.f0.b>) this::onSubscribe);
    }

    /**
     * Latitude comes first and longitude second, the order every pair in this class uses.
     */
    public final Pair2<Double, Double> toPair(Location it) {
        Double latitude = it.getLatitude();
        Double longitude = it.getLongitude();
        return new Pair2<>(latitude, longitude);
    }
}
