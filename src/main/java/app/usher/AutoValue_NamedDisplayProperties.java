/*
 * Converts a two-string value to and from a JSON object with the keys name and displayProperties,
 * using Gson streaming. read fills each field from its key, starting from the adapter's default
 * values, and builds the concrete value class. write always emits both keys and writes JSON null
 * for an absent field. Both directions share one String adapter, which is fetched from the Gson
 * instance on first use and then kept.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_NamedDisplayProperties extends BaseNamedDisplayProperties {
    public AutoValue_NamedDisplayProperties(String name, String displayProperties) {
        super(name, displayProperties);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NamedDisplayProperties> {
        /**
         * Cached on first use by read or write and shared by both properties. It is volatile so a
         * thread sees an adapter another thread stored; a race only means fetching it twice.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Starting values for read: a key that is absent or holds JSON null leaves its field at
         * this value.
         */
        public String defaultName = null;
        public String defaultDisplayProperties = null;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public NamedDisplayProperties read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String name = defaultName;
            String displayProperties = defaultDisplayProperties;
            while (in.hasNext()) {
                String key = in.nextName();
                // A JSON null is consumed and ignored, so {"name": null} keeps defaultName rather
                // than assigning null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (key) {
                    case "name": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        name = adapter.read(in);
                        break;
                    }
                    case "displayProperties": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        displayProperties = adapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped whole, nested objects included, so extra fields do
                    // not break parsing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // Example: {"name":"A","x":5} gives name A, while displayProperties stays at its
            // default.
            return new AutoValue_NamedDisplayProperties(name, displayProperties);
        }

        @Override
        public void write(JsonWriter out, NamedDisplayProperties object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("name");
            // The value must be the base class that carries the fields; any other
            // NamedDisplayProperties fails this cast.
            BaseNamedDisplayProperties properties = (BaseNamedDisplayProperties) object;
            if (properties.name == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, properties.name);
            }
            out.name("displayProperties");
            if (properties.displayProperties == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, properties.displayProperties);
            }
            out.endObject();
        }
    }
}
