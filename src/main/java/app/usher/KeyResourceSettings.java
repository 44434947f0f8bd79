/*
 * Holds one final AbstractAdapter layout, and toString, equals and hashCode are each derived from
 * that single field.
 */
package app.usher;

public abstract class KeyResourceSettings extends app.usher.core.KeyResourceSettingsBean {

    public KeyResourceSettings(AbstractAdapter layout) {
        this.layout = layout;
    }

    public final AbstractAdapter layout;

    @Override
    public String toString() {
        return "KeyResourceSettingsBean{" +
               "layout=" + layout +
               '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseModel7) {
            KeyResourceSettings that = (KeyResourceSettings) o;
            return (layout == null ? that.layout == null : layout.equals(that.layout));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 1000003 and XORs in the layout's hash, so a null layout hashes to exactly
        // 1000003.
        int h = 1000003;
        h ^= (layout == null) ? 0 : layout.hashCode();
        return h;
    }


}
