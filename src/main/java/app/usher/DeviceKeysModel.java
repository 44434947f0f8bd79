/*
 * Concrete KeyColumnSettings holding a list of keys, plus a Gson adapter that writes and reads it
 * as a JSON object with a single keys entry. The adapter is typed over BaseRequestTask. Write
 * casts each non-null value to KeyColumnSettings, and read always returns a DeviceKeysModel. The
 * list delegate is fetched once from Gson for List<AbstractHolder2> and cached in a volatile field
 * that both directions share.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class DeviceKeysModel extends KeyColumnSettings {

    public DeviceKeysModel(List<AbstractHolder2> keys) {
        super(keys);
    }

    public static final class KeysTypeAdapter extends TypeAdapter<BaseRequestTask> {

        public final Gson gson;
        /**
         * Filled on first use. The getAdapter result is cast to the parameterized type because
         * TypeToken.getParameterized returns TypeToken<?>.
         */
        public volatile TypeAdapter<List<AbstractHolder2>> listAdapter;

        /**
         * Used when keys is absent or null in the JSON. It is public, mutable and null by default,
         * so such input yields a model with null keys.
         */
        public List<AbstractHolder2> defaultKeys = null;

        public KeysTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, BaseRequestTask object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("keys");
            // The cast requires the value to be a KeyColumnSettings; a different BaseRequestTask
            // throws ClassCastException after the name is written.
            KeyColumnSettings settings = (KeyColumnSettings) object;
            // Null keys are written as JSON null, or the name is dropped as well when the writer
            // does not serialize nulls.
            if (settings.keys == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile cache once, fetches from Gson only if it is empty, then
                // stores the adapter for later calls.
                TypeAdapter<List<AbstractHolder2>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    listAdapter = (TypeAdapter<List<AbstractHolder2>>) gson.getAdapter(TypeToken.getParameterized(List.class, AbstractHolder2.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, settings.keys);
            }
            jsonWriter.endObject();
        }

        @Override
        public BaseRequestTask read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<AbstractHolder2> keys = this.defaultKeys;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so keys keeps its fallback.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "keys": {
                        TypeAdapter<List<AbstractHolder2>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            listAdapter = (TypeAdapter<List<AbstractHolder2>>) gson.getAdapter(TypeToken.getParameterized(List.class, AbstractHolder2.class));
                            this.listAdapter = listAdapter;
                        }
                        // Elements are decoded by Gson's adapter for AbstractHolder2; a value that
                        // is not a JSON array makes the list delegate throw.
                        keys = listAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown names are skipped along with their whole value; if keys appears
                    // twice, the last one wins.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The list read from the JSON goes straight to the superclass; an empty object gives a
            // model whose keys is the fallback.
            return new DeviceKeysModel(keys);
        }

   }

}
