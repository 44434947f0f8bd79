/*
 * Click listener that forwards any click to the host activity's onApproved.
 */
package app.usher;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
  private final DesktopUnlockDialogFragment host;

  public ClickHandler(DesktopUnlockDialogFragment fragment) {
    host = fragment;
  }

  @Override
  public final void onClick(View view) {
    host.getHostActivity().onApproved();
  }
}
