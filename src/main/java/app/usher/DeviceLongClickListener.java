/*
 * Hands every long click to the settings fragment's onHelpClick and returns true, marking the
 * click handled.
 */
package app.usher;

import android.view.View;

public final class DeviceLongClickListener implements View.OnLongClickListener {
    private final SettingsFragment fragment;

    public DeviceLongClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        fragment.onHelpClick(view);
        return true;
    }
}
