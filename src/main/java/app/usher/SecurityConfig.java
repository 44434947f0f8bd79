package app.usher;

import java.io.IOException;

public final class SecurityConfig extends ConfigBase {
    public SecurityConfig(String totpRawKey,
                          String usherCodeRawKey,
                          long sharedKeyExpires,
                          long onlineUsherCodeExpires,
                          int totpCodeLength,
                          int usherCodeAsInt,
                          int usherCodeOnlineCodeLength,
                          int usherCodeOfflineCodeLength) {
        super(totpRawKey, usherCodeRawKey, sharedKeyExpires, onlineUsherCodeExpires, totpCodeLength, usherCodeAsInt, usherCodeOnlineCodeLength, usherCodeOfflineCodeLength);
    }

    public static final class SecurityConfigTypeAdapter extends f.h.e.c0 {
        public volatile f.h.e.c0<String> stringAdapter;
        public volatile f.h.e.c0<Long> longAdapter;
        public volatile f.h.e.c0<Integer> intAdapter;

        public String totpRawKey = null;
        public String usherCodeRawKey = null;
        public long sharedKeyExpires = 0L;
        public long onlineUsherCodeExpires = 0L;
        public int totpCodeLength = 0;
        public int usherCodeAsInt = 0;
        public int usherCodeOnlineCodeLength = 0;
        public int usherCodeOfflineCodeLength = 0;

        public final f.h.e.k_2 gson;

