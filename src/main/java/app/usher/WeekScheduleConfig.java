/*
 * Weekly time window model, holding week days with start and end times, plus its Gson adapter. The
 * adapter maps the JSON names week_days, start_time and end_time onto the three fields, keeps
 * defaults for absent or null values, and skips unknown names. Writing always emits all three
 * names, with explicit nulls for null fields. The adapters for a list of Integer and for String
 * are fetched lazily from the Gson instance and cached in volatile fields.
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

public final class WeekScheduleConfig extends TimeRestrictionItemData {

    public WeekScheduleConfig(List<Integer> weekDays, String startTime, String endTime) {
        super(weekDays, startTime, endTime);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {
        public volatile TypeAdapter<List<Integer>> listAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Start values for fields that are absent or null in the JSON; all three begin as null.
         */
        public List<Integer> defaultWeekDays = null;
        public String defaultStartTime = null;
        public String defaultEndTime = null;
        public final Gson gson;

        @Override
        public Object read(JsonReader reader) throws IOException {
            WeekScheduleConfig config;
            // A JSON null yields a null config instead of an object.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                config = null;
            } else {
                reader.beginObject();
                List weekDays = this.defaultWeekDays;
                String startTime = this.defaultStartTime;
                String endTime = this.defaultEndTime;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // Null values are consumed and the default kept; for example a null start_time
                    // with a set end_time gives the default start time and the read end time.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    // Sorts the name into 0 for week_days, 1 for start_time, 2 for end_time or -1
                    // otherwise; each hash comparison is paired with an equals check on the name
                    // it selects, so a different name that shares a hash still gets -1.
                    int index = -1;
                    int hashCode = name.hashCode();
                    if (hashCode != -2105810494) {
                        if (hashCode != -1573145462) {
                            if (hashCode == 1725551537 && name.equals("end_time")) {
                                index = 2;
                            }
                        } else if (name.equals("start_time")) {
                            index = 1;
                        }
                    } else if (name.equals("week_days")) {
                        index = 0;
                    }
                    // The nested checks run from the inside out: -1 skips the value, 2 reads
                    // end_time, 1 reads start_time, and 0 falls through to the list read at the
                    // bottom.
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                reader.skipValue();
                                continue;
                            }
                            TypeAdapter stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            endTime = (String) stringAdapter.read(reader);
                            continue;
                        }
                        TypeAdapter stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        startTime = (String) stringAdapter.read(reader);
                        continue;
                    }
                    TypeAdapter listAdapter = this.listAdapter;
                    if (listAdapter == null) {
                        // The parameterized type keeps the element type Integer, so an array such
                        // as [1, 5] reads as a list of Integer values.
                        listAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                        this.listAdapter = listAdapter;
                    }
                    // No continue is needed because this is the last statement of the loop body.
                    weekDays = (List) listAdapter.read(reader);
                }
                // Consumes the closing brace so the reader ends after this object.
                reader.endObject();
                config = new WeekScheduleConfig(weekDays, startTime, endTime);
            }
            return config;
        }

        @Override
        public void write(JsonWriter writer, Object o) throws IOException {
            // The value is read through TimeRestrictionItem fields; an object of another type
            // fails the cast with ClassCastException.
            GeoUtils.GeoBounds schedule = (GeoUtils.GeoBounds) o;
            if (schedule == null) {
                writer.nullValue();
            } else {
                writer.beginObject();
                writer.name("week_days");
                TimeRestrictionItem item = (TimeRestrictionItem) schedule;
                // A null days list writes an explicit null, so week_days is always present in the
                // output.
                if (item.days == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter listAdapter = this.listAdapter;
                    if (listAdapter == null) {
                        listAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                        this.listAdapter = listAdapter;
                    }
                    listAdapter.write(writer, item.days);
                }
                writer.name("start_time");
                if (item.startTime == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    stringAdapter.write(writer, item.startTime);
                }
                writer.name("end_time");
                if (item.endTime == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    stringAdapter.write(writer, item.endTime);
                }
                writer.endObject();
            }
        }

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }
    }

    /**
     * WeekScheduleConfig's adapter under the name the SDK adapter factory builds it by; reads and
     * writes through {@link GsonTypeAdapter}.
     */
    public static final class WeekScheduleConfigAdapter extends DelegatingTypeAdapter {
        /**
         * Each instance creates its own GsonTypeAdapter over the given Gson, so adapter caches are
         * not shared between instances.
         */
        public WeekScheduleConfigAdapter(Gson gson) {
            super(new GsonTypeAdapter(gson));
        }
    }
}
