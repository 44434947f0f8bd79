package app.usher;

public final class KeyValue extends BadgeAdditionInfoItem {

    public KeyValue(String key, String value) {
        super(key, value);
    }

    /**
     * Reads and writes {"key": ..., "value": ...}. A null object is written as JSON null, and so
     * is either null field.
     */
    public static final class KeyValueTypeAdapter extends f.h.e.c0 {
        public final f.h.e.k_2 gson;
        /**
         * Resolved on first use and cached. Because it is volatile, other threads see the cached
         * adapter; a race only repeats the lookup.
         */
        public volatile f.h.e.c0<String> stringAdapter;
        public String defaultKey = null;
        public String defaultValue = null;

        public KeyValueTypeAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, Object object) {
            // The object must be a BadgeAdditionInfo that is also a BadgeAdditionInfoItem;
            // anything else throws ClassCastException.
            BadgeAdditionInfo info = (BadgeAdditionInfo) object;
            if (info == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("key");
            BadgeAdditionInfoItem item = (BadgeAdditionInfoItem) info;
            if (item.key == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, item.key);
            }
            jsonWriter.b("value");
            if (item.value == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, item.value);
            }
            jsonWriter.l();
        }

        @Override
        public Object a(f.h.e.h0.a jsonReader) {
            if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                jsonReader.v();
                return null;
            } else {
                jsonReader.i();
                // Fields absent from the JSON keep these defaults, which are null unless
                // reassigned.
                String defaultKey = this.defaultKey;

                String defaultValue = this.defaultValue;
                while (jsonReader.o()) {
                    String name = jsonReader.u();
                    // An explicit JSON null is consumed, and the field keeps its default.
                    if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                        jsonReader.v();
                    } else {
                        // The case labels are the String.hashCode values of "key" and "value", and
                        // equals confirms the match. Renaming a field needs both changed.
                        switch (name.hashCode()) {
                            case 106079:
                                if (name.equals("key")) {
                                    f.h.e.c0<String> stringAdapter = this.stringAdapter;
                                    if (stringAdapter == null) {
                                        stringAdapter = this.gson.a(String.class);
                                        this.stringAdapter = stringAdapter;
                                    }
                                    defaultKey = (String) stringAdapter.a(jsonReader);
                                    continue;
                                }
                                break;
                            case 111972721:
                                if (name.equals("value")) {
                                    f.h.e.c0<String> stringAdapter = this.stringAdapter;
                                    if (stringAdapter == null) {
                                        stringAdapter = this.gson.a(String.class);
                                        this.stringAdapter = stringAdapter;
                                    }
                                    defaultValue = (String) stringAdapter.a(jsonReader);
                                    continue;
                                }
                                break;
                        }
                        // Unknown names are skipped together with their value, so extra fields are
                        // tolerated.
                        jsonReader.A();
                    }
                }
                jsonReader.m();
                return new KeyValue(defaultKey, defaultValue);
            }
        }
    }
}
