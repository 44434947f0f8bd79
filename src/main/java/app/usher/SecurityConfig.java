/*
 * Serializes and deserializes SecurityConfig objects with a hand-written Gson TypeAdapter covering
 * eight fields: two strings, two longs and four ints. write emits them in a fixed order and writes
 * JSON null for a null string. read accepts them in any order and skips unknown names and JSON
 * nulls. Each per-type adapter is fetched from the supplied Gson on first use and kept in a
 * volatile field that every field of that type shares, in both directions. The adapter's own
 * instance fields supply the defaults for anything absent from the input.
 */
package app.usher;

import java.io.IOException;

public final class SecurityConfig extends UsherCodeSeedImpl {
    /**
     * Arguments go to the superclass in the order given, and read calls this constructor in the
     * same order, so any reordering here must be matched there.
     */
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

    public static final class SecurityConfigTypeAdapter extends com.google.gson.TypeAdapter {
        /**
         * Filled lazily; if two threads race they both fetch the adapter from the same Gson and
         * one of the stored values wins.
         */
        public volatile com.google.gson.TypeAdapter<String> stringAdapter;
        public volatile com.google.gson.TypeAdapter<Long> longAdapter;
        public volatile com.google.gson.TypeAdapter<Integer> intAdapter;

        /**
         * Defaults that read starts from, so a field missing or null in the JSON comes out as null
         * or 0; these fields are public and mutable, so changing them changes every later read.
         */
        public String totpRawKey = null;
        public String usherCodeRawKey = null;
        public long sharedKeyExpires = 0L;
        public long onlineUsherCodeExpires = 0L;
        public int totpCodeLength = 0;
        public int usherCodeAsInt = 0;
        public int usherCodeOnlineCodeLength = 0;
        public int usherCodeOfflineCodeLength = 0;

        public final com.google.gson.Gson gson;

