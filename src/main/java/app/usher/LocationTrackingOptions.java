package app.usher;

public final class LocationTrackingOptions extends LocationTrackingParam {

    public LocationTrackingOptions(int minimumTimeInternal, int minimumDistance,
                                   boolean alwaysTrackingLocation) {
        super(minimumTimeInternal, minimumDistance, alwaysTrackingLocation);
    }

    /**
     * Gson adapter. The JSON keys equal the field names, including "minimumTimeInternal" as
     * spelled. Reader and writer must keep the same keys.
     */
    public static final class LocationTrackingOptionsTypeAdapter extends f.h.e.c0 {

        public final f.h.e.k_2 gson;
        /**
         * One Integer adapter serves both int fields and is looked up once.
         */
        public volatile f.h.e.c0<Integer> integerAdapter;
        public volatile f.h.e.c0<Boolean> booleanAdapter;
        public int default_minimumTime = 0;
        public int default_minimumDistance = 0;
        public boolean default_alwaysTrackingLocation = false;

        public LocationTrackingOptionsTypeAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }


        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, Object value) {
            // value must also be a LocationTrackingParam for the cast below. A null value is
            // written as JSON null.
            ExpiringSettings object = (ExpiringSettings) value;
            if (object == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("minimumTimeInternal");
            f.h.e.c0<Integer> int__adapter = integerAdapter;
            if (int__adapter == null) {
                int__adapter = gson.a(Integer.class);
                this.integerAdapter = int__adapter;
            }
            LocationTrackingParam params = (LocationTrackingParam) object;
            int__adapter.a(jsonWriter, params.minimumTimeInternal);
            jsonWriter.b("minimumDistance");
            f.h.e.c0<Integer> int__adapter1 = integerAdapter;
            if (int__adapter1 == null) {
                int__adapter1 = gson.a(Integer.class);
                this.integerAdapter = int__adapter1;
            }
            int__adapter1.a(jsonWriter, params.minimumDistance);
            jsonWriter.b("alwaysTrackingLocation");
            f.h.e.c0<Boolean> boolean_adapter = booleanAdapter;
            if (boolean_adapter == null) {
                boolean_adapter = gson.a(Boolean.class);
                this.booleanAdapter = boolean_adapter;
            }
            boolean_adapter.a(jsonWriter, Boolean.valueOf(params.alwaysTrackingLocation));
            jsonWriter.l();
        }


        /**
         * Absent keys, JSON nulls and unknown keys all leave the defaults of 0, 0 and false. For
         * example, {"minimumDistance":50,"extra":1} yields (0, 50, false).
         */
        @Override
        public Object a(f.h.e.h0.a jsonReader) {
            if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                jsonReader.v();
                return null;
            }
            jsonReader.i();
            int minimumTimeInternal = default_minimumTime;
            int minimumDistance = default_minimumDistance;
            boolean alwaysTrackingLocation = default_alwaysTrackingLocation;
            while (jsonReader.o()) {
                String name = jsonReader.u();
                if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                    jsonReader.v();
                    continue;
                }
                switch (name) {
                    case "minimumTimeInternal": {
                        f.h.e.c0<Integer> int__adapter = integerAdapter;
                        if (int__adapter == null) {
                            int__adapter = gson.a(Integer.class);
                            this.integerAdapter = int__adapter;
                        }
                        minimumTimeInternal = int__adapter.a(jsonReader);
                        break;
                    }
                    case "minimumDistance": {
                        f.h.e.c0<Integer> int__adapter1 = integerAdapter;
                        if (int__adapter1 == null) {
                            int__adapter1 = gson.a(Integer.class);
                            this.integerAdapter = int__adapter1;
                        }
                        minimumDistance = int__adapter1.a(jsonReader);
                        break;
                    }
                    case "alwaysTrackingLocation": {
                        f.h.e.c0<Boolean> boolean_adapter = booleanAdapter;
                        if (boolean_adapter == null) {
                            boolean_adapter = gson.a(Boolean.class);
                            this.booleanAdapter = boolean_adapter;
                        }
                        alwaysTrackingLocation = boolean_adapter.a(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.A();
                        break;
                    }
                }
            }
            jsonReader.m();
            return new LocationTrackingOptions(minimumTimeInternal, minimumDistance,
                    alwaysTrackingLocation);
        }
    }
}
