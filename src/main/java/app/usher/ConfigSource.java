/*
 * Abstract source of UsherBaseState entries, each paired with a string key.
 */
package app.usher;

import java.util.List;

public abstract class ConfigSource {
    public abstract List<Pair2<String, UsherBaseState>> getEntries();
}
