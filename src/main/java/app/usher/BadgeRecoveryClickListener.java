/*
 * Click handler that opens the badge recovery request screen, building its intent from the
 * settings fragment's host activity.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.feature.action.consumer.BadgeRecoveryRequestActivity;

public final class BadgeRecoveryClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;

    public BadgeRecoveryClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The null bundle starts the activity with no launch options.
        this.fragment.startActivity(BadgeRecoveryRequestActivity.newIntent(this.fragment.getActivity()), null);
    }
}
