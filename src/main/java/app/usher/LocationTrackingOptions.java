/*
 * Gson serialization for location tracking options: a minimum time interval, a minimum distance
 * and an always-tracking flag. write emits the three fields of any LocationTrackingParam as a JSON
 * object, and read turns such an object back into a new LocationTrackingOptions. The Integer and
 * Boolean delegate adapters are fetched from the Gson instance on first use and cached in volatile
 * fields that write and read share. Fields that are absent or null in the input take the values of
 * defaultInterval, defaultDistance and defaultEnabled.
 */
package app.usher;

public final class LocationTrackingOptions extends LocationTrackingParam {

    public LocationTrackingOptions(int minimumTimeInternal, int minimumDistance,
                                   boolean alwaysTrackingLocation) {
        super(minimumTimeInternal, minimumDistance, alwaysTrackingLocation);
    }

    public static final class LocationTrackingOptionsTypeAdapter extends com.google.gson.TypeAdapter {

        public final com.google.gson.Gson gson;
        /**
         * Lazily filled caches; volatile makes a value cached by one thread visible to others, and
         * two threads that both see null each fetch an adapter, with the last write kept.
         */
        public volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        public volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;
        /**
         * Read copies these into its locals first, but then overwrites them with the three fields
         * below, so these values never reach the result.
         */
        public int default_minimumTime = 0;
        public int default_minimumDistance = 0;
        public boolean default_alwaysTrackingLocation = false;
        // The same three defaults under the names the SDK adapter factory sets them by.
        public int defaultInterval = 0;
        public int defaultDistance = 0;
        public boolean defaultEnabled = false;

        public LocationTrackingOptionsTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }


        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object value) throws java.io.IOException {
            // The value must be both an ExpiringSettings and a LocationTrackingParam for the two
            // casts to pass; a null value is written as JSON null.
            ExpiringSettings object = (ExpiringSettings) value;
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys written here are the same keys read switches on, so written output reads back
            // into the same three values.
            jsonWriter.name("minimumTimeInternal");
            com.google.gson.TypeAdapter<Integer> int__adapter = integerAdapter;
            if (int__adapter == null) {
                int__adapter = gson.getAdapter(Integer.class);
                this.integerAdapter = int__adapter;
            }
            LocationTrackingParam params = (LocationTrackingParam) object;
            int__adapter.write(jsonWriter, params.minimumTimeInternal);
            jsonWriter.name("minimumDistance");
            // Both integer fields share the one integerAdapter cache, so after the first lookup
            // this one normally finds it already set.
            com.google.gson.TypeAdapter<Integer> int__adapter1 = integerAdapter;
            if (int__adapter1 == null) {
                int__adapter1 = gson.getAdapter(Integer.class);
                this.integerAdapter = int__adapter1;
            }
            int__adapter1.write(jsonWriter, params.minimumDistance);
            jsonWriter.name("alwaysTrackingLocation");
            com.google.gson.TypeAdapter<Boolean> boolean_adapter = booleanAdapter;
            if (boolean_adapter == null) {
                boolean_adapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = boolean_adapter;
            }
            boolean_adapter.write(jsonWriter, Boolean.valueOf(params.alwaysTrackingLocation));
            jsonWriter.endObject();
        }


        @Override
        public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            // Consuming the null token keeps the reader positioned on the next value when this
            // object is nested in a larger document.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int minimumTimeInternal = default_minimumTime;
            int minimumDistance = default_minimumDistance;
            boolean alwaysTrackingLocation = default_alwaysTrackingLocation;
            // The SDK adapter factory's default, under its name, is what read starts from.
            minimumTimeInternal = defaultInterval;
            minimumDistance = defaultDistance;
            alwaysTrackingLocation = defaultEnabled;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null field value is consumed and ignored, so that field keeps its default;
                // e.g. {"minimumDistance": null} yields defaultDistance.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "minimumTimeInternal": {
                        com.google.gson.TypeAdapter<Integer> int__adapter = integerAdapter;
                        if (int__adapter == null) {
                            int__adapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = int__adapter;
                        }
                        minimumTimeInternal = int__adapter.read(jsonReader);
                        break;
                    }
                    case "minimumDistance": {
                        com.google.gson.TypeAdapter<Integer> int__adapter1 = integerAdapter;
                        if (int__adapter1 == null) {
                            int__adapter1 = gson.getAdapter(Integer.class);
                            this.integerAdapter = int__adapter1;
                        }
                        minimumDistance = int__adapter1.read(jsonReader);
                        break;
                    }
                    case "alwaysTrackingLocation": {
                        com.google.gson.TypeAdapter<Boolean> boolean_adapter = booleanAdapter;
                        if (boolean_adapter == null) {
                            boolean_adapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = boolean_adapter;
                        }
                        // The null check above means a JSON null never reaches this unboxing.
                        alwaysTrackingLocation = boolean_adapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, nested objects or arrays included, so
                        // extra fields in the input don't stop the read.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Absent keys keep their defaults, e.g. {"minimumTimeInternal": 30} gives (30,
            // defaultDistance, defaultEnabled).
            return new LocationTrackingOptions(minimumTimeInternal, minimumDistance,
                    alwaysTrackingLocation);
        }
    }
}