        public SecurityConfigTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws IOException {
            // The argument is typed as Object. A null writes JSON null, and a non-null value must
            // also be a UsherCodeTotpCodeSeed, since its fields are read through that cast.
            ComponentBase component = (ComponentBase) object;
            if (component == null) {
                jsonWriter.nullValue();
                return;
            }
            // Each value follows its property name, and the names must match the case labels in
            // read for a round trip to keep its values.
            jsonWriter.beginObject();
            jsonWriter.name("totpRawKey");
            UsherCodeTotpCodeSeed usherCodeTotpCodeSeed = (UsherCodeTotpCodeSeed) component;
            // A null string is written as an explicit JSON null rather than omitted, so the key
            // still appears in the output.
            if (usherCodeTotpCodeSeed.totpRawKey == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the String adapter if an earlier call or read has already cached it; the
                // same field serves usherCodeRawKey below.
                com.google.gson.TypeAdapter<String> totpKeyAdapter = this.stringAdapter;
                if (totpKeyAdapter == null) {
                    totpKeyAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = totpKeyAdapter;
                }
                totpKeyAdapter.write(jsonWriter, usherCodeTotpCodeSeed.totpRawKey);
            }
            jsonWriter.name("usherCodeRawKey");
            if (usherCodeTotpCodeSeed.usherCodeRawKey == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> usherKeyAdapter = this.stringAdapter;
                if (usherKeyAdapter == null) {
                    usherKeyAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = usherKeyAdapter;
                }
                usherKeyAdapter.write(jsonWriter, usherCodeTotpCodeSeed.usherCodeRawKey);
            }
            // The long and int fields are primitives, so they are never null and need no null
            // check; they are boxed when passed to the adapter.
            jsonWriter.name("sharedKeyExpires");
            com.google.gson.TypeAdapter<Long> sharedExpiresAdapter = this.longAdapter;
            if (sharedExpiresAdapter == null) {
                sharedExpiresAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = sharedExpiresAdapter;
            }
            // writes the value, then the name of the next property
            sharedExpiresAdapter.write(jsonWriter, usherCodeTotpCodeSeed.sharedKeyExpires); jsonWriter.name("onlineUsherCodeExpires");
            com.google.gson.TypeAdapter<Long> onlineExpiresAdapter = this.longAdapter;
            if (onlineExpiresAdapter == null) {
                onlineExpiresAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = onlineExpiresAdapter;
            }
            // Each line from here writes one value and then names the next property, giving the
            // name order totpCodeLength, usherCodeAsInt, usherCodeOnlineCodeLength,
            // usherCodeOfflineCodeLength.
            onlineExpiresAdapter.write(jsonWriter, usherCodeTotpCodeSeed.onlineUsherCodeExpires); jsonWriter.name("totpCodeLength");
            // The four int fields share one Integer adapter, which is fetched here only if nothing
            // has cached it yet.
            com.google.gson.TypeAdapter<Integer> totpLengthAdapter = this.intAdapter;
            if (totpLengthAdapter == null) {
                totpLengthAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = totpLengthAdapter;
            }
            totpLengthAdapter.write(jsonWriter, usherCodeTotpCodeSeed.totpCodeLength); jsonWriter.name("usherCodeAsInt");
            com.google.gson.TypeAdapter<Integer> asIntAdapter = this.intAdapter;
            if (asIntAdapter == null) {
                asIntAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = asIntAdapter;
            }
            asIntAdapter.write(jsonWriter, usherCodeTotpCodeSeed.usherCodeAsInt); jsonWriter.name("usherCodeOnlineCodeLength");
            com.google.gson.TypeAdapter<Integer> onlineLengthAdapter = this.intAdapter;
            if (onlineLengthAdapter == null) {
                onlineLengthAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = onlineLengthAdapter;
            }
            onlineLengthAdapter.write(jsonWriter, usherCodeTotpCodeSeed.usherCodeOnlineCodeLength); jsonWriter.name("usherCodeOfflineCodeLength");
            com.google.gson.TypeAdapter<Integer> offlineLengthAdapter = this.intAdapter;
            if (offlineLengthAdapter == null) {
                offlineLengthAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = offlineLengthAdapter;
            }
            // writes the last value and closes the object
            offlineLengthAdapter.write(jsonWriter, usherCodeTotpCodeSeed.usherCodeOfflineCodeLength); jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null; otherwise it expects an object and rebuilds a
         * SecurityConfig through its constructor.
         */
        @Override
        public SecurityConfig read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            com.google.gson.stream.JsonToken peek = jsonReader.peek();
            if (peek == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the default fields, so the input {"totpCodeLength":6} yields
            // totpCodeLength 6, both keys null and every other number 0.
            String totpRawKey = this.totpRawKey;
            String usherCodeRawKey = this.usherCodeRawKey;
            long sharedKeyExpires = this.sharedKeyExpires;
            long onlineUsherCodeExpires = this.onlineUsherCodeExpires;
            int totpCodeLength = this.totpCodeLength;
            int usherCodeAsInt = this.usherCodeAsInt;
            int usherCodeOnlineCodeLength = this.usherCodeOnlineCodeLength;
            int usherCodeOfflineCodeLength = this.usherCodeOfflineCodeLength;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null under any name is consumed and ignored, keeping the default, so
                // "sharedKeyExpires":null gives 0 instead of failing at the unboxing below.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Names match exactly and case-sensitively, and a repeated name overwrites the
                // earlier value, so the last occurrence wins.
                switch (name) {
                    case "totpRawKey": {
                        com.google.gson.TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        totpRawKey = adapter.read(jsonReader);
                        break;
                    }
                    case "usherCodeRawKey": {
                        com.google.gson.TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        usherCodeRawKey = adapter.read(jsonReader);
                        break;
                    }
                    case "sharedKeyExpires": {
                        com.google.gson.TypeAdapter<Long> adapter = this.longAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = adapter;
                        }
                        // Unboxing cannot see null here because JSON nulls were filtered out
                        // above; a non-numeric value makes the Long adapter throw instead.
                        sharedKeyExpires = adapter.read(jsonReader).longValue();
                        break;
                    }
                    case "onlineUsherCodeExpires": {
                        com.google.gson.TypeAdapter<Long> adapter = this.longAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = adapter;
                        }
                        onlineUsherCodeExpires = adapter.read(jsonReader).longValue();
                        break;
                    }
                    case "totpCodeLength": {
                        com.google.gson.TypeAdapter<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.intAdapter = adapter;
                        }
                        // A fractional or out-of-range number makes the Integer adapter throw
                        // rather than truncate.
                        totpCodeLength = adapter.read(jsonReader).intValue();
                        break;
                    }
                    case "usherCodeAsInt": {
                        com.google.gson.TypeAdapter<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.intAdapter = adapter;
                        }
                        usherCodeAsInt = adapter.read(jsonReader).intValue();
                        break;
                    }
                    case "usherCodeOnlineCodeLength": {
                        com.google.gson.TypeAdapter<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.intAdapter = adapter;
                        }
                        usherCodeOnlineCodeLength = adapter.read(jsonReader).intValue();
                        break;
                    }
                    case "usherCodeOfflineCodeLength": {
                        com.google.gson.TypeAdapter<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.intAdapter = adapter;
                        }
                        usherCodeOfflineCodeLength = adapter.read(jsonReader).intValue();
                        break;
                    }
                    // Unknown properties are skipped whole, including nested objects or arrays, so
                    // payloads carrying extra fields still parse.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so that the reader sits just past this object for any
            // enclosing parser.
            jsonReader.endObject();
            // Arguments must stay in constructor order; swapping two of the same type, such as the
            // two longs, would still compile but exchange their values.
            return new SecurityConfig(totpRawKey, usherCodeRawKey, sharedKeyExpires, onlineUsherCodeExpires, totpCodeLength, usherCodeAsInt, usherCodeOnlineCodeLength, usherCodeOfflineCodeLength);
        }
    }
}
