package app.usher;

/**
 * Concrete location condition. All six values go to the parent constructor in the same order.
 */
public final class LocationRadius extends LocationConditionEntity {
    public LocationRadius(
            double latitude,
            java.lang.String name,
            float radius,
            java.lang.String unit,
            int length,
            double longitude) {
        super(latitude, name, radius, unit, length, longitude);
    }

    /**
     * JSON adapter for the six location fields. Child adapters are looked up lazily from gson and
     * cached in volatile fields. Concurrent callers may look one up twice, but each sees a usable
     * adapter.
     */
    public static final class LocationRadiusAdapter extends f.h.e.c0 {
        public volatile f.h.e.c0<java.lang.Double> latitudeAdapter;
        public volatile f.h.e.c0<java.lang.String> stringAdapter;
        public volatile f.h.e.c0<java.lang.Float> floatAdapter;
        public volatile f.h.e.c0<java.lang.Integer> intAdapter;

        public final f.h.e.k_2 gson;
        /**
         * Defaults for any field that is missing or null in the input. An empty object reads as
         * latitude 0.0, radius 0.0f, length 0 and null strings.
         */
        public double latitude = 0.0d;
        public java.lang.String name = null;
        public float radius = 0.0f;
        public java.lang.String unit = null;
        public int length = 0;
        public double longitude = 0.0d;

        public LocationRadiusAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, Object o) {
            // A null object is written as JSON null, not as an empty object.
            if (o == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("latitude");
            f.h.e.c0<java.lang.Double> latitudeAdapter = this.latitudeAdapter;
            if (latitudeAdapter == null) {
                this.latitudeAdapter = latitudeAdapter = gson.a(Double.class);
            }
            LocationConditionEntity object = (LocationConditionEntity) o;
            latitudeAdapter.a(jsonWriter, object.latitude);
            jsonWriter.b("name");
            // A null string is written as an explicit JSON null, so the key is always present.
            if (object.name == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.a(String.class);
                }
                stringAdapter.a(jsonWriter, object.name);
            }
            jsonWriter.b("radius");
            f.h.e.c0<java.lang.Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                this.floatAdapter = floatAdapter = gson.a(Float.class);
            }
            floatAdapter.a(jsonWriter, object.radius);
            jsonWriter.b("unit");
            if (object.unit == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.a(String.class);
                }
                stringAdapter.a(jsonWriter, object.unit);
            }
            jsonWriter.b("length");
            f.h.e.c0<java.lang.Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.a(Integer.class);
            }
            intAdapter.a(jsonWriter, object.length);
            jsonWriter.b("longitude");
            // Longitude reuses the Double adapter cached under latitudeAdapter.
            f.h.e.c0<java.lang.Double> latitudeAdapter2 = this.latitudeAdapter;
            if (latitudeAdapter2 == null) {
                this.latitudeAdapter = latitudeAdapter2 = gson.a(Double.class);
            }
            latitudeAdapter2.a(jsonWriter, object.longitude);
            jsonWriter.l();
        }

        @Override
        @SuppressWarnings({"unchecked", "Unused"})
        public Object a(f.h.e.h0.a __cursor) {
            // A top-level JSON null reads back as a null result, not as a default instance.
            if (__cursor.peek() == f.h.e.h0.b.NULL) {
                __cursor.v();
                return null;
            }
            __cursor.i();
            double latitude = this.latitude;
            java.lang.String name = this.name;
            float radius = this.radius;
            java.lang.String unit = this.unit;
            int length = this.length;
            double longitude = this.longitude;
            while (__cursor.o()) {
                final String _name = __cursor.u();
                // A null value is consumed and skipped, so the field keeps its default. This also
                // stops a null Double, Float or Integer from being unboxed into a primitive.
                if (__cursor.peek() == f.h.e.h0.b.NULL) {
                    __cursor.v();
                    continue;
                }
                switch (_name) {
                    case "latitude": {
                        f.h.e.c0<java.lang.Double> latitudeAdapter = this.latitudeAdapter;
                        if (latitudeAdapter == null) {
                            this.latitudeAdapter = latitudeAdapter = gson.a(Double.class);
                        }
                        latitude = latitudeAdapter.a(__cursor);
                        continue;
                    }
                    case "name": {
                        f.h.e.c0<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.a(String.class);
                        }
                        name = stringAdapter.a(__cursor);
                        continue;
                    }
                    case "radius": {
                        f.h.e.c0<java.lang.Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.a(Float.class);
                        }
                        radius = floatAdapter.a(__cursor);
                        continue;
                    }
                    case "unit": {
                        f.h.e.c0<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.a(String.class);
                        }
                        unit = stringAdapter.a(__cursor);
                        continue;
                    }
                    case "length": {
                        f.h.e.c0<java.lang.Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            this.intAdapter = intAdapter = gson.a(Integer.class);
                        }
                        length = intAdapter.a(__cursor);
                        continue;
                    }
                    case "longitude": {
                        f.h.e.c0<java.lang.Double> latitudeAdapter2 = this.latitudeAdapter;
                        if (latitudeAdapter2 == null) {
                            this.latitudeAdapter = latitudeAdapter2 = gson.a(Double.class);
                        }
                        longitude = latitudeAdapter2.a(__cursor);
                        continue;
                    }
                    // Unknown keys are skipped whole, so extra fields in the input are ignored.
                    default: {
                        __cursor.A();
                    }
                }
            }
            __cursor.m();
            // Keys may arrive in any order. The object is built only after the closing brace has
            // been consumed.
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
