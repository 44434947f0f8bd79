/*
 * Converts key/value pairs between Java objects and JSON objects of the form {"key": ..., "value":
 * ...} using Gson's streaming API. KeyValue is a thin subtype of BadgeAdditionInfoItem. Its nested
 * adapter writes an item's two string fields and reads them back into a new KeyValue. It fetches
 * Gson's String adapter on first use and caches it for both directions.
 */
package app.usher;

public final class KeyValue extends BadgeAdditionInfoItem {

    public KeyValue(String key, String value) {
        super(key, value);
    }

    /**
     * Raw TypeAdapter, so write receives Object and casts it; passing a value of another type
     * throws ClassCastException.
     */
    public static final class KeyValueTypeAdapter extends com.google.gson.TypeAdapter {
        public final com.google.gson.Gson gson;
        /**
         * Cached String adapter. It is volatile so a reference stored by one thread is seen by
         * others, and a race only costs an extra lookup.
         */
        public volatile com.google.gson.TypeAdapter<String> stringAdapter;
        /**
         * Starting values for read: a field that is missing from the JSON, or present as null,
         * keeps these values in the result.
         */
        public String defaultKey = null;
        public String defaultValue = null;

        public KeyValueTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws java.io.IOException {
            // A null object is written as a JSON null instead of an empty object.
            BadgeAdditionInfo info = (BadgeAdditionInfo) object;
            if (info == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("key");
            BadgeAdditionInfoItem item = (BadgeAdditionInfoItem) info;
            // Null fields are written as explicit nulls, so both names appear in every non-null
            // output object.
            if (item.key == null) {
                jsonWriter.nullValue();
            } else {
                // Copy the volatile field into a local so it is read once, and fill the cache on
                // first use.
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, item.key);
            }
            jsonWriter.name("value");
            if (item.value == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, item.value);
            }
            jsonWriter.endObject();
        }

        @Override
        public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                String defaultKey = this.defaultKey;

                String defaultValue = this.defaultValue;
                // Fields may come in any order, and a later occurrence of a name overwrites the
                // earlier one, so {"key":"a","key":"b"} yields key b.
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // A JSON null is consumed without touching the local, so the default stays.
                    if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        // The switch on hash code narrows the candidates and equals confirms the
                        // exact name. After a value is read, continue jumps past the skipValue
                        // below.
                        switch (name.hashCode()) {
                            case 106079:
                                if (name.equals("key")) {
                                    com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                                    if (stringAdapter == null) {
                                        stringAdapter = this.gson.getAdapter(String.class);
                                        this.stringAdapter = stringAdapter;
                                    }
                                    defaultKey = stringAdapter.read(jsonReader);
                                    continue;
                                }
                                break;
                            case 111972721:
                                if (name.equals("value")) {
                                    com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                                    if (stringAdapter == null) {
                                        stringAdapter = this.gson.getAdapter(String.class);
                                        this.stringAdapter = stringAdapter;
                                    }
                                    defaultValue = stringAdapter.read(jsonReader);
                                    continue;
                                }
                                break;
                        }
                        // Unknown names have their value discarded so the reader stays in step.
                        // This includes names whose hash matches but whose text does not.
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return new KeyValue(defaultKey, defaultValue);
            }
        }
    }
}
