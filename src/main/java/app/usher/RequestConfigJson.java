package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * JSON form of a RequestConfig, as passed between screens and stored for widgets.
 */
public final class RequestConfigJson {

    private RequestConfigJson() {
    }

    /**
     * Reads and writes a RequestConfig with the KeyInfo adapter, so both sides use the same keys.
     */
    public static final class Adapter extends TypeAdapter<RequestConfig> {
        public final KeyInfo.KeyInfoAdapter adapter;

        public Adapter(Gson gson) {
            this.adapter = new KeyInfo.KeyInfoAdapter(gson);
        }

        @Override
        public void write(JsonWriter jsonWriter, RequestConfig value) throws IOException {
            adapter.write(jsonWriter, value);
        }

        @Override
        public RequestConfig read(JsonReader jsonReader) throws IOException {
            return adapter.read(jsonReader);
        }
    }
}
