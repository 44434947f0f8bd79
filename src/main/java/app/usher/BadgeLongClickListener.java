/*
 * Hands every long click to the settings fragment's onSoftwareNoticeClick and returns true, so the
 * click counts as handled.
 */
package app.usher;

import android.view.View;

public final class BadgeLongClickListener implements View.OnLongClickListener {
    private final SettingsFragment fragment;

    public BadgeLongClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        fragment.onSoftwareNoticeClick(view);
        return true;
    }
}
