/*
 * Immutable LayoutNode value holding an optional BaseModel7 settings and a required resourceType
 * string. The constructor rejects a null resourceType with NullPointerException. equals, hashCode
 * and toString all accept a null settings as a valid value.
 */
package app.usher;

public abstract class KeyResourceBean extends LayoutNode {

    public KeyResourceBean(BaseModel7 settings, String resourceType) {
        this.settings = settings;
        if (resourceType == null) {
            throw new NullPointerException("Null resourceType");
        }
        this.resourceType = resourceType;
    }

    @Override
    public String toString() {
        return "KeyResourceBean{"
                + "settings=" + settings
                + ", resourceType=" + resourceType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LayoutNode) {
            LayoutNode that = (LayoutNode) o;
            return (this.settings == null
                    ? ((KeyResourceBean) that).settings == null
                    : this.settings.equals(((KeyResourceBean) that).settings))
                    && (this.resourceType.equals(((KeyResourceBean) that).resourceType));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // A null settings contributes 0 before mixing, so two beans with null settings and the
        // same resourceType hash alike and also compare equal.
        h$ ^= (settings == null) ? 0 : settings.hashCode();
        h$ *= 1000003;
        h$ ^= resourceType.hashCode();
        return h$;
    }

    public final BaseModel7 settings;
    public final String resourceType;
}
