/*
 * Wraps a list of cloud server instances and provides a Gson adapter that maps it to and from a
 * JSON object with a single cloudServerList field. Writing emits JSON null for a null model and an
 * explicit null value for a null list. Reading skips unknown and null-valued fields and builds a
 * new CloudServerList on every non-null object. The list element adapter is fetched from Gson on
 * first use and kept in a volatile field shared by reads and writes.
 */
package app.usher;

import java.util.List;

public final class CloudServerList extends GoogleDriveServerUrlWrapper {


    public CloudServerList(List<CloudServerInstance> cloudServerList) {
        super((List) cloudServerList);
    }

    public static final class CloudServerListTypeAdapter extends com.google.gson.TypeAdapter {
        public final com.google.gson.Gson gson;
        public volatile com.google.gson.TypeAdapter<List<CloudServerInstance>> listAdapter;
        /**
         * Starting value for each read; when the JSON lacks the field or holds null there, the
         * result wraps this null.
         */
        public List<CloudServerInstance> defaultCloudServerList = null;

        public CloudServerListTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws java.io.IOException {
            ServerListModel serverList = (ServerListModel) object;
            if (serverList == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("cloudServerList");
            GoogleDriveServerUrlWrapper wrapper = (GoogleDriveServerUrlWrapper) serverList;
            if (wrapper.cloudServerList == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    this.listAdapter = listAdapter = gson.getAdapter(com.google.gson.reflect
                            .TypeToken.getParameterized(List.class, CloudServerInstance.class));
                }
                listAdapter.write(jsonWriter, wrapper.cloudServerList);
            }
            jsonWriter.endObject();
        }

        @Override public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            // A top-level JSON null yields a null model rather than a wrapper around an empty
            // list.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<CloudServerInstance> defaultCloudServerList = this.defaultCloudServerList;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null-valued fields are consumed and ignored, keeping the default; for example
                // {"cloudServerList": null} reads as a wrapper around null.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "cloudServerList": {
                        com.google.gson.TypeAdapter listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            this.listAdapter = listAdapter = gson.getAdapter(com.google.gson.reflect
                                    .TypeToken.getParameterized(List.class, CloudServerInstance.class));
                        }
                        defaultCloudServerList = (List) listAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown names are skipped along with their whole value, including nested
                        // objects and arrays.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new CloudServerList(defaultCloudServerList);
        }
    }
}
