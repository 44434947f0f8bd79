/*
 * Forwards every touch on a reorder handle to its holder, which starts a drag on press, and
 * returns false so the touch is not consumed.
 */
package app.badge.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ReorderTouchListener implements View.OnTouchListener {
    
    private final BadgeReorderAdapter.ReorderViewHolder holder;

    public ReorderTouchListener(BadgeReorderAdapter.ReorderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.holder.onHandleTouch(view, motionEvent);
        return false;
    }
}
