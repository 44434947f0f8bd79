package app.usher;

import android.view.View;

public final class DoneClickListener implements View.OnClickListener {
	private final DesktopPairingResultFragment owner;

	public DoneClickListener(DesktopPairingResultFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The host is looked up at click time, not at construction.
		owner.getPairingHost().onDismissed();
	}
}
