/*
 * Gson type adapter that writes a certificate bean as a JSON object with the keys certificate,
 * root_ca_id and discovery_id, and reads such an object back into a new CertificateConfig. Reading
 * starts from the three default fields and overwrites each one only when its key appears with a
 * non-null value; unknown keys are skipped. The String and Long delegate adapters are fetched from
 * the shared Gson on first use and cached in volatile fields that both write and read consult.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CertificateConfig extends CertificateBean {
    public CertificateConfig(final String certificate, final String rootCaId, final long discoveryId) {
        super(certificate, rootCaId, discoveryId);
    }

    /**
     * Raw TypeAdapter, so write receives Object and casts it, and read returns Object.
     */
    public static final class CertificateConfigAdapter extends TypeAdapter {

        public CertificateConfigAdapter(final Gson gson) {
            this.gson = gson;
        }

        public final Gson gson;
        /**
         * Delegate caches; two threads may both miss and look one up, and the later store simply
         * replaces the earlier one.
         */
        public volatile TypeAdapter<Long> long_adapter;
        public volatile TypeAdapter<String> string_adapter;

        /**
         * Fallbacks for read when a key is absent or null; left unset, they are null, null and 0.
         */
        public String defaultCertificate;

        public String defaultRootCaId;

        public long defaultDiscoveryId;

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void write(final JsonWriter jsonWriter, final Object object) throws IOException {
            // Casting null succeeds in Java, so the null check after the cast still sees a null
            // argument.
            EmptyBase emptyBase = (EmptyBase) object;
            if (emptyBase == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("certificate");
            final String certificate = ((CertificateBean) emptyBase).certificate;
            // A null field is written as a JSON null value instead of going through the String
            // adapter.
            if (certificate == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, certificate);
            }
            jsonWriter.name("root_ca_id");
            final String rootCaId = ((CertificateBean) emptyBase).rootCaId;
            if (rootCaId == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter string_adapter2 = this.string_adapter;
                if (string_adapter2 == null) {
                    string_adapter2 = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter2;
                }
                string_adapter2.write(jsonWriter, rootCaId);
            }
            jsonWriter.name("discovery_id");
            // discoveryId is a primitive long, boxed for the adapter, so this key needs no null
            // branch.
            Object long_adapter = this.long_adapter;
            if (long_adapter == null) {
                long_adapter = gson.getAdapter(Long.class);
                this.long_adapter = (TypeAdapter<Long>) long_adapter;
            }
            ((TypeAdapter) long_adapter).write(jsonWriter, ((CertificateBean) emptyBase).discoveryId);
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start at the defaults: reading {"certificate":"x"} gives certificate x with
            // defaultRootCaId and defaultDiscoveryId.
            String defaultCertificate = this.defaultCertificate;
            String defaultRootCaId = this.defaultRootCaId;
            long defaultDiscoveryId = this.defaultDiscoveryId;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // An explicit null is consumed and leaves the default in place, so
                // {"root_ca_id":null} does not clear it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (name) {
                        case "discovery_id": {
                            TypeAdapter<Long> long_adapter = this.long_adapter;
                            if (long_adapter == null) {
                                long_adapter = gson.getAdapter(Long.class);
                                this.long_adapter = long_adapter;
                            }
                            // Unboxing cannot meet null here because NULL tokens were consumed
                            // above.
                            defaultDiscoveryId = (long) long_adapter.read(jsonReader);
                            // continue jumps to the next loop turn, past the rest of the switch.
                            continue;
                        }
                        case "root_ca_id": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            defaultRootCaId = string_adapter.read(jsonReader);
                            continue;
                        }
                        case "certificate": {
                            TypeAdapter<String> string_adapter2 = this.string_adapter;
                            if (string_adapter2 == null) {
                                string_adapter2 = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter2;
                            }
                            defaultCertificate = string_adapter2.read(jsonReader);
                            continue;
                        }
                        default: {
                            // skipValue consumes the whole value, nested objects and arrays
                            // included, so unknown keys don't break parsing.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // Each key overwrites its local, so when a key repeats, the last value wins.
            return new CertificateConfig(defaultCertificate, defaultRootCaId, defaultDiscoveryId);
        }
    }
}
