/*
 * Serializes a badge id and its list of location entries to and from a JSON object with the keys
 * "badge_id" and "location_data". The nested adapter writes both keys in that order and reads them
 * back in any order, building a BadgeLocationData at the end and skipping unknown keys. Gson
 * sub-adapters for Integer and for List of Location2 are looked up from the Gson passed in on
 * first use and kept in volatile fields for later calls.
 */
package app.usher;

import java.io.IOException;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class BadgeLocationData extends LocationParam {
    public BadgeLocationData(int badgeId, List<Location2> locationData) {
        super(badgeId, locationData);
    }

    public static final class BadgeLocationAdapter extends TypeAdapter {
        /**
         * Starting values for read: a key that is missing or JSON null leaves the result at 0 and
         * null.
         */
        public int badgeId = 0;
        public volatile TypeAdapter<Integer> intAdapter;
        public List<Location2> locationData = null;
        public volatile TypeAdapter<List<Location2>> listAdapter;
        public final Gson gson;

        public BadgeLocationAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            QueryBuilder queryBuilder = (QueryBuilder) object;
            if (queryBuilder == null) {
                jsonWriter.nullValue();
                return;
            }

            jsonWriter.beginObject();
            jsonWriter.name("badge_id");

            TypeAdapter<Integer> intAdapter = this.intAdapter;

            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }

            intAdapter.write(jsonWriter, ((LocationParam) queryBuilder).badgeId);
            jsonWriter.name("location_data");

            List<Location2> list = ((LocationParam) queryBuilder).locationData;

            // A null list is written as an explicit JSON null instead of being handed to the list
            // adapter.
            if (list == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter listAdapter = this.listAdapter;

                if (listAdapter == null) {
                    listAdapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, Location2.class));
                    this.listAdapter = listAdapter;
                }

                listAdapter.write(jsonWriter, ((LocationParam) queryBuilder).locationData);
            }

            jsonWriter.endObject();
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();

            // Locals start from the adapter's defaults and are overwritten only by keys present
            // with non-null values.
            int badgeId = this.badgeId;

            List<Location2> list = this.locationData;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int field = -1;
                    // The hash test narrows the choice, but a field is set only when equals
                    // confirms the exact name, so any other name leaves field at -1 and its value
                    // is skipped.
                    int hash = name.hashCode();

                    if (hash != -1797090828) {
                        if (hash == 2146373431 && name.equals("badge_id")) {
                            field = 0;
                        }
                    } else if (name.equals("location_data")) {
                        field = 1;
                    }

                    if (field == 0) {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            intAdapter = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }

                        // Unboxing assumes a non-null Integer; a JSON null never reaches this line
                        // because it was consumed above.
                        badgeId = ((Integer) intAdapter.read(jsonReader)).intValue();
                    } else if (field != 1) {
                        jsonReader.skipValue();
                    } else {
                        TypeAdapter listAdapter = this.listAdapter;

                        if (listAdapter == null) {
                            listAdapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, Location2.class));
                            this.listAdapter = listAdapter;
                        }

                        list = (List) listAdapter.read(jsonReader);
                    }
                }
            }

            jsonReader.endObject();
            // Example: {"badge_id":3,"other":true} yields badgeId 3 with a null list.
            return new BadgeLocationData(badgeId, list);
        }
    }
}
