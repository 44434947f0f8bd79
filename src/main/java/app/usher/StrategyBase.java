/*
 * Abstract KeyEntity whose withSelected returns a new KeyRecord copying the current key id, badge
 * id, text, order, layout type and group entity with only the selected flag replaced.
 */
package app.usher;

/**
 * Representation of single data item.
 */
public abstract class StrategyBase extends KeyEntity {

    @Override
    public final CacheItem withSelected(boolean selected) {
        return new KeyRecord(keyId, badgeId, text, selected, order, layoutType, groupKeyEntity);
    }

    public StrategyBase(int keyId, int badgeId, String text, boolean selected, int order, CacheItem.LayoutItemType layoutType, AbstractUsherModel causeEntity) {
        super(keyId, badgeId, text, selected, order, layoutType, causeEntity);
    }
}
