/*
 * Converts key resources between Java objects and JSON objects of the form {"resource_name": ...,
 * "resource_id": ...} using Gson. Writing casts the value to KeyResourceBase and emits both keys
 * whether or not they are null. Reading collects the two strings, ignoring unknown keys and null
 * values, and builds an AutoValue_Resource. One String delegate adapter, fetched lazily from Gson,
 * serves both keys.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_Resource extends KeyResourceBase {

    public static final class ResourceTypeAdapter extends TypeAdapter {
        /**
         * Cached on first use by either key; volatile so other threads see the cached reference.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public final Gson gson;
        /**
         * Starting values for read(), null unless changed, so a missing or null key gives a null
         * component in the result.
         */
        public String resourceName = null;
        public String resourceId = null;

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            // The casts to KeyResource and then KeyResourceBase mean a non-null argument must be a
            // KeyResourceBase.
            KeyResource keyResource = (KeyResource) object;
            if (keyResource == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("resource_name");
                KeyResourceBase resource = (KeyResourceBase) keyResource;
                // A null component still writes its key with a JSON null, so the output always
                // holds both keys.
                if (resource.resourceName == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter nameAdapter = stringAdapter;
                    if (nameAdapter == null) {
                        nameAdapter = gson.getAdapter(String.class);
                        stringAdapter = nameAdapter;
                    }
                    nameAdapter.write(jsonWriter, resource.resourceName);
                }
                jsonWriter.name("resource_id");
                if (resource.resourceId == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter idAdapter = this.stringAdapter;
                    if (idAdapter == null) {
                        idAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = idAdapter;
                    }
                    idAdapter.write(jsonWriter, resource.resourceId);
                }
                jsonWriter.endObject();
            }
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String resourceName = this.resourceName;
            String resourceId = this.resourceId;
            while (reader.hasNext()) {
                String key = reader.nextName();
                // A JSON null is consumed and skipped here, so "resource_id": null leaves
                // resourceId at its starting value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (key) {
                    case "resource_name":
                        TypeAdapter nameAdapter = stringAdapter;
                        if (nameAdapter == null) {
                            nameAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = nameAdapter;
                        }
                        resourceName = (String) nameAdapter.read(reader);
                        break;
                    case "resource_id":
                        TypeAdapter idAdapter = stringAdapter;
                        if (idAdapter == null) {
                            idAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = idAdapter;
                        }
                        resourceId = (String) idAdapter.read(reader);
                        break;
                    // Any other key has its value skipped whole, nested structures included.
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_Resource(resourceName, resourceId);
        }

        public ResourceTypeAdapter(Gson gson) {
            this.gson = gson;
        }
    }

    public AutoValue_Resource(String resourceName, String resourceId) {
        super(resourceName, resourceId);
    }
}
