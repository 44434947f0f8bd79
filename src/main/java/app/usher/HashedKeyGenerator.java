package app.usher;

import android.util.Base64;

/**
 * Derives a key string from the hash of the Base64 encoded seed and id.
 */
public class HashedKeyGenerator {
    public final String seed;

    public HashedKeyGenerator(String key) {
        this.seed = key;
    }

    /**
     * Gives the decimal String.hashCode of the Base64 text with flag 0 (DEFAULT), so the result
     * may be negative.
     */
    public String hashFor(int enrollId) {
        return String.valueOf(Base64.encodeToString((this.seed + String.valueOf(enrollId)).getBytes(), 0).hashCode());
    }

    /**
     * The form the page cache encodes its key columns by; see {@link #hashFor(int)}.
     */
    public String asString(int value) {
        return hashFor(value);
    }

    /**
     * The form the scanner log table's key column is written in; see {@link #hashFor(int)}.
     */
    public String format(int value) {
        return hashFor(value);
    }
}
