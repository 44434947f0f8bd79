/*
 * Converts TOTP key details to and from a JSON object with eight snake_case keys: totp_key,
 * expires, usher_code_expires, totp_code_length, skey_id, online_code_length, offline_code_length
 * and skey. The nested adapter writes those keys in that fixed order and reads them in any order.
 * On read it keeps the adapter's default value for any key that is missing, null or unknown, then
 * builds a TotpKeyInfo from the eight values. String, Long and Integer adapters are fetched from
 * the supplied Gson when first needed and kept in volatile fields, each shared by every key of its
 * type.
 */
package app.usher;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class TotpKeyInfo extends UsherCode {
    public TotpKeyInfo(String totpKey, long expires, long usherCodeExpires, int totpCodeLength, int skeyId, int onlineCodeLength, int offlineCodeLength, String skey) {
        super(totpKey, expires, usherCodeExpires, totpCodeLength, skeyId, onlineCodeLength, offlineCodeLength, skey);
    }

    public static final class TotpKeyAdapter extends TypeAdapter {
        /**
         * Defaults used by read when a key is absent or JSON null are null strings and zero
         * numbers; they are public and mutable, so changing one changes later reads.
         */
        public String totpKey = null;
        public long expires = 0L;
        public long usherCodeExpires = 0L;
        public int totpCodeLength = 0;
        public int skeyId = 0;
        public int onlineCodeLength = 0;
        public int offlineCodeLength = 0;
        public String skey = null;
        public final Gson gson;
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<Long> longAdapter;
        public volatile TypeAdapter<String> stringAdapter;

        /**
         * The Gson supplies every sub-adapter, so its String, Long and Integer adapters govern how
         * these values are encoded.
         */
        public TotpKeyAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            // The object must be a UsherCode, or the casts throw ClassCastException; a null object
            // writes JSON null.
            AbstractMarker abstractMarker = (AbstractMarker) object;
            if (abstractMarker == null) {
                jsonWriter.nullValue();
                return;
            }

            jsonWriter.beginObject();
            jsonWriter.name("totp_key");

            // A null key string is written as an explicit JSON null, so the totp_key key is always
            // present in the output.
            if (((UsherCode) abstractMarker).totpKey == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;

                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }

                stringAdapter.write(jsonWriter, ((UsherCode) abstractMarker).totpKey);
            }

            jsonWriter.name("expires");

            TypeAdapter<Long> longAdapter = this.longAdapter;

            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }

            // The JSON names differ from the fields: expires comes from sharedKeyExpires and
            // usher_code_expires from onlineUsherCodeExpires.
            longAdapter.write(jsonWriter, ((UsherCode) abstractMarker).sharedKeyExpires);
            jsonWriter.name("usher_code_expires");

            longAdapter = this.longAdapter;

            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }

            longAdapter.write(jsonWriter, ((UsherCode) abstractMarker).onlineUsherCodeExpires);
            jsonWriter.name("totp_code_length");

            TypeAdapter<Integer> integerAdapter = this.integerAdapter;

            if (integerAdapter == null) {
                integerAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }

            // The four int values are boxed for the one shared Integer adapter, so they are never
            // written as null.
            integerAdapter.write(jsonWriter, ((UsherCode) abstractMarker).totpCodeLength);
            jsonWriter.name("skey_id");

            integerAdapter = this.integerAdapter;

            if (integerAdapter == null) {
                integerAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }

            integerAdapter.write(jsonWriter, ((UsherCode) abstractMarker).skeyId);
            jsonWriter.name("online_code_length");

            TypeAdapter<Integer> lengthAdapter = this.integerAdapter;

            if (lengthAdapter == null) {
                lengthAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = lengthAdapter;
            }

            lengthAdapter.write(jsonWriter, ((UsherCode) abstractMarker).onlineCodeLength);
            jsonWriter.name("offline_code_length");

            lengthAdapter = this.integerAdapter;

            if (lengthAdapter == null) {
                lengthAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = lengthAdapter;
            }

            lengthAdapter.write(jsonWriter, ((UsherCode) abstractMarker).offlineCodeLength);
            jsonWriter.name("skey");

            // skey gets the same explicit-null handling as totp_key.
            if (((UsherCode) abstractMarker).skey == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;

                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }

                stringAdapter.write(jsonWriter, ((UsherCode) abstractMarker).skey);
            }

            // Example output with only a key set:
            // {"totp_key":"k","expires":0,"usher_code_expires":0,"totp_code_length":0,"skey_id":0,"online_code_length":0,"offline_code_length":0,"skey":null}.
            jsonWriter.endObject();
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads as a null result instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // beginObject throws if the next token does not start an object, so arrays or bare
            // values fail here.
            jsonReader.beginObject();

            // Locals start from the adapter's default fields and are replaced only by keys that
            // carry a non-null value.
            String totpKey = this.totpKey;

            long expires = this.expires;
            long usherCodeExpires = this.usherCodeExpires;
            int totpCodeLength = this.totpCodeLength;
            int skeyId = this.skeyId;
            int onlineCodeLength = this.onlineCodeLength;
            int offlineCodeLength = this.offlineCodeLength;

            String skey = this.skey;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                // A JSON null is consumed and skipped, so a key that write emitted as null, such
                // as skey, reads back as the default null and round-trips.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Matching is on the exact, case-sensitive key name, so "TOTP_KEY" or
                    // "totpKey" falls to the default branch.
                    switch (name) {
                        default: {
                            jsonReader.skipValue();
                            // The continue here and the break statements below both end this
                            // iteration; the default branch only skips the value, nested
                            // structures included.
                            continue;
                        }
                        case "skey": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;

                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }

                            skey = stringAdapter.read(jsonReader);
                            break;
                        }
                        case "offline_code_length": {
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;

                            if (integerAdapter == null) {
                                integerAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }

                            // The Integer is unboxed directly; a JSON null cannot reach here
                            // because it was handled above.
                            offlineCodeLength = integerAdapter.read(jsonReader).intValue();
                            break;
                        }
                        case "online_code_length": {
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;

                            if (integerAdapter == null) {
                                integerAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }

                            onlineCodeLength = integerAdapter.read(jsonReader).intValue();
                            break;
                        }
                        case "skey_id": {
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;

                            if (integerAdapter == null) {
                                integerAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }

                            skeyId = integerAdapter.read(jsonReader).intValue();
                            break;
                        }
                        case "totp_code_length": {
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;

                            if (integerAdapter == null) {
                                integerAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }

                            // Every length case reads with the same cached Integer adapter the
                            // writer used.
                            totpCodeLength = integerAdapter.read(jsonReader).intValue();
                            break;
                        }
                        case "usher_code_expires": {
                            TypeAdapter<Long> longAdapter = this.longAdapter;

                            if (longAdapter == null) {
                                longAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longAdapter;
                            }

                            usherCodeExpires = longAdapter.read(jsonReader).longValue();
                            break;
                        }
                        case "expires": {
                            TypeAdapter<Long> longAdapter = this.longAdapter;

                            if (longAdapter == null) {
                                longAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longAdapter;
                            }

                            // Values are read as longs, so a number with a fraction or beyond long
                            // range makes the Long adapter throw.
                            expires = longAdapter.read(jsonReader).longValue();
                            break;
                        }
                        case "totp_key": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;

                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }

                            // No break is needed since totp_key is the last case.
                            totpKey = stringAdapter.read(jsonReader);
                        }
                    }
                }
            }

            jsonReader.endObject();
            // Example: {"totp_key":"k","skey_id":4,"extra":[1]} gives totpKey "k", skeyId 4, skey
            // null and zero for every other number.
            return new TotpKeyInfo(totpKey, expires, usherCodeExpires, totpCodeLength, skeyId, onlineCodeLength, offlineCodeLength, skey);
        }
    }
}
