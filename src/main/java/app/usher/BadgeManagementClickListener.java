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
        d.k.a.d_2 fragment = this.host;
        // Each click starts BadgeManagementActivity from the host fragment.
        fragment.a(BadgeManagementActivity.newIntent(fragment.h0()), null);
    }
}
