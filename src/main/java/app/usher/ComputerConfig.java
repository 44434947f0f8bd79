/*
 * Holds a computer's organization id, guid, server host, server port and name, and has a Gson
 * TypeAdapter that maps it to and from a flat JSON object. The keys are org_id, computer_guid,
 * server_host, server_port and computer_name. write always emits all five keys in that order. read
 * takes them in any order, skips unknown keys, and fills any gaps from the adapter's
 * starting-value fields. Gson supplies an Integer adapter and one String adapter shared by the
 * four text fields; both are looked up on first use and then cached.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Computer information.
 */
@SuppressWarnings({"UnusedDeclaration", "AutoBoxing"})
public final class ComputerConfig extends DesktopUnlockPushNotification {
    // Hands all five values unchanged to DesktopUnlockPushNotification; read passes them in
    // exactly this parameter order.
    public ComputerConfig(final int org_id,
                   final String computer_guid,
                   final String server_host,
                   final String server_port,
                   final String computer_name) {
        super(org_id, computer_guid, server_host, server_port, computer_name);
    }

    /**
     * GSON TypeAdapter for ComputerConfig type.
     */
    public static final class ComputerConfigAdapter extends TypeAdapter<OrgIdHolder> {
        public final Gson gson;
        /**
         * Both caches start null and are filled on first use by write or read. They are volatile
         * so the stored reference is visible across threads; if threads race, the lookup is simply
         * repeated.
         */
        public volatile TypeAdapter<Integer> orgIdAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Starting values that read uses for keys that are absent or null: org_id becomes 0 and
         * the text fields stay null.
         */
        public int orgId = 0;
        public String computerGuid = null;
        public String serverHost = null;
        public String serverPort = null;
        public String computerName = null;

        public ComputerConfigAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final OrgIdHolder object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("org_id");
            TypeAdapter<Integer> orgIdAdapter = this.orgIdAdapter;
            if (orgIdAdapter == null) {
                orgIdAdapter = gson.getAdapter(Integer.class);
                this.orgIdAdapter = orgIdAdapter;
            }
            orgIdAdapter.write(jsonWriter, object.getOrgId());
            jsonWriter.name("computer_guid");
            // A null field is written as an explicit null, not left out, so the output always has
            // all five keys.
            if (((DesktopUnlockPushNotification) object).computerGuid == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, ((DesktopUnlockPushNotification) object).computerGuid);
            }
            jsonWriter.name("server_host");
            if (((DesktopUnlockPushNotification) object).serverHost == null) {
                jsonWriter.nullValue();
            } else {
                // Each text field repeats the same cached lookup, so whichever field is written
                // first fills the shared String adapter for the rest.
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, ((DesktopUnlockPushNotification) object).serverHost);
            }
            jsonWriter.name("server_port");
            if (((DesktopUnlockPushNotification) object).serverPort == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, ((DesktopUnlockPushNotification) object).serverPort);
            }
            jsonWriter.name("computer_name");
            if (((DesktopUnlockPushNotification) object).computerName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                if (stringAdapter4 == null) {
                    stringAdapter4 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter4;
                }
                stringAdapter4.write(jsonWriter, ((DesktopUnlockPushNotification) object).computerName);
            }
            jsonWriter.endObject();
        }

        @Override
        public ComputerConfig read(final JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object reads as a null ComputerConfig.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These locals start from the starting-value fields and change only for keys that are
            // actually present.
            int orgId = this.orgId;
            String computerGuid = this.computerGuid;
            String serverHost = this.serverHost;
            String serverPort = this.serverPort;
            String computerName = this.computerName;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Skipping nulls matters for org_id: the Integer adapter would return null, and
                // unboxing that into the int would throw a NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "org_id":
                            TypeAdapter<Integer> orgIdAdapter = this.orgIdAdapter;
                            if (orgIdAdapter == null) {
                                orgIdAdapter = this.gson.getAdapter(Integer.class);
                                this.orgIdAdapter = orgIdAdapter;
                            }
                            // Gson's integer adapter reads a JSON number; a value outside the int
                            // range fails with a JsonSyntaxException.
                            orgId = orgIdAdapter.read(jsonReader);
                            break;
                        case "computer_guid":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            computerGuid = stringAdapter.read(jsonReader);
                            break;
                        case "server_host":
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            serverHost = stringAdapter2.read(jsonReader);
                            break;
                        case "server_port":
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            // Gson's String adapter also accepts a bare number, so "server_port":
                            // 443 reads as the text 443.
                            serverPort = stringAdapter3.read(jsonReader);
                            break;
                        case "computer_name":
                            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                            if (stringAdapter4 == null) {
                                stringAdapter4 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter4;
                            }
                            computerName = stringAdapter4.read(jsonReader);
                            break;
                        default:
                            // An unknown key is skipped together with its whole value, including
                            // nested objects.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // For example, {"org_id": 7, "server_host": "h"} gives ComputerConfig(7, null, "h",
            // null, null); with no org_id key, the id is 0.
            return new ComputerConfig(orgId, computerGuid, serverHost, serverPort, computerName);
        }
    }
}
