/*
 * Gson value class and stream adapter for a location condition with latitude, name, radius, unit,
 * length and longitude. write emits these six keys as one JSON object, writing a null name or unit
 * as an explicit null. read takes the keys in any order, skips unknown keys and null values, and
 * fills each value that is not read from a field default before building a LocationRadius.
 * Delegate adapters for Double, String, Float and Integer are fetched from the Gson instance on
 * first use and cached in volatile fields.
 */
package app.usher;

public final class LocationRadius extends LocationConditionEntity {
    public LocationRadius(
            double latitude,
            java.lang.String name,
            float radius,
            java.lang.String unit,
            int length,
            double longitude) {
        // All six values pass in the same order to LocationConditionEntity.
        super(latitude, name, radius, unit, length, longitude);
    }

    public static final class LocationRadiusAdapter extends com.google.gson.TypeAdapter {
        /**
         * latitudeAdapter is the Double adapter for both latitude and longitude, and stringAdapter
         * serves both name and unit. If two threads race to fill a field, the only cost is a
         * repeated lookup.
         */
        public volatile com.google.gson.TypeAdapter<java.lang.Double> latitudeAdapter;
        public volatile com.google.gson.TypeAdapter<java.lang.String> stringAdapter;
        public volatile com.google.gson.TypeAdapter<java.lang.Float> floatAdapter;
        public volatile com.google.gson.TypeAdapter<java.lang.Integer> intAdapter;

        public final com.google.gson.Gson gson;
        /**
         * Defaults read uses for keys that are missing or null: zero for the numbers and null for
         * the strings.
         */
        public double latitude = 0.0d;
        public java.lang.String name = null;
        public float radius = 0.0f;
        public java.lang.String unit = null;
        public int length = 0;
        public double longitude = 0.0d;

        public LocationRadiusAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object o) throws java.io.IOException {
            // A null value is written as JSON null rather than as an object.
            if (o == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("latitude");
            // Copies the volatile field to a local, so the check and the use see the same adapter.
            com.google.gson.TypeAdapter<java.lang.Double> latitudeAdapter = this.latitudeAdapter;
            if (latitudeAdapter == null) {
                this.latitudeAdapter = latitudeAdapter = gson.getAdapter(Double.class);
            }
            // The value must be a LocationConditionEntity, or the cast throws ClassCastException.
            LocationConditionEntity object = (LocationConditionEntity) o;
            // The primitive double is boxed for the Double adapter. Primitives cannot be null, so
            // these keys are always written with a value.
            latitudeAdapter.write(jsonWriter, object.latitude);
            jsonWriter.name("name");
            // name can be null, so it is written as an explicit null and the key stays present.
            if (object.name == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.name);
            }
            jsonWriter.name("radius");
            com.google.gson.TypeAdapter<java.lang.Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            floatAdapter.write(jsonWriter, object.radius);
            jsonWriter.name("unit");
            // unit gets the same null handling as name and reuses the String adapter.
            if (object.unit == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.unit);
            }
            jsonWriter.name("length");
            // Integer adapter for length, fetched only once.
            com.google.gson.TypeAdapter<java.lang.Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            intAdapter.write(jsonWriter, object.length);
            jsonWriter.name("longitude");
            // longitude reuses the Double adapter fetched for latitude.
            com.google.gson.TypeAdapter<java.lang.Double> latitudeAdapter2 = this.latitudeAdapter;
            if (latitudeAdapter2 == null) {
                this.latitudeAdapter = latitudeAdapter2 = gson.getAdapter(Double.class);
            }
            latitudeAdapter2.write(jsonWriter, object.longitude);
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings({"unchecked", "Unused"})
        public Object read(com.google.gson.stream.JsonReader __cursor) throws java.io.IOException {
            // A top-level JSON null returns null, not a LocationRadius filled with defaults.
            if (__cursor.peek() == com.google.gson.stream.JsonToken.NULL) {
                __cursor.nextNull();
                return null;
            }
            __cursor.beginObject();
            // Each local starts from its field default and changes only if its key appears.
            double latitude = this.latitude;
            java.lang.String name = this.name;
            float radius = this.radius;
            java.lang.String unit = this.unit;
            int length = this.length;
            double longitude = this.longitude;
            while (__cursor.hasNext()) {
                final String _name = __cursor.nextName();
                // A null value for any key keeps that key's default. For example, {"radius":null}
                // leaves radius at 0.0.
                if (__cursor.peek() == com.google.gson.stream.JsonToken.NULL) {
                    __cursor.nextNull();
                    continue;
                }
                // Keys are matched by name, so the order in the JSON does not matter, and a
                // repeated key keeps its last value.
                switch (_name) {
                    case "latitude": {
                        com.google.gson.TypeAdapter<java.lang.Double> latitudeAdapter = this.latitudeAdapter;
                        if (latitudeAdapter == null) {
                            this.latitudeAdapter = latitudeAdapter = gson.getAdapter(Double.class);
                        }
                        // Unboxing is safe here, because null values were already skipped.
                        latitude = latitudeAdapter.read(__cursor);
                        continue;
                    }
                    case "name": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        name = stringAdapter.read(__cursor);
                        continue;
                    }
                    case "radius": {
                        com.google.gson.TypeAdapter<java.lang.Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        radius = floatAdapter.read(__cursor);
                        continue;
                    }
                    case "unit": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        unit = stringAdapter.read(__cursor);
                        continue;
                    }
                    case "length": {
                        com.google.gson.TypeAdapter<java.lang.Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        // The Integer adapter's value is unboxed into the int length.
                        length = intAdapter.read(__cursor);
                        continue;
                    }
                    case "longitude": {
                        com.google.gson.TypeAdapter<java.lang.Double> latitudeAdapter2 = this.latitudeAdapter;
                        if (latitudeAdapter2 == null) {
                            this.latitudeAdapter = latitudeAdapter2 = gson.getAdapter(Double.class);
                        }
                        // Decodes longitude with the same Double adapter as latitude.
                        longitude = latitudeAdapter2.read(__cursor);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped, so extra fields in the JSON do not stop
                        // parsing.
                        __cursor.skipValue();
                    }
                }
            }
            __cursor.endObject();
            // Example: {"name":"x","radius":2.5} yields LocationRadius(0.0, "x", 2.5f, null, 0,
            // 0.0).
            return new LocationRadius(
                    latitude,
                    name,
                    radius,
                    unit,
                    length,
                    longitude);
        }
    }
}
