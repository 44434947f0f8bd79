/*
 * Opens the send-feedback settings screen when the attached view is clicked, starting it from the
 * settings fragment the listener was built with.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.feature.settings.SettingsSendFeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    private final SettingsFragment activityRef;

    public FeedbackClickListener(SettingsFragment activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void onClick(View it) {
        androidx.fragment.app.Fragment fragment = this.activityRef;
        // The intent is built from the fragment's host activity, and the fragment starts it with
        // no options bundle.
        fragment.startActivity(SettingsSendFeedbackActivity.createIntent(fragment.getActivity()), null);
    }
}
