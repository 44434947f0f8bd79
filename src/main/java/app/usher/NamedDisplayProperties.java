package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * An organization's name with its display properties: the object {"name": ...,
 * "displayProperties": ...}.
 */
public interface NamedDisplayProperties {

    /**
     * The Gson adapter the adapter factory serves for organization badges.
     */
    final class Adapter extends TypeAdapter<NamedDisplayProperties> {
        private final AutoValue_NamedDisplayProperties.GsonTypeAdapter delegate;

        public Adapter(Gson gson) {
            this.delegate = new AutoValue_NamedDisplayProperties.GsonTypeAdapter(gson);
        }

        @Override
        public NamedDisplayProperties read(JsonReader in) throws IOException {
            return delegate.read(in);
        }

        @Override
        public void write(JsonWriter out, NamedDisplayProperties value) throws IOException {
            delegate.write(out, value);
        }
    }
}
