/*
 * Persists three location tracking values to shared preferences, each under a key read from string
 * resources, and rebuilds an ExpiringSettings from the same keys. Saving reads the fields of a
 * LocationTrackingParam, and loading feeds the stored values into the builder.
 */
package app.usher;

import android.content.Context;
import android.content.SharedPreferences;

import app.usher.resources.R;

/**
 * Stores the location tracking settings in shared preferences.
 */
public class LocationPreferences implements LocationSettingsStore {

    public Context context;
    public SharedPreferences preferences;

    public LocationPreferences(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void saveSettings(ExpiringSettings settingsSnapshot) {

        // The cast requires the snapshot to be a LocationTrackingParam, and each of the three
        // values is written with its own edit and asynchronous apply.
        int minimumDistance = ((LocationTrackingParam) settingsSnapshot).minimumDistance;
        preferences.edit().putInt(context.getString(R.string.pref_key_location_min_distance), minimumDistance).apply();

        LocationTrackingParam settings = (LocationTrackingParam) settingsSnapshot;
        int minTimeInterval = settings.minimumTimeInternal;
        preferences.edit().putInt(context.getString(R.string.pref_key_location_min_time_interval), minTimeInterval).apply();

        boolean alwaysTracking = settings.alwaysTrackingLocation;
        preferences.edit().putBoolean(context.getString(R.string.pref_key_location_always_tracking), alwaysTracking).apply();
    }

    @Override
    public ExpiringSettings loadSettings() {
        ExpiringSettings.Builder settingsSnapshotBuilder = ExpiringSettings.builder();
        // The minimum distance goes into the interval and the minimum time interval into the
        // limit; missing keys fall back to 0, 0 and false.
        settingsSnapshotBuilder.setInterval(preferences.getInt(context.getString(R.string.pref_key_location_min_distance), 0));
        settingsSnapshotBuilder.setLimit(preferences.getInt(context.getString(R.string.pref_key_location_min_time_interval), 0));
        settingsSnapshotBuilder.setEnabled(preferences.getBoolean(context.getString(R.string.pref_key_location_always_tracking), false));
        return settingsSnapshotBuilder.build();
    }
}
