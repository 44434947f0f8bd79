/*
 * Value holder for a list of keys whose toString, equals and hashCode all come from that list. The
 * list may be null, and two null lists compare equal.
 */
package app.usher;

import java.util.List;

/**
 * Settings for column
 */
public abstract class KeyColumnSettings extends BaseRequestTask  {

    public final List<AbstractHolder2> keys;

    public KeyColumnSettings(List<AbstractHolder2> keys) {
        this.keys = keys;
    }

    @Override
    public String toString() {
        return "KeyResourceSettingsLayoutColumnBean{" +
                "keys=" + keys +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseRequestTask) {
            KeyColumnSettings that = (KeyColumnSettings) o;
            return (this.keys == null ? that.keys == null : this.keys.equals(that.keys));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null list contributes 0, so h then ends as 1000003.
        h ^= (keys == null) ? 0 : keys.hashCode();
        return h;
    }

}
