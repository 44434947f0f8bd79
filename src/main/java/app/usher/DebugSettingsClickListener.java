/*
 * Click handler that opens the debug settings screen, building the intent from the
 * SettingsFragment's host activity and starting it with no options bundle.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.DebugSettingsActivity;

public final class DebugSettingsClickListener implements View.OnClickListener {
    private final SettingsFragment activity;

    public DebugSettingsClickListener(SettingsFragment settingsFragment) {
        this.activity = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.activity;
        settingsFragment.startActivity(DebugSettingsActivity.createIntent(settingsFragment.getActivity()), null);
    }
}
