package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A server instance link read from the cloud server list: the object {"url": ...}.
 */
public interface WebLink {

    /**
     * The Gson adapter the adapter factory serves for server instance links.
     */
    final class Adapter extends TypeAdapter<WebLink> {
        private final AutoValue_WebLink.GsonTypeAdapter delegate;

        public Adapter(Gson gson) {
            this.delegate = new AutoValue_WebLink.GsonTypeAdapter(gson);
        }

        @Override
        public WebLink read(JsonReader in) throws IOException {
            return delegate.read(in);
        }

        @Override
        public void write(JsonWriter out, WebLink value) throws IOException {
            delegate.write(out, value);
        }
    }
}
