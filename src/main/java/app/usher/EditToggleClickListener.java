/*
 * Calls toggle() on the settings fragment's windowConfirmSwitch on every click of the attached
 * view.
 */
package app.usher;

import android.view.View;

public final class EditToggleClickListener implements View.OnClickListener {
    private final SettingsFragment toggleTarget;

    public EditToggleClickListener(SettingsFragment fragment) {
        this.toggleTarget = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.toggleTarget.windowConfirmSwitch.toggle();
    }
}
