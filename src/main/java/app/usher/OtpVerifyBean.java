/*
 * Gson serialization for a one-time-password push message. OtpVerifyBeanTypeAdapter writes a
 * record as a JSON object with nine keys in a fixed order. It reads such an object back into a new
 * OtpVerifyBean, where absent or null keys keep per-field defaults and unknown keys are skipped.
 * Its String and Integer adapters come from the shared Gson instance on first use and are cached
 * on the adapter object, so later writes and reads reuse them.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class OtpVerifyBean extends VpnPushNotificationBean {
    /**
     * Maps snake_case JSON keys such as org_id and server_port to the fields explicitly, one
     * branch per key.
     */
    public static final class OtpVerifyBeanTypeAdapter extends TypeAdapter {
        /**
         * Filled lazily from gson.getAdapter and reused; volatile makes a reference stored by one
         * thread visible to others.
         */
        public volatile TypeAdapter<Integer> integer_adapter;
        public volatile TypeAdapter<String> string_adapter;
        /**
         * read() starts each field from these values, so a key that is absent or JSON null leaves
         * its default in place. They are public and mutable, so changing one changes what later
         * reads produce.
         */
        public String defaultApp = null;
        public String defaultAlert = null;
        public int defaultOrgId = 0;
        public String defaultServerHost = null;
        public String defaultSystemName = null;
        public int defaultBadgeId = 0;
        public String defaultOtp = null;
        public String defaultServerPort = null;
        public int defaultTime = 0;
        /**
         * Source of the String and Integer adapters.
         */
        public final Gson gson;

        public OtpVerifyBeanTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object value) throws IOException {
            TimedRecord timedRecord = (TimedRecord) value;
            // A null record becomes a bare JSON null instead of an object.
            if (timedRecord == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("app");
            // A null string is written through nullValue; only non-null strings go through the
            // String adapter.
            if (((VpnPushNotificationBean) timedRecord).appName == null) {
                jsonWriter.nullValue();
            } else {
                // Looks up the String adapter once and keeps it; every string field below repeats
                // this check.
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((VpnPushNotificationBean) timedRecord).appName);
            }
            jsonWriter.name("alert");
            if (((VpnPushNotificationBean) timedRecord).alertText == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((VpnPushNotificationBean) timedRecord).alertText);
            }
            jsonWriter.name("org_id");
            // The three int fields share integer_adapter. Being primitives, they are always
            // written, so a zero orgId appears as "org_id":0.
            TypeAdapter orgIdAdapter = this.integer_adapter;
            if (orgIdAdapter == null) {
                orgIdAdapter = this.gson.getAdapter(Integer.class);
                this.integer_adapter = orgIdAdapter;
            }
            // orgId is boxed with Integer.valueOf because the adapter takes an Integer object.
            orgIdAdapter.write(jsonWriter, Integer.valueOf(((VpnPushNotificationBean) timedRecord).orgId));
            jsonWriter.name("server_host");
            if (((VpnPushNotificationBean) timedRecord).serverHost == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((VpnPushNotificationBean) timedRecord).serverHost);
            }
            jsonWriter.name("system_name");
            if (((VpnPushNotificationBean) timedRecord).systemName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((VpnPushNotificationBean) timedRecord).systemName);
            }
            jsonWriter.name("badge_id");
            TypeAdapter badgeIdAdapter = this.integer_adapter;
            if (badgeIdAdapter == null) {
                badgeIdAdapter = this.gson.getAdapter(Integer.class);
                this.integer_adapter = badgeIdAdapter;
            }
            // badgeId reuses the Integer adapter cached while writing org_id.
            badgeIdAdapter.write(jsonWriter, Integer.valueOf(((VpnPushNotificationBean) timedRecord).badgeId));
            jsonWriter.name("otp");
            if (((VpnPushNotificationBean) timedRecord).otp == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((VpnPushNotificationBean) timedRecord).otp);
            }
            jsonWriter.name("server_port");
            if (((VpnPushNotificationBean) timedRecord).serverPort == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.string_adapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = adapter;
                }
                adapter.write(jsonWriter, ((VpnPushNotificationBean) timedRecord).serverPort);
            }
            jsonWriter.name("time");
            TypeAdapter timeAdapter = this.integer_adapter;
            if (timeAdapter == null) {
                timeAdapter = this.gson.getAdapter(Integer.class);
                this.integer_adapter = timeAdapter;
            }
            // time is taken through getTime() rather than read as a field.
            timeAdapter.write(jsonWriter, Integer.valueOf(timedRecord.getTime()));
            jsonWriter.endObject();
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields a null result rather than an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts from its default, so {"otp":"1"} alone yields orgId 0, badgeId 0,
            // time 0 and null for the other four strings.
            String app = this.defaultApp;
            String alert = this.defaultAlert;
            int orgId = this.defaultOrgId;
            String serverHost = this.defaultServerHost;
            String systemName = this.defaultSystemName;
            int badgeId = this.defaultBadgeId;
            String otp = this.defaultOtp;
            String serverPort = this.defaultServerPort;
            int time = this.defaultTime;
            // hasNext turns false at the closing brace, ending the loop.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null value is consumed and the field keeps its current value. For
                // example, "badge_id":null leaves badgeId at defaultBadgeId instead of failing
                // when the value is unboxed.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The switch matches exact, case-sensitive key names, so "App" falls to the
                // default branch and is skipped.
                switch (name) {
                    case "app": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        // Gson's String adapter also accepts a number or boolean token here and
                        // returns its text.
                        app = (String) adapter.read(jsonReader);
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
                        // The Integer adapter returns a boxed value that is unboxed here; the null
                        // check before the switch keeps it from being null.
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
                        badgeId = ((Integer) adapter.read(jsonReader)).intValue();
                        break;
                    }
                    case "otp": {
                        TypeAdapter adapter = this.string_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = adapter;
                        }
                        otp = (String) adapter.read(jsonReader);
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
                    case "time": {
                        TypeAdapter adapter = this.integer_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = adapter;
                        }
                        time = ((Integer) adapter.read(jsonReader)).intValue();
                        break;
                    }
                    default:
                        // An unknown key's value is skipped whole, including nested objects or
                        // arrays, so the reader stays aligned on the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject must follow the loop so the reader is positioned after this object for the
            // caller.
            jsonReader.endObject();
            // Arguments must stay in the constructor's parameter order. Swapping two Strings such
            // as serverHost and serverPort would compile but mislabel the data.
            OtpVerifyBean otpVerifyBean = new OtpVerifyBean(app, alert, orgId, serverHost, systemName, badgeId, otp, serverPort, time);
            return otpVerifyBean;
        }
    }

    /**
     * Passes all nine values to the superclass unchanged and in the same order.
     */
    public OtpVerifyBean(String app, String alert, int orgId, String serverHost, String systemName, int badgeId, String otp, String serverPort, int time) {
        super(app, alert, orgId, serverHost, systemName, badgeId, otp, serverPort, time);
    }
}
