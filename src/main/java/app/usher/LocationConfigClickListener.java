/*
 * Click listener that starts LocationAndBeaconConfigurationActivity from the given
 * DebugSettingsFragment with null start options; the fragment's activity is read at click time,
 * not when the listener is built.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.util.LocationAndBeaconConfigurationActivity;

public final class LocationConfigClickListener implements View.OnClickListener {

    private final DebugSettingsFragment fragment;

    public LocationConfigClickListener(DebugSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        fragment.startActivity(LocationAndBeaconConfigurationActivity.createIntent(fragment.getActivity()), null);
    }
}
