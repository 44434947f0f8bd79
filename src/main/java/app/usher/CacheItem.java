/*
 * Abstract base for list items that report a view type and can give a selected copy; its identity
 * and content checks cast both items to KeyEntity, and LayoutItemType maps item layouts to integer
 * view types.
 */
package app.usher;

public abstract class CacheItem {
    public abstract int getViewType();
    public abstract CacheItem withSelected(boolean selected);

    /**
     * Content matches when name and favorite flag are both equal; both items must be KeyEntity
     * instances or the casts throw.
     */
    public boolean isSameContent(CacheItem newItem) {
        return ((KeyEntity) this).name.equals(((KeyEntity) newItem).name) && ((KeyEntity) this).favoriteKey == ((KeyEntity) newItem).favoriteKey;
    }

    public boolean isSameId(CacheItem newItem) {
        return ((KeyEntity) this).keyId == ((KeyEntity) newItem).keyId;
    }

    public enum LayoutItemType {
        LAYOUT_ITEM_VIEW_TYPE_DEFAULT(0),
        LAYOUT_ITEM_VIEW_TYPE_GARAGE(1),
        LAYOUT_ITEM_VIEW_TYPE_ELEVATOR(2),
        LAYOUT_ITEM_VIEW_TYPE_EMPTY(3);

        public final int value;

        LayoutItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
