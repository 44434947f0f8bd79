/*
 * Listens to an expandable layout and swaps the holder's arrow icon just before each open or
 * close. The arrow therefore changes as the animation begins, not when it ends. The other
 * callbacks do nothing.
 */
package app.keys.elevator;

import app.resources.DrawableRes;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;

public class ArrowToggleCallback implements ExpandableLayoutListener {
    public final ElevatorViewHolder holder;

    public ArrowToggleCallback(ElevatorViewHolder holder) {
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
        holder.expandHandle.setImageDrawable(holder.context.getResources().getDrawable(DrawableRes.ic_expand_arrow));

    }
}
