/*
 * Converts time zone schedules to and from JSON with Gson's streaming API.
 * TimeZoneScheduleAdapter.write takes the zone and the list of items from a TimeRestriction and
 * emits them under time_zone and weekly. read parses those keys, keeps defaults for keys that are
 * missing or null, and builds a new TimeZoneSchedule. A String adapter and an adapter for a List
 * of GeoUtils.GeoBounds are fetched from the shared Gson on first use and cached in volatile
 * fields.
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

/**
 * Time Zone Schedule bean
 */
public final class TimeZoneSchedule extends TimeRestrictionEntity {

    /**
     * Time Zone Schedule bean
     */
    public TimeZoneSchedule(String timeZone, List<GeoUtils.GeoBounds> weekly) {
        super(timeZone, weekly);
    }

    /**
     * Typed over GeoUtils.GeoRegion, but write casts each non-null value to TimeRestriction, so
     * only such objects can be written; read returns either a TimeZoneSchedule or null.
     */
    public static final class TimeZoneScheduleAdapter extends TypeAdapter<GeoUtils.GeoRegion> {

        public final Gson gson;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * TypeToken.getParameterized keeps the element type, so Gson picks the adapter for
         * GeoUtils.GeoBounds instead of reading entries as generic maps.
         */
        public volatile TypeAdapter<List<GeoUtils.GeoBounds>> listAdapter;
        public String timeZone = null;
        /**
         * These are the defaults for read: a missing or null time_zone or weekly key leaves the
         * matching constructor argument null.
         */
        public List<GeoUtils.GeoBounds> weekly = null;

        public TimeZoneScheduleAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, GeoUtils.GeoRegion object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("time_zone");
            if (((TimeRestriction) object).timeZone == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, ((TimeRestriction) object).timeZone);
            }
            jsonWriter.name("weekly");
            // The item list is written under the key weekly. A null list becomes an explicit JSON
            // null, so both keys are always present.
            if (((TimeRestriction) object).timeRestrictionItems == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<GeoUtils.GeoBounds>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    // The cast is unchecked because getAdapter with a TypeToken of unknown type
                    // returns TypeAdapter<?>. It holds because the token describes exactly a List
                    // of GeoBounds.
                    listAdapter = (TypeAdapter<List<GeoUtils.GeoBounds>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, GeoUtils.GeoBounds.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, ((TimeRestriction) object).timeRestrictionItems);
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public GeoUtils.GeoRegion read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Start from the default values
            String timeZone = this.timeZone;
            List<GeoUtils.GeoBounds> weekly = this.weekly;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit JSON null is consumed without assignment, so
                // {"time_zone":null,"weekly":[]} yields a null zone and an empty list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (name) {
                        case "time_zone":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            timeZone = stringAdapter.read(jsonReader);
                            break;
                        case "weekly":
                            TypeAdapter<List<GeoUtils.GeoBounds>> listAdapter = this.listAdapter;
                            if (listAdapter == null) {
                                listAdapter = (TypeAdapter<List<GeoUtils.GeoBounds>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, GeoUtils.GeoBounds.class));
                                this.listAdapter = listAdapter;
                            }
                            weekly = listAdapter.read(jsonReader);
                            break;
                        default:
                            // An unknown key is skipped together with its whole value, nested
                            // structures included.
                            jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Key order does not matter, and a later duplicate key overwrites an earlier one
            // because each case reassigns its local.
            return new TimeZoneSchedule(timeZone, weekly);
        }
    }
}
