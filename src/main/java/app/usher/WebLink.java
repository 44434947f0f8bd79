package app.usher;

import com.google.gson.Gson;

/**
 * A server instance link read from the cloud server list: the object {"url": ...}.
 */
public interface WebLink {

    /**
     * The Gson adapter the adapter factory serves for server instance links.
     */
    final class Adapter extends DelegatingTypeAdapter {
        public Adapter(Gson gson) {
            super(new AutoValue_WebLink.GsonTypeAdapter(gson));
        }
    }
}
