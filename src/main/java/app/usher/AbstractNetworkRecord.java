/*
 * Base for key records that forwards seven constructor values to AbstractKeyModel and bases
 * equality on keyEntity alone.
 */
package app.usher;

public abstract class AbstractNetworkRecord extends app.usher.core.AbstractKeyModel
{

    public AbstractNetworkRecord(CacheItem keyEntity,
            int orgId,
            int badgeId,
            String badgeName,
            String color,
            String serverUrl,
            int localKeyOrder) {
        super(keyEntity,
                orgId,
                badgeId,
                badgeName,
                color,
                serverUrl,
                localKeyOrder);
    }

    /**
     * Declared final so subclasses keep the rule that records differing only in ids, name, color,
     * URL or order still compare equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ComparableValue) {
            KeyModel that = (KeyModel) object;
            return (this.keyEntity.equals(that.keyEntity));
        }
        return false;
    }

    /**
     * The hash uses only keyEntity, matching equals: a key entity hash of 5 gives 1000003 ^ 5 =
     * 1000006.
     */
    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.keyEntity.hashCode();
        return h;
    }
}
