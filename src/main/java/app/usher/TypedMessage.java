package app.usher;

public final class TypedMessage extends BeaconActionItem {
    public TypedMessage(int id, String type, String message) {
        super(id, type, message);
    }

    /**
     * JSON form {"id", "type", "message"}. id is always written; type and message are written as
     * null when missing.
     */
    public static final class TypedMessageTypeAdapter extends f.h.e.c0 {
        public final f.h.e.k_2 gson;

        /**
         * Each adapter is resolved on first use and cached. Because they are volatile, other
         * threads see them; a race only repeats the lookup.
         */
        public volatile f.h.e.c0<Integer> integerAdapter;
        public volatile f.h.e.c0<String> stringAdapter;

        public int defaultId = 0;
        public String defaultType = null;
        public String defaultMessage = null;

        public TypedMessageTypeAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, Object object) {
            // The object must be a BeaconActionInfo that is also a BeaconActionItem; anything else
            // throws ClassCastException.
            BeaconActionInfo action = (BeaconActionInfo) object;
            if (action == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("id");
            f.h.e.c0<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = this.gson.a(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            BeaconActionItem item = (BeaconActionItem) action;
            integerAdapter.a(jsonWriter, item.id);
            jsonWriter.b("type");
            if (item.type == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, item.type);
            }
            jsonWriter.b("message");
            if (item.message == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, item.message);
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
            // Fields absent from the JSON keep these defaults: id 0, type and message null.
            int defId = this.defaultId;
            String defType = this.defaultType;
            String defMessage = this.defaultMessage;
            while (jsonReader.o()) {
                String name = jsonReader.u();
                // An explicit JSON null is consumed and leaves the default, so "id": null reads as
                // 0.
                if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                    jsonReader.v();
                } else {
                    // The case labels are the String.hashCode values of "id", "type" and
                    // "message", and equals confirms the match. A renamed field needs both the
                    // label and the string changed.
                    switch (name.hashCode()) {
                        case 3355:
                            if (name.equals("id")) {
                                f.h.e.c0<Integer> integerAdapter = this.integerAdapter;
                                if (integerAdapter == null) {
                                    integerAdapter = this.gson.a(Integer.class);
                                    this.integerAdapter = integerAdapter;
                                }
                                defId = ((Integer) integerAdapter.a(jsonReader)).intValue();
                                continue;
                            }
                            break;
                        case 3575610:
                            if (name.equals("type")) {
                                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.a(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                defType = (String) stringAdapter.a(jsonReader);
                                continue;
                            }
                            break;
                        case 954925063:
                            if (name.equals("message")) {
                                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.a(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                defMessage = (String) stringAdapter.a(jsonReader);
                                continue;
                            }
                            break;
                    }
                    // Skip field value.
                    jsonReader.A();
                }
            }
            jsonReader.m();
            // Later duplicates of a field overwrite earlier ones, because each read simply
            // reassigns.
            return new TypedMessage(defId, defType, defMessage);
        }
    }
}
