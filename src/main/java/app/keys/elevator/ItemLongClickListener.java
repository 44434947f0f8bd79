/*
 * A long-press listener bound to one row position that delegates to
 * GarageKeyViewHolder.onGarageClick.
 */
package app.keys.elevator;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    private final KeyNameViewHolder.KeyActionListener listener;
    private final int position;

    public ItemLongClickListener(KeyNameViewHolder.KeyActionListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        GarageKeyViewHolder.onGarageClick(listener, position, v);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
