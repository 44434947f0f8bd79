package app.usher;

import com.google.gson.Gson;

/**
 * JSON form of a RequestConfig, as passed between screens and stored for widgets.
 */
public final class RequestConfigJson {

    private RequestConfigJson() {
    }

    /**
     * Reads and writes a RequestConfig with the KeyInfo adapter, so both sides use the same keys.
     */
    public static final class Adapter extends DelegatingTypeAdapter {
        public Adapter(Gson gson) {
            super(new KeyInfo.KeyInfoAdapter(gson));
        }
    }
}
