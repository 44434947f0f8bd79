package app.usher;

import android.view.View;

/**
 * The inbox dialog's negative-button listener under the name the dialog builds it by; the
 * ProfileClickListener does the work.
 */
public final class CancelClickListener implements View.OnClickListener {
	private final ProfileClickListener clickListener;

	public CancelClickListener(InboxDialogFragment owner) {
		this.clickListener = new ProfileClickListener(owner);
	}

	@Override
	public final void onClick(View v) {
		clickListener.onClick(v);
	}
}
