package app.usher;

import com.google.gson.Gson;

/**
 * An organization's name with its display properties: the object {"name": ...,
 * "displayProperties": ...}.
 */
public interface NamedDisplayProperties {

    /**
     * The Gson adapter the adapter factory serves for organization badges.
     */
    final class Adapter extends DelegatingTypeAdapter {
        public Adapter(Gson gson) {
            super(new AutoValue_NamedDisplayProperties.GsonTypeAdapter(gson));
        }
    }
}
