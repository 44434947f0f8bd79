/*
 * Click handler that tells the fragment's host that the detail view was dismissed.
 */
package app.usher;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {
    private final BadgeDetailFragment presenter;

    /**
     * The host must implement BadgeDetailFragment.Host, and the fragment must be attached, because
     * getHost() returns null otherwise.
     */
    @Override
    public final void onClick(View view) {
        ((BadgeDetailFragment.Host) this.presenter.getHost()).onDismissed();
    }

    public DetailClickListener(BadgeDetailFragment badgeDetailFragment) {
        this.presenter = badgeDetailFragment;
    }
}
