/*
 * Forwards every long click to the settings fragment's onLeafListClick and returns true, so the
 * long click counts as handled.
 */
package app.usher;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    private final SettingsFragment presenter;

    public LongClickListener(SettingsFragment presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.presenter.onLeafListClick(view);
        return true;
    }
}
