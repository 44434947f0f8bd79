/*
 * Gson serialization for a QR-code access alert. AlertBeanTypeAdapter writes a record as a JSON
 * object of twelve keys in a fixed order. It reads such an object back into a new QrAlertBean,
 * where absent or null keys keep per-field defaults and unrecognised keys are skipped. The String,
 * Integer and Boolean adapters are taken from the shared Gson instance the first time each is
 * needed and cached on the adapter, so later writes and reads reuse them.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds only a constructor and the nested Gson adapter to LogicalAccessPushNotification.
 */
public final class QrAlertBean extends LogicalAccessPushNotification {
    /**
     * Maps snake_case keys such as is_broadcast and client_id to the fields by hand, one branch
     * per key.
     */
    public static final class AlertBeanTypeAdapter extends TypeAdapter {
        /**
         * Three lazily cached adapters, one per value type; volatile so a reference stored by one
         * thread is visible to the others.
         */
        public volatile TypeAdapter<Boolean> boolean__adapter;
        public volatile TypeAdapter<Integer> integer_adapter;
        public volatile TypeAdapter<String> string_adapter;
        /**
         * Starting values for read(): null for strings, false for isBroadcast and 0 for ints. A
         * key that is missing or JSON null keeps its default. They are public and non-final, so
         * assigning one changes the result of later reads.
         */
        public String defaultQr = null;
        public boolean defaultIsBroadcast = false;
        public String defaultAlert = null;
        public int defaultOrgId = 0;
        public String defaultServerHost = null;
        public String defaultSystemName = null;
        public int defaultBadgeId = 0;
        public String defaultServerPort = null;
        public String defaultMsgId = null;
        public String defaultOrgName = null;
        public String defaultClientName = null;
        public int defaultClientId = 0;
        /**
         * Supplies the built-in adapters; it is never replaced after construction.
         */
        public final Gson gson;

