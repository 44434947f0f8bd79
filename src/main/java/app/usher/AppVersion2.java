/*
 * Gives AppVersion a concrete subtype and a Gson adapter that turns it into JSON with versionName
 * and versionCode keys and back again. Writing reads the name field directly and the code through
 * getCode. Reading starts from the adapter's own default fields, fills in matching keys and always
 * builds an AppVersion2. The String and Integer adapters are fetched from the Gson instance on
 * first use and kept for later calls.
 */
package app.usher;

/**
 * Concrete AppVersion that the adapter below creates on read; it adds nothing beyond the super
 * constructor.
 */
public final class AppVersion2 extends AppVersion {
    public AppVersion2(String versionName, int versionCode) {
        super(versionName, versionCode);
    }

    /**
     * Declared for EventConfig, but write casts each non-null value to AppVersion, so any other
     * EventConfig passed there fails with ClassCastException.
     */
    public static final class AppVersionAdapter extends com.google.gson.TypeAdapter<EventConfig> {
        /**
         * Filled from gson on first use; volatile so a value stored by one thread is visible to
         * others.
         */
        public volatile com.google.gson.TypeAdapter<String> stringAdapter;
        public volatile com.google.gson.TypeAdapter<Integer> intAdapter;
        /**
         * Defaults copied into each read before the keys are parsed: a key that is missing or null
         * keeps these values, so changing these fields changes what incomplete JSON yields.
         */
        public String versionName = null;
        public int versionCode = 0;
        public final com.google.gson.Gson gson;

        public AppVersionAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter out, EventConfig value) throws java.io.IOException {
            // A null value is written as JSON null, which read turns back into null.
            if (value == null) {
                out.nullValue();
            } else {
                out.beginObject();
                out.name("versionName");
                // A null name is written as an explicit JSON null rather than leaving the key out.
                if (((AppVersion) value).versionName == null) {
                    out.nullValue();
                } else {
                    com.google.gson.TypeAdapter<String> strAdapter = this.stringAdapter;
                    if (strAdapter == null) {
                        strAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = strAdapter;
                    }
                    strAdapter.write(out, ((AppVersion) value).versionName);
                }
                out.name("versionCode");
                com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
                if (intAdapter == null) {
                    intAdapter = gson.getAdapter(Integer.class);
                    this.intAdapter = intAdapter;
                }
                // The int from getCode is boxed for the Integer adapter, so versionCode is always
                // a number in the output.
                intAdapter.write(out, value.getCode());
                out.endObject();
            }
        }

        @Override
        public EventConfig read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
            String versionName = null;
            int versionCode = 0;
            EventConfig eventConfig = null;
            // A top-level JSON null returns null without building an object.
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
            } else {
                in.beginObject();
                versionName = this.versionName;
                versionCode = this.versionCode;

                while (in.hasNext()) {
                    String jsonName = in.nextName();
                    // Null values are consumed and skipped, keeping the default: for
                    // {"versionCode":null} the result has versionCode 0.
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        // The hash cases only narrow the choice. equals then confirms the exact
                        // key and maps it to "0" for versionName or "1" for versionCode. Any other
                        // key, including one that falls through into the next case, ends at "-1",
                        // and its value is skipped.
                        switch (jsonName.hashCode()) {
                            case 688591589:
                                if (jsonName.equals("versionCode")) {
                                    jsonName = "1";
                                    break;
                                } else {
                                    jsonName = "-1";
                                }
                            case 688906115:
                                if (jsonName.equals("versionName")) {
                                    jsonName = "0";
                                    break;
                                }
                            default:
                                jsonName = "-1";
                        }
                        switch (jsonName) {
                            case "0":
                                com.google.gson.TypeAdapter<String> strAdapter = this.stringAdapter;
                                if (strAdapter == null) {
                                    strAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = strAdapter;
                                }
                                versionName = strAdapter.read(in);
                                break;
                            case "1":
                                com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
                                if (intAdapter == null) {
                                    intAdapter = gson.getAdapter(Integer.class);
                                    this.intAdapter = intAdapter;
                                }
                                // Unboxing cannot meet null here because null tokens were consumed
                                // above.
                                versionCode = intAdapter.read(in);
                                break;
                            default:
                                in.skipValue();
                        }
                    }
                }
                in.endObject();
                // Example: {"versionName":"2.1","versionCode":5,"extra":true} gives
                // AppVersion2("2.1", 5), and the extra value is skipped.
                eventConfig = new AppVersion2(versionName, versionCode);
            }
            return eventConfig;
        }
    }
}
