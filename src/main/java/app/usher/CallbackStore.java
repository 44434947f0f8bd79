package app.usher;

import java.util.List;

/**
 * The stored badge lists as the consumed-data remover reads and writes them, one list per key.
 */
public interface CallbackStore {
    List<DefaultSettings> getEntries(String keyName);

    void saveEntries(String keyName, List<DefaultSettings> entries);
}
