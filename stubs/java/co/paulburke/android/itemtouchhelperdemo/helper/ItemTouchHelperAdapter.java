// Stands in for the ItemTouchHelper sample's adapter interface (co.paulburke itemtouchhelperdemo), not published anywhere.
package co.paulburke.android.itemtouchhelperdemo.helper;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
