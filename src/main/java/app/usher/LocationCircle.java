package app.usher;

/**
 * Circle given by a radius and a centre; the argument order is radius, longitude, latitude.
 */
public final class LocationCircle extends RegionEntity {
    public LocationCircle(float radius, double longitude, double latitude) {
        super(radius, longitude, latitude);
    }

    /**
     * Hand-written JSON adapter for circles with the fields radius, longitude and latitude.
     */
    public static final class LocationCircleTypeAdapter extends f.h.e.c0 {
        /**
         * The value adapters are looked up from gson on first use and cached. Two threads may both
         * do the lookup; the last write wins.
         */
        public volatile f.h.e.c0<Float> floatAdapter;
        public volatile f.h.e.c0<Double> doubleAdapter;
        /**
         * These zeros are the defaults for any field that is missing or null in the input.
         */
        public float radius = 0.0f;
        public double longitude = 0.0d;
        public double latitude = 0.0d;
        public final f.h.e.k_2 gson;

        public LocationCircleTypeAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, Object object) {
            Region region = (Region) object;
            // A null circle is written as a JSON null rather than an object.
            if (region == null) {
                jsonWriter.n();
                return;
            }
            // The fields are always written in this order: radius, longitude, latitude.
            jsonWriter.j();
            jsonWriter.b("radius");
            f.h.e.c0<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                floatAdapter = this.gson.a(Float.class);
                this.floatAdapter = floatAdapter;
            }
            RegionEntity entity = (RegionEntity) region;
            floatAdapter.a(jsonWriter, Float.valueOf(entity.radius));
            jsonWriter.b("longitude");
            f.h.e.c0<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.a(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.a(jsonWriter, Double.valueOf(entity.longitude));
            jsonWriter.b("latitude");
            f.h.e.c0<Double> doubleAdapter2 = this.doubleAdapter;
            if (doubleAdapter2 == null) {
                doubleAdapter2 = this.gson.a(Double.class);
                this.doubleAdapter = doubleAdapter2;
            }
            doubleAdapter2.a(jsonWriter, Double.valueOf(entity.latitude));
            jsonWriter.l();
        }

        @Override
        public Object a(f.h.e.h0.a jsonReader) {
            // A JSON null yields a null circle.
            if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                jsonReader.v();
                return null;
            }
            jsonReader.i();
            float radius = this.radius;
            double longitude = this.longitude;
            double latitude = this.latitude;
            while (jsonReader.o()) {
                String nextName = jsonReader.u();
                // A field with a null value is consumed and keeps its default.
                if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                    jsonReader.v();
                } else {
                    int fieldIndex = -1;
                    // The hash picks a candidate name and equals confirms it, so a hash collision
                    // cannot fill the wrong field. Names other than the three take the last branch
                    // and are not stored.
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
                        f.h.e.c0<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            floatAdapter = this.gson.a(Float.class);
                            this.floatAdapter = floatAdapter;
                        }
                        // A repeated key overwrites the earlier value, so the last one wins.
                        radius = (Float) floatAdapter.a(jsonReader);
                    } else if (fieldIndex == 1) {
                        f.h.e.c0<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.a(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        longitude = (Double) doubleAdapter.a(jsonReader);
                    } else if (fieldIndex != 2) {
                        jsonReader.A();
                    } else {
                        f.h.e.c0<Double> doubleAdapter2 = this.doubleAdapter;
                        if (doubleAdapter2 == null) {
                            doubleAdapter2 = this.gson.a(Double.class);
                            this.doubleAdapter = doubleAdapter2;
                        }
                        latitude = (Double) doubleAdapter2.a(jsonReader);
                    }
                }
            }
            jsonReader.m();
            return new LocationCircle(radius, longitude, latitude);
        }
    }
}
