/*
 * Serializes and deserializes device records to and from JSON objects with Gson, mapping each
 * snake_case key to one DeviceBean field. The write path takes a DeviceVerifyResponse, reads its
 * DeviceBean fields and emits all nine keys in a fixed order, writing explicit JSON nulls for
 * absent strings. The read path starts each value from the adapter's own default fields,
 * overwrites it as matching keys arrive, and builds an AutoValue_DeviceBean at the end. Boolean,
 * Integer and String delegate adapters are fetched lazily from the Gson instance and cached in
 * volatile fields that every key of that type shares.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_DeviceBean extends DeviceBean {

    /**
     * Raw TypeAdapter, so write receives an Object and read returns one; write casts its argument
     * to both DeviceVerifyResponse and DeviceBean, so any non-null value passed in must be a
     * DeviceBean.
     */
    public static final class DeviceBeanTypeAdapter extends TypeAdapter {
        /**
         * Delegate adapters start null and are filled on first use; volatile makes a cached
         * reference visible to other threads, and two threads racing here only fetch the adapter
         * from Gson twice.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        public final Gson gson;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Defaults that read() uses for any key that is missing or null in the input: false, null
         * and 0. Because they are instance fields, changing one changes what every later read
         * produces.
         */
        public boolean deviceAdminRevoked = false;
        public String deviceGuid = null;
        public int deviceType = 0;
        public int deviceStatus = 0;
        public String deviceName = null;
        public int deviceId = 0;
        public int deviceVerifyStatus = 0;
        public boolean isCurrent = false;
        public String deviceOS = null;

        /**
         * The Gson instance is used only to look up the delegate adapters.
         */
        public DeviceBeanTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            DeviceVerifyResponse deviceVerifyResponse = (DeviceVerifyResponse) object;
            // A null argument becomes a JSON null rather than an empty object.
            if (deviceVerifyResponse == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each name() here is followed by exactly one value write, which keeps the writer
            // balanced; JsonWriter throws if a second name is written while one is still waiting
            // for its value.
            jsonWriter.name("device_admin_revoked");
            TypeAdapter revokedAdapter = this.booleanAdapter;
            if (revokedAdapter == null) {
                revokedAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = revokedAdapter;
            }
            DeviceBean deviceBean = (DeviceBean) deviceVerifyResponse;
            revokedAdapter.write(jsonWriter, Boolean.valueOf(deviceBean.deviceAdminRevoked));
            jsonWriter.name("device_guid");
            // A null string is still written under its key as a JSON null, so the output always
            // has all nine keys; on read that null is skipped and the field keeps its default.
            if (deviceBean.deviceGuid == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter guidAdapter = this.stringAdapter;
                if (guidAdapter == null) {
                    guidAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = guidAdapter;
                }
                guidAdapter.write(jsonWriter, deviceBean.deviceGuid);
            }
            jsonWriter.name("device_type");
            // All four int keys share integerAdapter, so only the first of them fetches it from
            // Gson and the rest find it cached.
            TypeAdapter typeAdapter = this.integerAdapter;
            if (typeAdapter == null) {
                typeAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, Integer.valueOf(deviceBean.deviceType));
            jsonWriter.name("device_status");
            TypeAdapter statusAdapter = this.integerAdapter;
            if (statusAdapter == null) {
                statusAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = statusAdapter;
            }
            statusAdapter.write(jsonWriter, Integer.valueOf(deviceBean.deviceStatus));
            jsonWriter.name("device_name");
            if (deviceBean.deviceName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter nameAdapter = this.stringAdapter;
                if (nameAdapter == null) {
                    nameAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = nameAdapter;
                }
                nameAdapter.write(jsonWriter, deviceBean.deviceName);
            }
            jsonWriter.name("device_id");
            TypeAdapter idAdapter = this.integerAdapter;
            if (idAdapter == null) {
                idAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = idAdapter;
            }
            idAdapter.write(jsonWriter, Integer.valueOf(deviceBean.deviceId));
            jsonWriter.name("device_verify_status");
            TypeAdapter verifyStatusAdapter = this.integerAdapter;
            if (verifyStatusAdapter == null) {
                verifyStatusAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = verifyStatusAdapter;
            }
            // Unlike the other keys this value comes through getDeviceVerifyStatus(), so an
            // override of that getter decides what is written.
            verifyStatusAdapter.write(jsonWriter, Integer.valueOf(deviceVerifyResponse.getDeviceVerifyStatus()));
            jsonWriter.name("is_current");
            TypeAdapter currentAdapter = this.booleanAdapter;
            if (currentAdapter == null) {
                currentAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = currentAdapter;
            }
            currentAdapter.write(jsonWriter, Boolean.valueOf(deviceBean.isCurrent));
            jsonWriter.name("device_OS");
            if (deviceBean.deviceOS == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter osAdapter = this.stringAdapter;
                if (osAdapter == null) {
                    osAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = osAdapter;
                }
                osAdapter.write(jsonWriter, deviceBean.deviceOS);
            }
            // The output looks like
            // {"device_admin_revoked":false,"device_guid":"g1",...,"device_OS":null}; reading does
            // not depend on this key order.
            jsonWriter.endObject();
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // A top-level JSON null yields a null result instead of an object.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Locals start from the default fields and are replaced only when a key with a
            // non-null value arrives, so the constructor call at the end gets a value for every
            // field.
            boolean isDeviceAdminRevoked = this.deviceAdminRevoked;
            String deviceGuid = this.deviceGuid;
            int deviceType = this.deviceType;
            int deviceStatus = this.deviceStatus;
            String deviceName = this.deviceName;
            int deviceId = this.deviceId;
            int deviceVerifyStatus = this.deviceVerifyStatus;
            boolean isCurrent = this.isCurrent;
            String deviceOS = this.deviceOS;

            // If a key appears twice, the later value overwrites the earlier one.
            while (reader.hasNext()) {
                String key = reader.nextName();
                // Null values are consumed and skipped before the switch, which keeps the unboxing
                // casts below from meeting a null: "device_id": null leaves deviceId at its
                // default 0.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch(key) {
                    case "device_admin_revoked":
                        TypeAdapter revokedAdapter = this.booleanAdapter;
                        if (revokedAdapter == null) {
                            revokedAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = revokedAdapter;
                        }
                        isDeviceAdminRevoked = (Boolean) revokedAdapter.read(reader);
                        break;
                    case "device_guid":
                        TypeAdapter guidAdapter = this.stringAdapter;
                        if (guidAdapter == null) {
                            guidAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = guidAdapter;
                        }
                        deviceGuid = (String) guidAdapter.read(reader);
                        break;
                    case "device_type":
                        TypeAdapter typeAdapter = this.integerAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = typeAdapter;
                        }
                        // The Integer delegate's result is unboxed to int; a number that does not
                        // fit in an int makes Gson's Integer adapter throw instead of wrapping
                        // around.
                        int intValue = (Integer) typeAdapter.read(reader);
                        deviceType = intValue;
                        break;
                    case "device_status":
                        TypeAdapter statusAdapter = this.integerAdapter;
                        if (statusAdapter == null) {
                            statusAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = statusAdapter;
                        }
                        deviceStatus = (Integer) statusAdapter.read(reader);
                        break;
                    case "device_name":
                        TypeAdapter nameAdapter = this.stringAdapter;
                        if (nameAdapter == null) {
                            nameAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = nameAdapter;
                        }
                        deviceName = (String) nameAdapter.read(reader);
                        break;
                    case "device_id":
                        TypeAdapter idAdapter = this.integerAdapter;
                        if (idAdapter == null) {
                            idAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = idAdapter;
                        }
                        int id = (Integer) idAdapter.read(reader);
                        deviceId = id;
                        break;
                    case "device_verify_status":
                        TypeAdapter verifyStatusAdapter = this.integerAdapter;
                        if (verifyStatusAdapter == null) {
                            verifyStatusAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = verifyStatusAdapter;
                        }
                        deviceVerifyStatus = (Integer) verifyStatusAdapter.read(reader);
                        break;
                    case "is_current":
                        TypeAdapter currentAdapter = this.booleanAdapter;
                        if (currentAdapter == null) {
                            currentAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = currentAdapter;
                        }
                        isCurrent = (Boolean) currentAdapter.read(reader);
                        break;
                    case "device_OS":
                        TypeAdapter osAdapter = this.stringAdapter;
                        if (osAdapter == null) {
                            osAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = osAdapter;
                        }
                        deviceOS = (String) osAdapter.read(reader);
                        break;
                    // Any other key, including one that differs only in case such as "device_os",
                    // is skipped together with its whole value, nested objects included.
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // If "device_guid" never arrived with a non-null value, deviceGuid is still null here
            // and the DeviceBean constructor throws NullPointerException, so every payload that
            // reads successfully carries that key.
            return new AutoValue_DeviceBean(isDeviceAdminRevoked, deviceGuid, deviceType, deviceStatus, deviceName, deviceId, deviceVerifyStatus, isCurrent, deviceOS);
        }
    }

    /**
     * Only forwards to DeviceBean, which holds the fields and enforces the non-null guid.
     */
    public AutoValue_DeviceBean(boolean deviceAdminRevoked, String deviceGuid, int deviceType, int deviceStatus, String deviceName, int deviceId, int deviceVerifyStatus, boolean isCurrent, String deviceOS) {
        super(deviceAdminRevoked, deviceGuid, deviceType, deviceStatus, deviceName, deviceId, deviceVerifyStatus, isCurrent, deviceOS);

    }
}
