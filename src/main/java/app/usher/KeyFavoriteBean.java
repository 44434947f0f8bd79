/*
 * Immutable pairing of a BaseResult with an int order, compared and hashed by both values.
 */
package app.usher;

public abstract class KeyFavoriteBean extends AbstractHolder {
    public final BaseResult keyBean;
    public final int keyOrder;

    public KeyFavoriteBean(BaseResult baseResult, int keyOrder) {
        // Rejected here so that equals, hashCode and toString can use keyBean without null checks.
        if (baseResult == null) {
            throw new NullPointerException("Null keyBean");
        }
        this.keyBean = baseResult;
        this.keyOrder = keyOrder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractHolder) {
            AbstractHolder abstractHolder = (AbstractHolder) obj;
            // Equal only when the key beans are equal and the orders match, so the same bean at
            // another order is a different value.
            if (this.keyBean.equals(((KeyFavoriteBean) abstractHolder).keyBean) && this.keyOrder == ((KeyFavoriteBean) abstractHolder).keyOrder) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((this.keyBean.hashCode() ^ 1000003) * 1000003) ^ this.keyOrder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("KeyFavoriteBean{keyBean=");
        sb.append(this.keyBean);
        sb.append(", keyOrder=");
        sb.append(this.keyOrder);
        sb.append("}");
        return sb.toString();
    }
}
