/*
 * Listens to the expandable garage section of a GarageKeyViewHolder and changes the holder's
 * expand handle image from the pre-open and pre-close callbacks, so the image changes before each
 * animation runs.
 */
package app.keys.elevator;

import app.resources.DrawableRes;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;

/**
 * Swaps the garage row's expand handle icon. Only onPreOpen() and onPreClose() act.
 */
public class ExpandArrowListener implements ExpandableLayoutListener {
    public final GarageKeyViewHolder holder;

    public ExpandArrowListener(GarageKeyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {

    }

    @Override
    public void onPreOpen() {
        // While the section opens, the handle shows the collapse arrow, because the next tap will
        // close it.
        holder.expandHandle.setImageDrawable(holder.context.getResources().getDrawable(DrawableRes.ic_collapse_arrow));
    }

    @Override
    public void onOpened() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onPreClose() {
        // While the section closes, the handle goes back to the expand arrow.
        holder.expandHandle.setImageDrawable(holder.context.getResources().getDrawable(DrawableRes.ic_expand_arrow));
    }
}
