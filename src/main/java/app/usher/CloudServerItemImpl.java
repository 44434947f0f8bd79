/*
 * Concrete server item plus a Gson adapter that turns it into and out of a JSON object with "url"
 * and "selected" keys. The adapter fetches Gson's String and Boolean adapters on first use and
 * keeps them in volatile fields for later calls. Reading starts from the adapter's own url and
 * selected fields as defaults, overwrites them from matching keys, and builds a new
 * CloudServerItemImpl.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class CloudServerItemImpl extends CloudServerItem {
    public CloudServerItemImpl(String serverUrl, boolean selected) {
        super(serverUrl, selected);
    }

    public static final class CloudServerItemAdapter extends TypeAdapter<UsherEmptyBase> {
        public final Gson gson;

        /**
         * Defaults for read. A key that is absent or JSON null keeps these values, so an object
         * without a usable "url" reaches the constructor with null and fails with its
         * NullPointerException.
         */
        public String url = null;
        public boolean selected = false;

        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;

        public CloudServerItemAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, UsherEmptyBase object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("url");
            CloudServerItem item = (CloudServerItem) object;

            if (item.serverUrl == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local so the null check and the write use
                // the same adapter; concurrent first calls may each fetch and store one.
                TypeAdapter<String> localAdapter = stringAdapter;
                if (localAdapter == null) {
                    stringAdapter = localAdapter = gson.getAdapter(String.class);
                }
                localAdapter.write(jsonWriter, item.serverUrl);
            }

            jsonWriter.name("selected");
            TypeAdapter<Boolean> localAdapter = booleanAdapter;
            if (localAdapter == null) {
                booleanAdapter = localAdapter = gson.getAdapter(Boolean.class);
            }
            localAdapter.write(jsonWriter, item.selected);
            jsonWriter.endObject();
        }

        @Override
        public UsherEmptyBase read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and mapped to a null item, not an exception.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            String url = this.url;
            boolean selected = this.selected;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // Null values are consumed and skipped so the defaults stay; a null "selected"
                // would otherwise fail when the Boolean is unboxed into the boolean.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "url": {
                        TypeAdapter<String> localAdapter = stringAdapter;
                        if (localAdapter == null) {
                            stringAdapter = localAdapter = gson.getAdapter(String.class);
                        }
                        url = localAdapter.read(jsonReader);
                        break;
                    }
                    case "selected": {
                        TypeAdapter<Boolean> localAdapter = booleanAdapter;
                        if (localAdapter == null) {
                            booleanAdapter = localAdapter = gson.getAdapter(Boolean.class);
                        }
                        selected = localAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, nested objects and arrays included, so extra
                    // fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new CloudServerItemImpl(
                    url, selected
            );
        }
    }
}
