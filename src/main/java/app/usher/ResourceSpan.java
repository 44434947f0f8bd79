package app.usher;

public final class ResourceSpan extends ResourceDescriptor {

    public ResourceSpan(String resourceId, int resourceType, int resourceCode, String
            resourceName) {
        super(resourceId, resourceType, resourceCode, resourceName);
    }

    /**
     * Gson adapter. Two JSON keys differ from the field names: resourceType is stored under "span"
     * and resourceCode under "colNumber". Reader and writer must use the same keys.
     */
    public static final class ResourceSpanTypeAdapter extends f.h.e.c0 {

        public final f.h.e.k_2 gson;
        /**
         * Adapters are looked up from gson the first time they are needed. Two threads racing here
         * only repeat the lookup.
         */
        public volatile f.h.e.c0<String> stringAdapter;
        public volatile f.h.e.c0<Integer> integerAdapter;
        public String defaultResourceId = null;
        public int defaultResourceType = 0;
        public int defaultResourceCode = 0;
        public String defaultResourceName = null;

        public ResourceSpanTypeAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        /**
         * A null value is written as JSON null. A null resourceId or resourceName is written as an
         * explicit null rather than being left out.
         */
        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, Object value) {
            ResourceEntity resource = (ResourceEntity) value;
            if (resource == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("resourceId");
            ResourceDescriptor object = (ResourceDescriptor) resource;
            if (object.resourceId == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> string = stringAdapter;
                if (string == null) {
                    string = gson.a(String.class);
                    this.stringAdapter = string;
                }
                string.a(jsonWriter, object.resourceId);
            }
            jsonWriter.b("span");
            f.h.e.c0<Integer> int__adapter = integerAdapter;
            if (int__adapter == null) {
                int__adapter = gson.a(Integer.class);
                this.integerAdapter = int__adapter;
            }
            int__adapter.a(jsonWriter, object.resourceType);
            jsonWriter.b("colNumber");
            f.h.e.c0<Integer> int__adapter1 = integerAdapter;
            if (int__adapter1 == null) {
                int__adapter1 = gson.a(Integer.class);
                this.integerAdapter = int__adapter1;
            }
            int__adapter1.a(jsonWriter, object.resourceCode);
            jsonWriter.b("resourceName");
            if (object.resourceName == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> string1 = stringAdapter;
                if (string1 == null) {
                    string1 = gson.a(String.class);
                    this.stringAdapter = string1;
                }
                string1.a(jsonWriter, object.resourceName);
            }
            jsonWriter.l();
        }


        @Override
        public Object a(f.h.e.h0.a jsonReader) {
            if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                jsonReader.v();
                return null;
            }
            jsonReader.i();
            String resourceId = defaultResourceId;
            int resourceType = defaultResourceType;
            int resourceCode = defaultResourceCode;
            String resourceName = defaultResourceName;
            while (jsonReader.o()) {
                String name = jsonReader.u();
                // A JSON null for any key is skipped and the default kept. Because of this, the
                // Integer results below are never null when they are unboxed.
                if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                    jsonReader.v();
                    continue;
                }
                switch (name) {
                    case "resourceId": {
                        f.h.e.c0<String> string = stringAdapter;
                        if (string == null) {
                            string = gson.a(String.class);
                            this.stringAdapter = string;
                        }
                        resourceId = string.a(jsonReader);
                        break;
                    }
                    case "span": {
                        f.h.e.c0<Integer> int__adapter = integerAdapter;
                        if (int__adapter == null) {
                            int__adapter = gson.a(Integer.class);
                            this.integerAdapter = int__adapter;
                        }
                        resourceType = int__adapter.a(jsonReader);
                        break;
                    }
                    case "colNumber": {
                        f.h.e.c0<Integer> int__adapter1 = integerAdapter;
                        if (int__adapter1 == null) {
                            int__adapter1 = gson.a(Integer.class);
                            this.integerAdapter = int__adapter1;
                        }
                        resourceCode = int__adapter1.a(jsonReader);
                        break;
                    }
                    case "resourceName": {
                        f.h.e.c0<String> string1 = stringAdapter;
                        if (string1 == null) {
                            string1 = gson.a(String.class);
                            this.stringAdapter = string1;
                        }
                        resourceName = string1.a(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped so that extra fields do not break parsing.
                        jsonReader.A();
                        break;
                    }
                }
            }
            jsonReader.m();
            return new ResourceSpan(resourceId, resourceType, resourceCode, resourceName);
        }
    }
}
