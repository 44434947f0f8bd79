/*
 * Opens the badge management screen, built from the host fragment's current activity, each time
 * the attached view is clicked.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.feature.badge.management.BadgeManagementActivity;

public final class BadgeManagementClickListener implements View.OnClickListener {
    private final SettingsFragment host;

    public BadgeManagementClickListener(SettingsFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.host;
        // getActivity() is read at click time, not when the listener is built.
        fragment.startActivity(BadgeManagementActivity.newIntent(fragment.getActivity()), null);
    }
}
