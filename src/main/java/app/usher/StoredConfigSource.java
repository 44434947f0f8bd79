package app.usher;

import com.google.gson.Gson;

/**
 * A store of one JSON value per widget: the value of widget index is kept in the user data
 * store under keyFor(index).
 */
public abstract class StoredConfigSource {
    public static final String KEY_PREFIX_WIDGET_REQUEST_CONFIG = "key_prefix_widget_request_config_";

    public final Gson gson;
    public final UserDataStore storage;

    public StoredConfigSource(Gson gson, UserDataStore storage) {
        this.gson = gson;
        this.storage = storage;
    }

    public final String keyFor(int index) {
        return KEY_PREFIX_WIDGET_REQUEST_CONFIG + index;
    }
}
