/*
 * Holds a circular region as radius, longitude and latitude, with a Gson TypeAdapter that writes
 * it as a JSON object of those three keys and reads such an object back into a LocationCircle. The
 * Float and Double adapters are fetched from the Gson instance on first need and cached in
 * volatile fields shared by write and read; two threads meeting an empty field may each fetch one,
 * and the last one stored is kept.
 */
package app.usher;

public final class LocationCircle extends RegionEntity {
    public LocationCircle(float radius, double longitude, double latitude) {
        // The values go to RegionEntity in the order radius, longitude, latitude; read relies on
        // the same order when it builds its result.
        super(radius, longitude, latitude);
    }

    public static final class LocationCircleTypeAdapter extends com.google.gson.TypeAdapter {
        public volatile com.google.gson.TypeAdapter<Float> floatAdapter;
        public volatile com.google.gson.TypeAdapter<Double> doubleAdapter;
        /**
         * These defaults fill in any key missing from the JSON or given as null; for example
         * {"radius":5} reads back as radius 5 with longitude and latitude 0.
         */
        public float radius = 0.0f;
        public double longitude = 0.0d;
        public double latitude = 0.0d;
        public final com.google.gson.Gson gson;

        public LocationCircleTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws java.io.IOException {
            // The object must be a GeoLocation that is also a RegionEntity, or a cast throws
            // ClassCastException.
            GeoLocation region = (GeoLocation) object;
            if (region == null) {
                // A null object is written as JSON null, which read turns back into null.
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("radius");
            com.google.gson.TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                floatAdapter = this.gson.getAdapter(Float.class);
                this.floatAdapter = floatAdapter;
            }
            RegionEntity entity = (RegionEntity) region;
            floatAdapter.write(jsonWriter, Float.valueOf(entity.radius));
            jsonWriter.name("longitude");
            com.google.gson.TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, Double.valueOf(entity.longitude));
            jsonWriter.name("latitude");
            // Latitude reuses the Double adapter cached for longitude.
            com.google.gson.TypeAdapter<Double> doubleAdapter2 = this.doubleAdapter;
            if (doubleAdapter2 == null) {
                doubleAdapter2 = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter2;
            }
            doubleAdapter2.write(jsonWriter, Double.valueOf(entity.latitude));
            jsonWriter.endObject();
        }

        @Override
        public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            float radius = this.radius;
            double longitude = this.longitude;
            double latitude = this.latitude;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit null value is consumed and the field keeps its default.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int fieldIndex = -1;
                    // Each hash branch is confirmed with equals, so only an exact key name sets
                    // fieldIndex; any other name leaves it at -1.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -1439978388) {
                        if (hashCode != -938578798) {
                            if (hashCode == 137365935 && nextName.equals("longitude")) {
                                fieldIndex = 1;
                            }
                        } else if (nextName.equals("radius")) {
                            fieldIndex = 0;
                        }
                    } else if (nextName.equals("latitude")) {
                        fieldIndex = 2;
                    }
                    if (fieldIndex == 0) {
                        com.google.gson.TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            floatAdapter = this.gson.getAdapter(Float.class);
                            this.floatAdapter = floatAdapter;
                        }
                        radius = floatAdapter.read(jsonReader);
                    } else if (fieldIndex == 1) {
                        com.google.gson.TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        longitude = doubleAdapter.read(jsonReader);
                    } else if (fieldIndex != 2) {
                        // Unknown keys are skipped together with their values, so extra fields in
                        // the JSON are ignored.
                        jsonReader.skipValue();
                    } else {
                        com.google.gson.TypeAdapter<Double> doubleAdapter2 = this.doubleAdapter;
                        if (doubleAdapter2 == null) {
                            doubleAdapter2 = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter2;
                        }
                        latitude = doubleAdapter2.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            // Keys may arrive in any order; a key that appears twice keeps its last value.
            return new LocationCircle(radius, longitude, latitude);
        }
    }
}
