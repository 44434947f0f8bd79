/*
 * Gson serialization for a resource descriptor with a string id, an int type, an int code and a
 * string name. write emits any ResourceDescriptor as a JSON object, storing the type under the key
 * span and the code under colNumber, and read maps those keys back into a new ResourceSpan. The
 * String and Integer delegate adapters are fetched from the Gson instance on first use and cached
 * in volatile fields that write and read share. Fields that are absent or null in the input keep
 * the default fields' values.
 */
package app.usher;

public final class ResourceSpan extends ResourceDescriptor {

    public ResourceSpan(String resourceId, int resourceType, int resourceCode, String
            resourceName) {
        super(resourceId, resourceType, resourceCode, resourceName);
    }

    public static final class ResourceSpanTypeAdapter extends com.google.gson.TypeAdapter {

        public final com.google.gson.Gson gson;
        /**
         * Lazily filled caches; volatile makes a cached adapter visible across threads, and a race
         * only causes a repeat lookup from Gson.
         */
        public volatile com.google.gson.TypeAdapter<String> stringAdapter;
        public volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        /**
         * Starting values for read; changing them changes what later reads produce for missing or
         * null keys.
         */
        public String defaultResourceId = null;
        public int defaultResourceType = 0;
        public int defaultResourceCode = 0;
        public String defaultResourceName = null;

        public ResourceSpanTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object value) throws java.io.IOException {
            // The value must be a ModelBase and a ResourceDescriptor for the casts to pass; null
            // becomes JSON null.
            ModelBase resource = (ModelBase) value;
            if (resource == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("resourceId");
            ResourceDescriptor object = (ResourceDescriptor) resource;
            // A null id is written as an explicit JSON null rather than left out; read treats that
            // the same as a missing key.
            if (object.resourceId == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> string = stringAdapter;
                if (string == null) {
                    string = gson.getAdapter(String.class);
                    this.stringAdapter = string;
                }
                string.write(jsonWriter, object.resourceId);
            }
            // resourceType is stored under span and read maps span back to resourceType, so the
            // two key names must change together.
            jsonWriter.name("span");
            com.google.gson.TypeAdapter<Integer> int__adapter = integerAdapter;
            if (int__adapter == null) {
                int__adapter = gson.getAdapter(Integer.class);
                this.integerAdapter = int__adapter;
            }
            int__adapter.write(jsonWriter, object.resourceType);
            // resourceCode goes out under colNumber, the key read maps back to resourceCode.
            jsonWriter.name("colNumber");
            com.google.gson.TypeAdapter<Integer> int__adapter1 = integerAdapter;
            if (int__adapter1 == null) {
                int__adapter1 = gson.getAdapter(Integer.class);
                this.integerAdapter = int__adapter1;
            }
            int__adapter1.write(jsonWriter, object.resourceCode);
            jsonWriter.name("resourceName");
            if (object.resourceName == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> string1 = stringAdapter;
                if (string1 == null) {
                    string1 = gson.getAdapter(String.class);
                    this.stringAdapter = string1;
                }
                string1.write(jsonWriter, object.resourceName);
            }
            jsonWriter.endObject();
        }


        @Override
        public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            // Consuming the null token leaves the reader on the next value when this object is
            // nested.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String resourceId = defaultResourceId;
            int resourceType = defaultResourceType;
            int resourceCode = defaultResourceCode;
            String resourceName = defaultResourceName;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value keeps the default; e.g. {"span": null} leaves resourceType at
                // defaultResourceType.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "resourceId": {
                        com.google.gson.TypeAdapter<String> string = stringAdapter;
                        if (string == null) {
                            string = gson.getAdapter(String.class);
                            this.stringAdapter = string;
                        }
                        resourceId = string.read(jsonReader);
                        break;
                    }
                    case "span": {
                        com.google.gson.TypeAdapter<Integer> int__adapter = integerAdapter;
                        if (int__adapter == null) {
                            int__adapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = int__adapter;
                        }
                        resourceType = int__adapter.read(jsonReader);
                        break;
                    }
                    case "colNumber": {
                        com.google.gson.TypeAdapter<Integer> int__adapter1 = integerAdapter;
                        if (int__adapter1 == null) {
                            int__adapter1 = gson.getAdapter(Integer.class);
                            this.integerAdapter = int__adapter1;
                        }
                        resourceCode = int__adapter1.read(jsonReader);
                        break;
                    }
                    case "resourceName": {
                        com.google.gson.TypeAdapter<String> string1 = stringAdapter;
                        if (string1 == null) {
                            string1 = gson.getAdapter(String.class);
                            this.stringAdapter = string1;
                        }
                        resourceName = string1.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested structures, so extra
                        // fields don't stop the read.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Absent keys keep the defaults, e.g. {"resourceId": "x", "colNumber": 3} gives ("x",
            // defaultResourceType, 3, defaultResourceName).
            return new ResourceSpan(resourceId, resourceType, resourceCode, resourceName);
        }
    }
}
