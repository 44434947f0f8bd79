package app.usher;

/**
 * Abstract value base class holding a list of BaseRequestTask columns. Its equality, hash and
 * string form depend only on that list.
 */
public abstract class KeyResourceSettings2 extends AbstractAdapter {
    public final java.util.List<BaseRequestTask> columns;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof AbstractAdapter) {
            KeyResourceSettings2 that = (KeyResourceSettings2) o;
            // Two instances are equal when both lists are null or the lists are equal element by
            // element.
            return (this.columns == null ? that.columns == null : this.columns.equals(that.columns));
        }
        return false;
    }

    public KeyResourceSettings2(
            java.util.List<BaseRequestTask> columns) {
        this.columns = columns;
    }

    @Override
    public int hashCode() {
        // With a single field the hash is 1000003 XOR the list's hash, and a null list gives
        // exactly 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (columns == null) ? 0 : columns.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "KeyResourceSettingsLayoutBean{"
                + "columns=" + columns
                + "}";
    }
}
