/*
 * Forwards every touch on the flash toggle to the host fragment's onFlashTouch.
 */
package app.badge.scanner;

import android.view.MotionEvent;
import android.view.View;

public final class FlashTouchListener implements View.OnTouchListener {
    private final ScannerHostFragment listener;

    public FlashTouchListener(ScannerHostFragment listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        listener.onFlashTouch(view, event);
        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false;
    }
}
