/*
 * Turns any click into an approval on the dialog's listener. The listener must be an
 * AccessDialogFragment.Listener, or the cast throws.
 */
package app.usher;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    private final AccessDialogFragment presenter;

    @Override
    public final void onClick(View view) {
        ((AccessDialogFragment.Listener) presenter.listener).onApproved();
    }

    public ButtonClickListener(AccessDialogFragment presenter) {
        this.presenter = presenter;
    }
}
