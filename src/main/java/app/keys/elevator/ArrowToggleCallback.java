package app.keys.elevator;

import app.resources.DrawableRes;

import app.view.state.b;

/**
 * Swaps the expand handle's arrow icon. Only b() and d() act; the other callbacks are left empty.
 */
public class ArrowToggleCallback implements b {
    public final ElevatorViewHolder holder;

    public ArrowToggleCallback(ElevatorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {

    }

    @Override
    public void c() {

    }

    @Override
    public void b() {
        holder.expandHandle.setImageDrawable(holder.context.getResources().getDrawable(DrawableRes.ic_collapse_arrow));

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    /**
     * Counterpart of b(): shows the expand arrow.
     */
    @Override
    public void d() {
        holder.expandHandle.setImageDrawable(holder.context.getResources().getDrawable(DrawableRes.ic_expand_arrow));

    }
}
