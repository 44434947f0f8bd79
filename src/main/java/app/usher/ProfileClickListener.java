/*
 * Forwards a view click to the owning InboxDialogFragment's listener as a profile click, fetching
 * the listener at click time.
 */
package app.usher;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
	private final InboxDialogFragment owner;

	public ProfileClickListener(InboxDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.getListener().onProfileClick();
	}
}