        public AlertBeanTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object value) throws IOException {
            ClientIdentity clientIdentity = (ClientIdentity) value;
            // A null value is written as a single JSON null and no object is opened.
            if (clientIdentity == null) {
                jsonWriter.nullValue();
                return;
            }
            // beginObject comes after the null check, so a null value never opens an empty object.
            jsonWriter.beginObject();
            jsonWriter.name("qr");
            // A null string field is written with nullValue; others go through the cached String
            // adapter.
            if (((LogicalAccessPushNotification) clientIdentity).qrCode == null) {
                jsonWriter.nullValue();
            } else {
                // First use fetches the String adapter from gson and stores it; later string
                // fields find it already set.
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((LogicalAccessPushNotification) clientIdentity).qrCode);
            }
            jsonWriter.name("is_broadcast");
            // isBroadcast is a primitive, so is_broadcast is always written, as true or false,
            // never null.
            TypeAdapter broadcastAdapter = this.boolean__adapter;
            if (broadcastAdapter == null) {
                broadcastAdapter = this.gson.getAdapter(Boolean.class);
                this.boolean__adapter = broadcastAdapter;
            }
            // Boxed with Boolean.valueOf because the adapter expects a Boolean object.
            broadcastAdapter.write(jsonWriter, Boolean.valueOf(((LogicalAccessPushNotification) clientIdentity).isBroadcast));
            jsonWriter.name("alert");
            if (((LogicalAccessPushNotification) clientIdentity).alert == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((LogicalAccessPushNotification) clientIdentity).alert);
            }
            jsonWriter.name("org_id");
            // org_id, badge_id and client_id all share integer_adapter; the first of them to be
            // written fills the cache.
            TypeAdapter orgIdAdapter = this.integer_adapter;
            if (orgIdAdapter == null) {
                orgIdAdapter = this.gson.getAdapter(Integer.class);
                this.integer_adapter = orgIdAdapter;
            }
            // Written even when zero; for example, orgId 0 becomes "org_id":0.
            orgIdAdapter.write(jsonWriter, Integer.valueOf(((LogicalAccessPushNotification) clientIdentity).orgId));
            jsonWriter.name("server_host");
            if (((LogicalAccessPushNotification) clientIdentity).serverHost == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((LogicalAccessPushNotification) clientIdentity).serverHost);
            }
            jsonWriter.name("system_name");
            if (((LogicalAccessPushNotification) clientIdentity).systemName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((LogicalAccessPushNotification) clientIdentity).systemName);
            }
            jsonWriter.name("badge_id");
            // badge_id reuses the Integer adapter cached while writing org_id.
            TypeAdapter badgeIdAdapter = this.integer_adapter;
            if (badgeIdAdapter == null) {
                badgeIdAdapter = this.gson.getAdapter(Integer.class);
                this.integer_adapter = badgeIdAdapter;
            }
            badgeIdAdapter.write(jsonWriter, Integer.valueOf(((LogicalAccessPushNotification) clientIdentity).badgeId));
            jsonWriter.name("server_port");
            if (((LogicalAccessPushNotification) clientIdentity).serverPort == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((LogicalAccessPushNotification) clientIdentity).serverPort);
            }
            jsonWriter.name("msg_id");
            // msg_id, org_name and client_name follow the same null-or-adapter pattern as the
            // earlier strings.
            if (((LogicalAccessPushNotification) clientIdentity).msgId == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((LogicalAccessPushNotification) clientIdentity).msgId);
            }
            jsonWriter.name("org_name");
            if (((LogicalAccessPushNotification) clientIdentity).orgName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((LogicalAccessPushNotification) clientIdentity).orgName);
            }
            jsonWriter.name("client_name");
            if (((LogicalAccessPushNotification) clientIdentity).clientName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((LogicalAccessPushNotification) clientIdentity).clientName);
            }
            jsonWriter.name("client_id");
            TypeAdapter clientIdAdapter = this.integer_adapter;
            if (clientIdAdapter == null) {
                clientIdAdapter = this.gson.getAdapter(Integer.class);
                this.integer_adapter = clientIdAdapter;
            }
            // client_id is taken from getClientId() on ClientIdentity rather than read as a field.
            clientIdAdapter.write(jsonWriter, Integer.valueOf(clientIdentity.getClientId()));
            // Closes the object opened above so the writer can accept the next value.
            jsonWriter.endObject();
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object is consumed and returns null, so a null written
            // by write() reads back as null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next token is not an object, for example an array.
            jsonReader.beginObject();
            // Every field begins at its default. For example, {"qr":"abc","client_id":7} yields
            // isBroadcast false, orgId 0, badgeId 0 and null for the other seven strings.
            String qr = this.defaultQr;
            boolean isBroadcast = this.defaultIsBroadcast;
            String alert = this.defaultAlert;
            int orgId = this.defaultOrgId;
            String serverHost = this.defaultServerHost;
            String systemName = this.defaultSystemName;
            int badgeId = this.defaultBadgeId;
            String serverPort = this.defaultServerPort;
            String msgId = this.defaultMsgId;
            String orgName = this.defaultOrgName;
            String clientName = this.defaultClientName;
            int clientId = this.defaultClientId;
            // Reads name/value pairs until the closing brace, where hasNext turns false.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and skipped, so "is_broadcast":null keeps
                // defaultIsBroadcast instead of throwing when unboxed below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Names are matched exactly and case-sensitively, so "QR" is not "qr" and goes to
                // the default branch.
                switch (name) {
                    case "qr": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        // qr is read with the String adapter; a number token is returned as its
                        // text.
                        qr = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "is_broadcast": {
                        TypeAdapter adapter = this.boolean__adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = adapter;
                        }
                        // The Boolean adapter's result is unboxed; it is non-null because null
                        // values were handled before the switch.
                        isBroadcast = ((Boolean) adapter.read(jsonReader)).booleanValue();
                        break;
                    }
                    case "alert": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        alert = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "org_id": {
                        TypeAdapter adapter = this.integer_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = adapter;
                        }
                        // Ints are unboxed the same way; a value that is not a valid int makes the
                        // Integer adapter throw, and the whole read fails.
                        orgId = ((Integer) adapter.read(jsonReader)).intValue();
                        break;
                    }
                    case "server_host": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        serverHost = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "system_name": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        systemName = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "badge_id": {
                        TypeAdapter adapter = this.integer_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = adapter;
                        }
                        // badgeId falls back to defaultBadgeId when the key is absent.
                        badgeId = ((Integer) adapter.read(jsonReader)).intValue();
                        break;
                    }
                    case "server_port": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        serverPort = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "msg_id": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        // msgId is kept as a string, so an id like "00123" keeps its leading
                        // zeros.
                        msgId = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "org_name": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        orgName = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "client_name": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        clientName = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "client_id": {
                        TypeAdapter adapter = this.integer_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = adapter;
                        }
                        // client_id uses the shared integer_adapter, which may already be cached
                        // by org_id or badge_id earlier in the same object.
                        clientId = ((Integer) adapter.read(jsonReader)).intValue();
                        break;
                    }
                    default:
                        // skipValue discards the whole value of an unknown key, including nested
                        // objects or arrays, keeping the reader on the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so the caller's reader continues after this object.
            jsonReader.endObject();
            // Arguments must stay in constructor order. Several are adjacent Strings, so swapping
            // serverHost and systemName, for example, would compile and mislabel the data.
            QrAlertBean qrAlertBean = new QrAlertBean(qr, isBroadcast, alert, orgId, serverHost, systemName, badgeId, serverPort, msgId, orgName, clientName, clientId);
            return qrAlertBean;
        }
    }

    /**
     * Forwards all twelve values unchanged and in order to the superclass constructor.
     */
    public QrAlertBean(String qr, boolean isBroadcast, String alert, int orgId, String serverHost, String systemName, int badgeId, String serverPort, String msgId, String orgName, String clientName, int clientId) {
        super(qr, isBroadcast, alert, orgId, serverHost, systemName, badgeId, serverPort, msgId, orgName, clientName, clientId);
    }
}
