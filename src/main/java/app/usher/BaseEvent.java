/*
 * Gives events an identity based on their numeric id alone.
 */
package app.usher;

public abstract class BaseEvent extends StrategyBase {
    public BaseEvent(final int n, final int id, final String name, final boolean remember, final int layoutResourceId, final CacheItem.LayoutItemType type, final AbstractUsherModel parent) {
        super(n, id, name, remember, layoutResourceId, type, parent);
    }

    @Override
    public final boolean equals(final Object o) {
        // Any KeyEntity with the same id counts as equal, and since hashCode is the id XOR a fixed
        // constant, equal ids always hash alike.
        return o == this || (o instanceof KeyEntity && this.id == ((KeyEntity) o).id);
    }

    @Override
    public final int hashCode() {
        return this.id ^ 0xF4243;
    }
}
