package app.usher;

public final class AppVersion2 extends AppVersion {
    public AppVersion2(String versionName, int versionCode) {
        super(versionName, versionCode);
    }

    /**
     * Writes and reads an EventConfig as the two keys versionName and versionCode. The String and
     * Integer delegate adapters are fetched from gson on first use and cached in volatile fields.
     */
    public static final class AppVersionAdapter extends f.h.e.c0<EventConfig> {
        public volatile f.h.e.c0<String> stringAdapter;
        public volatile f.h.e.c0<Integer> intAdapter;
        public String versionName = null;
        public int versionCode = 0;
        public final f.h.e.k_2 gson;

        public AppVersionAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 out, EventConfig value) {
            if (value == null) {
                out.n();
            } else {
                out.j();
                out.b("versionName");
                // A null versionName takes its own branch, so the string adapter is never handed
                // null.
                if (((AppVersion) value).versionName == null) {
                    out.n();
                } else {
                    f.h.e.c0<String> strAdapter = this.stringAdapter;
                    // Two threads may both fetch the adapter. Either result is fine to keep, and
                    // volatile makes the stored one visible to other threads.
                    if (strAdapter == null) {
                        strAdapter = gson.a(String.class);
                        this.stringAdapter = strAdapter;
                    }
                    strAdapter.a(out, ((AppVersion) value).versionName);
                }
                out.b("versionCode");
                f.h.e.c0<Integer> intAdapter = this.intAdapter;
                if (intAdapter == null) {
                    intAdapter = gson.a(Integer.class);
                    this.intAdapter = intAdapter;
                }
                // versionCode is read through getVersionCode, while versionName is read straight
                // from the field.
                intAdapter.a(out, value.getVersionCode());
                out.l();
            }
        }

        @Override
        public EventConfig a(f.h.e.h0.a in) {
            String versionName = null;
            int versionCode = 0;
            EventConfig eventConfig = null;
            if (in.peek() == f.h.e.h0.b.NULL) {
                in.v();
            } else {
                in.i();
                // Keys that are missing keep the adapter's own versionName and versionCode, which
                // are null and 0 unless changed.
                versionName = this.versionName;
                versionCode = this.versionCode;

                while (in.o()) {
                    String jsonName = in.u();
                    // A NULL token never reaches the switch, so that key keeps its default.
                    if (in.peek() == f.h.e.h0.b.NULL) {
                        in.v();
                    } else {
                        // Each hash case is confirmed with equals, so a colliding key falls
                        // through to "-1". The mapping is versionName to "0", versionCode to "1",
                        // and anything else to "-1".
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
                                f.h.e.c0<String> strAdapter = this.stringAdapter;
                                if (strAdapter == null) {
                                    strAdapter = gson.a(String.class);
                                    this.stringAdapter = strAdapter;
                                }
                                versionName = strAdapter.a(in);
                                break;
                            case "1":
                                f.h.e.c0<Integer> intAdapter = this.intAdapter;
                                if (intAdapter == null) {
                                    intAdapter = gson.a(Integer.class);
                                    this.intAdapter = intAdapter;
                                }
                                versionCode = intAdapter.a(in);
                                break;
                            default:
                                in.A();
                        }
                    }
                }
                in.m();
                // Any non-null object yields an AppVersion2, even when neither key is present.
                eventConfig = new AppVersion2(versionName, versionCode);
            }
            return eventConfig;
        }
    }
}
