/*
 * Defines a concrete badge-details value built from seven fields, and a Gson TypeAdapter that
 * writes and reads it as a JSON object with keys type, tagCode, clientName, orgId, badgeId,
 * serverUrl and createAt. Writing emits every key in that fixed order, with JSON null for a
 * missing string; reading accepts keys in any order, skips unknown ones and builds a new
 * ClientRegistration. The adapter fetches the Integer, String and Long adapters from its Gson
 * lazily on first use and keeps them in volatile fields shared by both directions.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ClientRegistration extends BadgeDetails {
    public ClientRegistration(int type,
                              String tagCode,
                              String clientName,
                              int orgId,
                              int badgeId,
                              String serverUrl,
                              long createAt) {
        super(type, tagCode, clientName, orgId, badgeId, serverUrl, createAt);
    }

    /**
     * Writes the ClientRecord type and reads into ClientRegistration; one instance is bound to one
     * Gson, and read keeps its working values in locals, so the instance can be reused across
     * calls.
     */
    public static final class ClientRegistrationTypeAdapter extends TypeAdapter<ClientRecord> {
        public final Gson gson;
        /**
         * Null until first needed; shared by the type, orgId and badgeId keys in both write and
         * read.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Long> longAdapter;

        // initialize to default value
        public int type = 0;
        /**
         * These fields, with type above, are the seed values for read: a key that is absent, or
         * present with JSON null, keeps its seed, so a missing orgId yields 0. They are public and
         * mutable, and changing one changes the default for later reads.
         */
        public String tagCode = null;
        public String clientName = null;
        public int orgId = 0;
        public int badgeId = 0;
        public String serverUrl = null;
        public long createAt = 0;

        public ClientRegistrationTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ClientRecord clientRecord) throws IOException {
            // A null record becomes a JSON null rather than an empty object.
            if (clientRecord == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            // Reads the volatile once into a local, fetches from Gson only when it is still null,
            // and stores it back; two threads racing here each look it up and the last store is
            // kept.
            TypeAdapter<Integer> tempIntAdapter = integerAdapter;
            if (tempIntAdapter == null) {
                integerAdapter = tempIntAdapter = this.gson.getAdapter(Integer.class);
            }
            PushNotificationEntity clientRegistration = (PushNotificationEntity) clientRecord;
            tempIntAdapter.write(jsonWriter, clientRegistration.type);

            jsonWriter.name("tagCode");
            // Null strings are written as an explicit JSON null, so the key is always present in
            // the output.
            if (clientRegistration.tagCode == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tempStringAdapter = stringAdapter;
                if (tempStringAdapter == null) {
                    stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                }
                tempStringAdapter.write(jsonWriter, clientRegistration.tagCode);
            }
            jsonWriter.name("clientName");
            if (clientRegistration.clientName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tempStringAdapter = stringAdapter;
                if (tempStringAdapter == null) {
                    stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                }
                tempStringAdapter.write(jsonWriter, clientRegistration.clientName);
            }

            jsonWriter.name("orgId");
            TypeAdapter<Integer> tempOrgIdAdapter = integerAdapter;
            if (tempOrgIdAdapter == null) {
                integerAdapter = tempOrgIdAdapter = this.gson.getAdapter(Integer.class);
            }
            // orgId comes from the record's getOrgId accessor, while the other values are read as
            // fields of the cast record.
            tempOrgIdAdapter.write(jsonWriter, clientRecord.getOrgId());

            jsonWriter.name("badgeId");
            TypeAdapter<Integer> tempBadgeIdAdapter = integerAdapter;
            if (tempBadgeIdAdapter == null) {
                integerAdapter = tempBadgeIdAdapter = this.gson.getAdapter(Integer.class);
            }
            tempBadgeIdAdapter.write(jsonWriter, clientRegistration.badgeId);

            jsonWriter.name("serverUrl");
            if (clientRegistration.serverUrl == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tempStringAdapter = stringAdapter;
                if (tempStringAdapter == null) {
                    stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                }
                tempStringAdapter.write(jsonWriter, clientRegistration.serverUrl);
            }

            jsonWriter.name("createAt");
            TypeAdapter<Long> tempLongAdapter = longAdapter;
            if (tempLongAdapter == null) {
                longAdapter = tempLongAdapter = this.gson.getAdapter(Long.class);
            }
            // createAt goes through Gson's Long adapter, so it is written as a JSON number.
            tempLongAdapter.write(jsonWriter, clientRegistration.createAt);

            jsonWriter.endObject();
        }

        @Override
        public ClientRecord read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the seed fields and are overwritten as keys arrive; a repeated key
            // keeps its last value.
            int type = this.type;
            String tagCode = this.tagCode;
            String clientName = this.clientName;
            int orgId = this.orgId;
            int badgeId = this.badgeId;
            String serverUrl = this.serverUrl;
            long createAt = this.createAt;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A key holding JSON null is consumed and skipped, so {"tagCode":null,"type":3}
                // gives tagCode from the seed (null) and type 3.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "type": {
                        TypeAdapter<Integer> tempIntAdapter = integerAdapter;
                        if (tempIntAdapter == null) {
                            integerAdapter = tempIntAdapter = this.gson.getAdapter(Integer.class);
                        }
                        type = tempIntAdapter.read(jsonReader);
                        break;
                    }
                    case "tagCode": {
                        TypeAdapter<String> tempStringAdapter = stringAdapter;
                        if (tempStringAdapter == null) {
                            stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                        }
                        tagCode = tempStringAdapter.read(jsonReader);
                        break;
                    }
                    case "clientName": {
                        TypeAdapter<String> tempStringAdapter = stringAdapter;
                        if (tempStringAdapter == null) {
                            stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                        }
                        clientName = tempStringAdapter.read(jsonReader);
                        break;
                    }
                    case "orgId": {
                        TypeAdapter<Integer> tempOrgIdAdapter = integerAdapter;
                        if (tempOrgIdAdapter == null) {
                            integerAdapter = tempOrgIdAdapter = this.gson.getAdapter(Integer.class);
                        }
                        // orgId and badgeId share the one Integer adapter with type.
                        orgId = tempOrgIdAdapter.read(jsonReader);
                        break;
                    }
                    case "badgeId": {
                        TypeAdapter<Integer> tempBadgeIdAdapter = integerAdapter;
                        if (tempBadgeIdAdapter == null) {
                            integerAdapter = tempBadgeIdAdapter = this.gson.getAdapter(Integer.class);
                        }

                        badgeId = tempBadgeIdAdapter.read(jsonReader);
                        break;
                    }
                    case "serverUrl": {
                        TypeAdapter<String> tempStringAdapter = stringAdapter;
                        if (tempStringAdapter == null) {
                            stringAdapter = tempStringAdapter = this.gson.getAdapter(String.class);
                        }
                        serverUrl = tempStringAdapter.read(jsonReader);
                        break;
                    }
                    case "createAt": {
                        TypeAdapter<Long> tempLongAdapter = longAdapter;
                        if (tempLongAdapter == null) {
                            longAdapter = tempLongAdapter = this.gson.getAdapter(Long.class);
                        }
                        // Read as a Long and unboxed into the long local.
                        createAt = tempLongAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys have their whole value skipped, including nested objects or
                        // arrays, so extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Always returns a fresh object; nothing read is stored back into the adapter's seed
            // fields.
            return new ClientRegistration(type, tagCode, clientName, orgId, badgeId, serverUrl, createAt);
        }
    }
}
