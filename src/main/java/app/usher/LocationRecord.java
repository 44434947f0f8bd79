/*
 * Converts location fixes to and from a JSON object with the keys latitude, longitude and
 * time_stamp, using a Gson TypeAdapter nested in the model class. write reads the three values
 * through Location2's getters and emits them in a fixed order. read accepts the keys in any order,
 * ignores unknown keys and null values, and builds a LocationRecord from what it found. Fields
 * missing from the JSON take the adapter's default fields, which start at zero. The Double and
 * Long delegate adapters are fetched from Gson on first use and cached in volatile fields, and
 * latitude and longitude share the one Double adapter.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class LocationRecord extends BaseLocationData {
    /**
     * Arguments are latitude, longitude and time stamp, the order that read passes them in.
     */
    public LocationRecord(double param1Double1, double param1Double2, long param1Long) {
        super(param1Double1, param1Double2, param1Long);
    }

    public static final class Adapter extends TypeAdapter {
        public final Gson gson;

        /**
         * Shared by latitude and longitude in both directions. It is looked up on first use and
         * cached, and it is volatile so other threads see the stored adapter.
         */
        public volatile TypeAdapter<Double> doubleAdapter;

        public volatile TypeAdapter<Long> longAdapter;

        /**
         * read copies these defaults into its locals before the loop, so an empty object gives a
         * record at latitude 0.0, longitude 0.0 and time stamp 0.
         */
        public double defaultLatitude = 0.0;

        public double defaultLongitude = 0.0;

        public long defaultTimeStamp = 0L;

        public Adapter(Gson param1Gson) {
            this.gson = param1Gson;
        }

        @Override
        public void write(JsonWriter param1JsonWriter, Object param1Object) throws IOException {
            // The cast runs before the null check, so null passes the cast and is written as a
            // JSON null; a value of any other type throws ClassCastException.
            Location2 location = (Location2) param1Object;
            if (location == null) {
                param1JsonWriter.nullValue();
            } else {
                param1JsonWriter.beginObject();
                param1JsonWriter.name("latitude");
                TypeAdapter<Double> typeAdapter = this.doubleAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Double.class);
                    this.doubleAdapter = typeAdapter;
                }
                typeAdapter.write(param1JsonWriter, Double.valueOf(location.getLatitude()));
                param1JsonWriter.name("longitude");
                // Reads the cached field again; the latitude step has just filled it, so
                // getAdapter is normally skipped here.
                TypeAdapter<Double> typeAdapter1 = this.doubleAdapter;
                if (typeAdapter1 == null) {
                    typeAdapter1 = this.gson.getAdapter(Double.class);
                    this.doubleAdapter = typeAdapter1;
                }
                typeAdapter1.write(param1JsonWriter, Double.valueOf(location.getLongitude()));
                // The JSON key uses an underscore, time_stamp, unlike the getter's name.
                param1JsonWriter.name("time_stamp");
                TypeAdapter<Long> typeAdapter2 = this.longAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(Long.class);
                    this.longAdapter = typeAdapter2;
                }
                typeAdapter2.write(param1JsonWriter, Long.valueOf(location.getTimeStamp()));
                param1JsonWriter.endObject();
            }
        }

        @Override
        public Object read(JsonReader param1JsonReader) throws IOException {
            if (param1JsonReader.peek() == JsonToken.NULL) {
                param1JsonReader.nextNull();
                return null;
            }
            param1JsonReader.beginObject();
            // The key names are held in locals for the equals checks in the switch below.
            String str1 = "time_stamp";
            String str2 = "longitude";
            String str3 = "latitude";
            double latitude = this.defaultLatitude;
            double longitude = this.defaultLongitude;
            long timeStamp = this.defaultTimeStamp;
            while (param1JsonReader.hasNext()) {
                String nextName = param1JsonReader.nextName();
                // A null value is consumed and the local keeps its default, for known and unknown
                // keys alike.
                if (param1JsonReader.peek() == JsonToken.NULL) {
                    param1JsonReader.nextNull();
                } else {
                    byte b = -1;
                    // hashCode narrows the name to one candidate and equals confirms it; b stays
                    // -1 when neither matches.
                    switch (nextName.hashCode()) {
                        default:
                            break;
                        case 1135963089:
                            if (nextName.equals(str1)) {
                                b = 2;
                                break;
                            }
                            break;
                        case 137365935:
                            if (nextName.equals(str2)) {
                                b = 1;
                                break;
                            }
                            break;
                        case -1439978388:
                            if (nextName.equals(str3)) {
                                b = 0;
                                break;
                            }
                            break;
                    }
                    // b 0 sets latitude, b 1 sets longitude and b 2 sets the time stamp. The value
                    // of any other key is skipped. A key that appears twice keeps the last value
                    // read.
                    if (b == 0) {
                        TypeAdapter<Double> typeAdapter = this.doubleAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = typeAdapter;
                        }
                        latitude = ((Double) typeAdapter.read(param1JsonReader)).doubleValue();
                    } else if (b != 1) {
                        if (b != 2) {
                            param1JsonReader.skipValue();
                        } else {
                            TypeAdapter<Long> typeAdapter = this.longAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = typeAdapter;
                            }
                            timeStamp = ((Long) typeAdapter.read(param1JsonReader)).longValue();
                        }
                    } else {
                        TypeAdapter<Double> typeAdapter = this.doubleAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = typeAdapter;
                        }
                        longitude = ((Double) typeAdapter.read(param1JsonReader)).doubleValue();
                    }
                }
            }
            // The loop has read every key, so the reader is at the closing brace that endObject
            // expects.
            param1JsonReader.endObject();
            return new LocationRecord(latitude, longitude, timeStamp);
        }
    }
}
