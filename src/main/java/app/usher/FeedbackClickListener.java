package app.usher;

import android.view.View;

import com.ralrerix.usher.feature.settings.SettingsSendFeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    private final SettingsFragment activityRef;

    public FeedbackClickListener(SettingsFragment activityRef) {
        this.activityRef = activityRef;
    }

    /**
     * Each click builds a new SettingsSendFeedbackActivity intent from the held SettingsFragment
     * and passes it back to that fragment.
     */
    @Override
    public final void onClick(View it) {
        d.k.a.d_2 fragment = this.activityRef;
        fragment.a(SettingsSendFeedbackActivity.createIntent(fragment.h0()), null);
    }
}
