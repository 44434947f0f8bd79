/*
 * Forwards every touch on the view to the fragment's onAddToContactsTouch and returns false, so
 * the event is not consumed and the view's own handling, such as clicks, still runs.
 */
package app.usher;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements android.view.View.OnTouchListener {
  private final UsherCodeValidationFragment delegate;

  public TouchListener(UsherCodeValidationFragment delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    this.delegate.onAddToContactsTouch(view, event);
    return false;
  }
}
