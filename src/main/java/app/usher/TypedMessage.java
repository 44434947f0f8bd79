/*
 * Converts TypedMessage values, a BeaconActionItem with an integer id and a string type and
 * message, to and from JSON objects keyed "id", "type" and "message" using Gson's streaming API.
 * The nested adapter fetches Gson's Integer and String adapters on first use and caches them. It
 * writes all three names for every non-null object. On reading, it starts from its default fields
 * and overwrites each one found with a non-null value.
 */
package app.usher;

public final class TypedMessage extends BeaconActionItem {
    public TypedMessage(int id, String type, String message) {
        super(id, type, message);
    }

    /**
     * Raw TypeAdapter: write takes Object and casts it to ResultBase and then BeaconActionItem, so
     * values of other types throw ClassCastException.
     */
    public static final class TypedMessageTypeAdapter extends com.google.gson.TypeAdapter {
        public final com.google.gson.Gson gson;

        /**
         * Caches filled on first use. They are volatile so a stored adapter is visible across
         * threads, and a race only repeats the lookup.
         */
        public volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        public volatile com.google.gson.TypeAdapter<String> stringAdapter;

        /**
         * Defaults used by read. For example, {"type":"x"} yields id 0, type x and message null.
         */
        public int defaultId = 0;
        public String defaultType = null;
        public String defaultMessage = null;

        public TypedMessageTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws java.io.IOException {
            // A null action is written as a JSON null.
            ResultBase action = (ResultBase) object;
            if (action == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            BeaconActionItem item = (BeaconActionItem) action;
            // Writes id through the Integer adapter. The string fields below become explicit JSON
            // nulls when unset, so every name is present.
            integerAdapter.write(jsonWriter, item.id);
            jsonWriter.name("type");
            if (item.type == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, item.type);
            }
            jsonWriter.name("message");
            if (item.message == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, item.message);
            }
            jsonWriter.endObject();
        }

        @Override
        public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int defId = this.defaultId;
            String defType = this.defaultType;
            String defMessage = this.defaultMessage;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null for any name, id included, is consumed and keeps the current value.
                // So {"id":null} gives id 0 instead of reaching intValue.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The hash code picks a candidate and equals confirms it. A matched field
                    // reads its value and continues, jumping past skipValue.
                    switch (name.hashCode()) {
                        case 3355:
                            if (name.equals("id")) {
                                com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                                if (integerAdapter == null) {
                                    integerAdapter = this.gson.getAdapter(Integer.class);
                                    this.integerAdapter = integerAdapter;
                                }
                                // A repeated "id" overwrites the earlier one, so the last
                                // occurrence wins.
                                defId = integerAdapter.read(jsonReader).intValue();
                                continue;
                            }
                            break;
                        case 3575610:
                            if (name.equals("type")) {
                                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                defType = stringAdapter.read(jsonReader);
                                continue;
                            }
                            break;
                        case 954925063:
                            if (name.equals("message")) {
                                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                defMessage = stringAdapter.read(jsonReader);
                                continue;
                            }
                            break;
                    }
                    // Skip field value.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // A new instance is built even when no known field was present, holding only the
            // defaults.
            return new TypedMessage(defId, defType, defMessage);
        }
    }
}