        public SecurityConfigTypeAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, Object object) throws IOException {
            ComponentBase component = (ComponentBase) object;
            if (component == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("totpRawKey");
            UsherCodeTotpCodeSeed usherCodeTotpCodeSeed = (UsherCodeTotpCodeSeed) component;
            if (usherCodeTotpCodeSeed.totpRawKey == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> totpKeyAdapter = this.stringAdapter;
                if (totpKeyAdapter == null) {
                    totpKeyAdapter = this.gson.a(String.class);
                    this.stringAdapter = totpKeyAdapter;
                }
                totpKeyAdapter.a(jsonWriter, usherCodeTotpCodeSeed.totpRawKey);
            }
            jsonWriter.b("usherCodeRawKey");
            if (usherCodeTotpCodeSeed.usherCodeRawKey == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> usherKeyAdapter = this.stringAdapter;
                if (usherKeyAdapter == null) {
                    usherKeyAdapter = this.gson.a(String.class);
                    this.stringAdapter = usherKeyAdapter;
                }
                usherKeyAdapter.a(jsonWriter, usherCodeTotpCodeSeed.usherCodeRawKey);
            }
            jsonWriter.b("sharedKeyExpires");
            f.h.e.c0<Long> sharedExpiresAdapter = this.longAdapter;
            if (sharedExpiresAdapter == null) {
                sharedExpiresAdapter = this.gson.a(Long.class);
                this.longAdapter = sharedExpiresAdapter;
            }
            // writes the value, then the name of the next property
            f.b.a.a.a.a(usherCodeTotpCodeSeed.sharedKeyExpires, sharedExpiresAdapter, jsonWriter, "onlineUsherCodeExpires");
            f.h.e.c0<Long> onlineExpiresAdapter = this.longAdapter;
            if (onlineExpiresAdapter == null) {
                onlineExpiresAdapter = this.gson.a(Long.class);
                this.longAdapter = onlineExpiresAdapter;
            }
            f.b.a.a.a.a(usherCodeTotpCodeSeed.onlineUsherCodeExpires, onlineExpiresAdapter, jsonWriter, "totpCodeLength");
            f.h.e.c0<Integer> totpLengthAdapter = this.intAdapter;
            if (totpLengthAdapter == null) {
                totpLengthAdapter = this.gson.a(Integer.class);
                this.intAdapter = totpLengthAdapter;
            }
            f.b.a.a.a.a(usherCodeTotpCodeSeed.totpCodeLength, totpLengthAdapter, jsonWriter, "usherCodeAsInt");
            f.h.e.c0<Integer> asIntAdapter = this.intAdapter;
            if (asIntAdapter == null) {
                asIntAdapter = this.gson.a(Integer.class);
                this.intAdapter = asIntAdapter;
            }
            f.b.a.a.a.a(usherCodeTotpCodeSeed.usherCodeAsInt, asIntAdapter, jsonWriter, "usherCodeOnlineCodeLength");
            f.h.e.c0<Integer> onlineLengthAdapter = this.intAdapter;
            if (onlineLengthAdapter == null) {
                onlineLengthAdapter = this.gson.a(Integer.class);
                this.intAdapter = onlineLengthAdapter;
            }
            f.b.a.a.a.a(usherCodeTotpCodeSeed.usherCodeOnlineCodeLength, onlineLengthAdapter, jsonWriter, "usherCodeOfflineCodeLength");
            f.h.e.c0<Integer> offlineLengthAdapter = this.intAdapter;
            if (offlineLengthAdapter == null) {
                offlineLengthAdapter = this.gson.a(Integer.class);
                this.intAdapter = offlineLengthAdapter;
            }
            // writes the last value and closes the object
            f.b.a.a.a.a(usherCodeTotpCodeSeed.usherCodeOfflineCodeLength, offlineLengthAdapter, jsonWriter);
        }

        @Override
        public SecurityConfig a(f.h.e.h0.a jsonReader) throws IOException {
            f.h.e.h0.b peek = jsonReader.peek();
            if (peek == f.h.e.h0.b.NULL) {
                jsonReader.v();
                return null;
            }
            jsonReader.i();
            String totpRawKey = this.totpRawKey;
            String usherCodeRawKey = this.usherCodeRawKey;
            long sharedKeyExpires = this.sharedKeyExpires;
            long onlineUsherCodeExpires = this.onlineUsherCodeExpires;
            int totpCodeLength = this.totpCodeLength;
            int usherCodeAsInt = this.usherCodeAsInt;
            int usherCodeOnlineCodeLength = this.usherCodeOnlineCodeLength;
            int usherCodeOfflineCodeLength = this.usherCodeOfflineCodeLength;
            while (jsonReader.o()) {
                String name = jsonReader.u();
                if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                    jsonReader.v();
                    continue;
                }
                switch (name) {
                    case "totpRawKey": {
                        f.h.e.c0<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = this.gson.a(String.class);
                            this.stringAdapter = adapter;
                        }
                        totpRawKey = (String) adapter.a(jsonReader);
                        break;
                    }
                    case "usherCodeRawKey": {
                        f.h.e.c0<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = this.gson.a(String.class);
                            this.stringAdapter = adapter;
                        }
                        usherCodeRawKey = (String) adapter.a(jsonReader);
                        break;
                    }
                    case "sharedKeyExpires": {
                        f.h.e.c0<Long> adapter = this.longAdapter;
                        if (adapter == null) {
                            adapter = this.gson.a(Long.class);
                            this.longAdapter = adapter;
                        }
                        sharedKeyExpires = adapter.a(jsonReader).longValue();
                        break;
                    }
                    case "onlineUsherCodeExpires": {
                        f.h.e.c0<Long> adapter = this.longAdapter;
                        if (adapter == null) {
                            adapter = this.gson.a(Long.class);
                            this.longAdapter = adapter;
                        }
                        onlineUsherCodeExpires = adapter.a(jsonReader).longValue();
                        break;
                    }
                    case "totpCodeLength": {
                        f.h.e.c0<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            adapter = this.gson.a(Integer.class);
                            this.intAdapter = adapter;
                        }
                        totpCodeLength = adapter.a(jsonReader).intValue();
                        break;
                    }
                    case "usherCodeAsInt": {
                        f.h.e.c0<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            adapter = this.gson.a(Integer.class);
                            this.intAdapter = adapter;
                        }
                        usherCodeAsInt = adapter.a(jsonReader).intValue();
                        break;
                    }
                    case "usherCodeOnlineCodeLength": {
                        f.h.e.c0<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            adapter = this.gson.a(Integer.class);
                            this.intAdapter = adapter;
                        }
                        usherCodeOnlineCodeLength = adapter.a(jsonReader).intValue();
                        break;
                    }
                    case "usherCodeOfflineCodeLength": {
                        f.h.e.c0<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            adapter = this.gson.a(Integer.class);
                            this.intAdapter = adapter;
                        }
                        usherCodeOfflineCodeLength = adapter.a(jsonReader).intValue();
                        break;
                    }
                    default:
                        jsonReader.A();
                        break;
                }
            }
            jsonReader.m();
            return new SecurityConfig(totpRawKey, usherCodeRawKey, sharedKeyExpires, onlineUsherCodeExpires, totpCodeLength, usherCodeAsInt, usherCodeOnlineCodeLength, usherCodeOfflineCodeLength);
        }
    }
}
