/*
 * Keeps a listener and a row position fixed at creation and forwards each long press to
 * ElevatorViewHolder.notifyLongClick, returning its result as whether the press was consumed.
 */
package app.keys.elevator;

import android.view.View;

/**
 * Long-press handler of an elevator row, bound to the row's key.
 */
public final class GarageLongClickListener implements View.OnLongClickListener {
    private final KeyNameViewHolder.KeyActionListener listener;
    private final int position;

    public GarageLongClickListener(KeyNameViewHolder.KeyActionListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        return ElevatorViewHolder.notifyLongClick(listener, position, v);
    }
}
