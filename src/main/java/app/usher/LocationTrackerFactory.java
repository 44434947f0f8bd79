/*
 * Picks a location provider based on Google Play Services availability. The Play path gets two
 * fused LocationRequests, one high accuracy and one low power. The fallback gets three LogConfig
 * update settings, built partly from the config's minimum distance and time interval.
 */
package app.usher;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;

public class LocationTrackerFactory {

    /**
     * Create LocationProvider based on configs and Google Play Service availability
     * @param context Activity/Application context
     * @param config Configuration parameter provider
     * @return LocationProvider
     */
    public LocationProvider createTracker(Context context, LocationConfigProvider config)
    {
        LocationProvider locationProvider;
        int availability = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // An outdated Play Services install still takes the fused path; only other results fall
        // back to LocationProvider2.
        if (availability == ConnectionResult.SUCCESS
                || availability == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)
        {
            // Sets 10 s updates at high accuracy, and 5 min (300000 ms) balanced updates that also
            // need 500 m of movement.
            LocationRequest highAccuracyLocationRequest = new LocationRequest();
            highAccuracyLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            highAccuracyLocationRequest.setFastestInterval(1000L * 10);
            highAccuracyLocationRequest.setInterval(1000L * 10);

            LocationRequest lowPowerLocationRequest = new LocationRequest();
            lowPowerLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            lowPowerLocationRequest.setInterval(1000L * 60 * 5);
            lowPowerLocationRequest.setFastestInterval(1000L * 60 * 5);
            lowPowerLocationRequest.setSmallestDisplacement(500.0F);

            locationProvider = new LocationProvider3(context, highAccuracyLocationRequest, lowPowerLocationRequest, config);
        } else {
            LogConfig highUpdateParam;
            LogConfig normalUpdateParam;
            LogConfig lowUpdateParam;
            LogConfig.Builder highBuilder = new LogConfigValue.LocationConfigParamBuilder();
            highBuilder.setCount(1);
            // getMinDistance is passed as is here but is clamped to at least 0 for the normal
            // setting below.
            highBuilder.setLimit(config.getMinDistance());
            highBuilder.setTimestamp(10L * 1000); // 10 seconds
            highUpdateParam = highBuilder.build();

            LogConfig.Builder normalBuilder = new LogConfigValue.LocationConfigParamBuilder();
            normalBuilder.setCount(1);

            // The interval is scaled by 1000 and truncated to long, so 30 gives 30000 ms.
            normalBuilder.setTimestamp((long) (config.minTimeInterval * 1000));
            normalBuilder.setLimit(Math.max(0, config.getMinDistance()));

            normalUpdateParam = normalBuilder.build();

            LogConfig.Builder lowerBuilder = new LogConfigValue.LocationConfigParamBuilder();
            // The low setting uses fixed values that do not depend on config: count 2, limit 500
            // and a 300000 ms timestamp.
            lowerBuilder.setCount(2);
            lowerBuilder.setLimit(500);
            lowerBuilder.setTimestamp(1000L * 60 * 5); // 5 minutes
            lowUpdateParam = lowerBuilder.build();
            locationProvider = new LocationProvider2(context, highUpdateParam, normalUpdateParam, lowUpdateParam);
        }
        return locationProvider;
    }

}
