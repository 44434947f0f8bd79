/*
 * Click listener that, on any click, calls onDenied on the activity that the host fragment's
 * getHostActivity returns.
 */
package app.usher;

import android.view.View;

public final class RefreshOnClickListener implements View.OnClickListener {

  private final DesktopUnlockDialogFragment host;

  public RefreshOnClickListener(DesktopUnlockDialogFragment host) {
    this.host = host;
  }

  @Override
  public final void onClick(View v) {
      host.getHostActivity().onDenied();
  }
}
