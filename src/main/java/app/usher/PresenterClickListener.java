/*
 * Click handler that reports a denial by calling onDenied on the AccessDialogFragment's listener;
 * the clicked view is ignored.
 */
package app.usher;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    private final AccessDialogFragment presenter;

    public PresenterClickListener(AccessDialogFragment accessDialogFragment) {
        this.presenter = accessDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ((AccessDialogFragment.DialogListener) this.presenter.listener).onDenied();
    }
}
