/*
 * Reads location and beacon tracking settings from shared preferences once, at construction,
 * falling back to defaults when a key is absent. It turns distance and time filters into a
 * high-accuracy LocationRequest.
 */
package app.usher;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.location.LocationRequest;

import app.resources.StringIds;

public class LocationConfigProvider {
    public final com.f2prateek.rx.preferences2.RxSharedPreferences locationSource;
    public final int requestPriority;
    public final Context context;
    public int minTimeInterval;
    public int minDistance;
    public int beaconMinTimeInterval;

    public LocationConfigProvider(Context context, SharedPreferences sharedPreferences,
                                  com.f2prateek.rx.preferences2.RxSharedPreferences locationSource,
                                  int requestPriority) {
        this.context = context;
        this.locationSource = locationSource;
        this.requestPriority = requestPriority;
        // Preferences are read only here, so later changes are not seen unless the public fields
        // are reassigned. The minimum interval defaults to 60 and the minimum distance to 0.
        minTimeInterval = sharedPreferences.getInt(context.getString(StringIds.pref_key_location_min_time_interval),
                60);
        minDistance = sharedPreferences.getInt(context.getString(StringIds.pref_key_location_min_distance), 0);
        // The beacon region exit period falls back to the beacon library's own default, in seconds.
        beaconMinTimeInterval = sharedPreferences.getInt(context.getString(StringIds.pref_key_beacon_min_time_interval),
                (int) (org.altbeacon.beacon.BeaconManager.DEFAULT_EXIT_PERIOD / 1000));
    }

    public final LocationRequest buildLocationRequest(Integer distanceFilter, Integer timeFilter) {
        timber.log.Timber.v("building location configure, distance:%s,time:%s", distanceFilter, timeFilter);
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Both filters are unboxed, so a null argument throws NullPointerException.
        locationRequest.setSmallestDisplacement((float) distanceFilter.intValue());
        // timeFilter is taken as seconds and converted to milliseconds. The fastest interval is
        // half the normal one: for 60, the interval is 60000 ms and the fastest interval is 30000
        // ms. The int arithmetic overflows above about 2147483 seconds.
        locationRequest.setFastestInterval(timeFilter * 1000 / 2);
        locationRequest.setInterval(timeFilter * 1000);
        return locationRequest;
    }


    public int getMinDistance() {
        return minDistance;
    }
}
