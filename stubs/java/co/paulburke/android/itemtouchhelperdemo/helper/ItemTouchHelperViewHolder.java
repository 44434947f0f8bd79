// Stands in for the ItemTouchHelper sample's view holder interface (co.paulburke itemtouchhelperdemo), not published anywhere.
package co.paulburke.android.itemtouchhelperdemo.helper;

public interface ItemTouchHelperViewHolder {
    void onItemClear();
}
