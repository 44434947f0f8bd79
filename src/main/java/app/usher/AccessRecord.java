package app.usher;

/**
 * Adds no state; every field lives in DesktopParam.
 */
public final class AccessRecord extends DesktopParam {

    public AccessRecord(String computerGuid,
                        String computerPublicKey,
                        int badgeId,
                        String devicePublicKey,
                        String pairingId,
                        String deviceName,
                        String deviceId,
                        String deviceType) {
        super(computerGuid, computerPublicKey, badgeId, devicePublicKey,
                pairingId, deviceName, deviceId, deviceType);
    }

    /**
     * Gson adapter mapping the record to snake_case JSON keys, in a fixed order on write.
     */
    public static final class RecordTypeAdapter extends f.h.e.c0 {
        public final f.h.e.k_2 gson;
        /**
         * The nested adapters are fetched from gson on first use and cached. volatile lets other
         * threads see the cached adapter. Two threads may both fetch one, and either result is
         * stored.
         */
        public volatile f.h.e.c0<String> stringAdapter;
        public volatile f.h.e.c0<Integer> integerAdapter;
        /**
         * Default values for keys that are absent or null on read. Strings default to null and
         * badgeId to 0. These fields are public and mutable, so changing one changes the result of
         * every later read.
         */
        public String computerGuid = null;
        public String computerPublicKey = null;
        public int badgeId = 0;
        public String devicePublicKey = null;
        public String pairingId = null;
        public String deviceName = null;
        public String deviceId = null;
        public String deviceType = null;

        public RecordTypeAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        /**
         * The value must be both a BadgeModel and a DesktopParam. A null value is written as a
         * JSON null.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void a(f.h.e.h0.c_2 jsonWriter, Object value) {
            BadgeModel object = (BadgeModel) value;
            if (object == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("computer_guid");
            DesktopParam param = (DesktopParam) object;
            // A null string field is written as null under its key, not omitted.
            if (param.computerGuid == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, param.computerGuid);
            }
            jsonWriter.b("computer_public_key");
            if (param.computerPublicKey == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, param.computerPublicKey);
            }
            jsonWriter.b("badge_id");
            // Fetched unconditionally because badgeId is a primitive and is always written.
            f.h.e.c0<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = this.gson.a(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            // Written through getBadgeId rather than the badgeId field.
            integerAdapter.a(jsonWriter, Integer.valueOf(object.getBadgeId()));
            jsonWriter.b("device_public_key");
            if (param.devicePublicKey == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, param.devicePublicKey);
            }
            jsonWriter.b("pairing_id");
            if (param.pairingId == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, param.pairingId);
            }
            jsonWriter.b("device_name");
            if (param.deviceName == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, param.deviceName);
            }
            jsonWriter.b("device_id");
            if (param.deviceId == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, param.deviceId);
            }
            jsonWriter.b("device_type");
            if (param.deviceType == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.a(jsonWriter, param.deviceType);
            }
            jsonWriter.l();
        }

        /**
         * A top-level JSON null reads as null. Otherwise the object's keys are read in any order.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Object a(f.h.e.h0.a jsonReader) {
            if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                jsonReader.v();
                return null;
            }
            jsonReader.i();
            // Working on local copies keeps every read starting from the same defaults and leaves
            // the adapter fields untouched.
            String computerGuid = this.computerGuid;
            String computerPublicKey = this.computerPublicKey;
            int badgeId = this.badgeId;
            String devicePublicKey = this.devicePublicKey;
            String pairingId = this.pairingId;
            String deviceName = this.deviceName;
            String deviceId = this.deviceId;
            String deviceType = this.deviceType;
            // With duplicate keys the last value wins.
            while (jsonReader.o()) {
                String name = jsonReader.u();
                // Null tokens are consumed here, so defaults stand, and the badge_id unboxing
                // never meets a JSON null.
                if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                    jsonReader.v();
                    continue;
                }
                switch (name) {
                    case "computer_guid": {
                        f.h.e.c0<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.a(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        computerGuid = stringAdapter.a(jsonReader);
                        break;
                    }
                    case "computer_public_key": {
                        f.h.e.c0<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.a(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        computerPublicKey = stringAdapter.a(jsonReader);
                        break;
                    }
                    case "badge_id": {
                        f.h.e.c0<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.a(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        badgeId = integerAdapter.a(jsonReader);
                        break;
                    }
                    case "device_public_key": {
                        f.h.e.c0<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.a(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        devicePublicKey = stringAdapter.a(jsonReader);
                        break;
                    }
                    case "pairing_id": {
                        f.h.e.c0<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.a(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        pairingId = stringAdapter.a(jsonReader);
                        break;
                    }
                    case "device_name": {
                        f.h.e.c0<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.a(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        deviceName = stringAdapter.a(jsonReader);
                        break;
                    }
                    case "device_id": {
                        f.h.e.c0<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.a(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        deviceId = stringAdapter.a(jsonReader);
                        break;
                    }
                    case "device_type": {
                        f.h.e.c0<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.a(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        deviceType = stringAdapter.a(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped. Example: {"badge_id":5,"x":1} gives badgeId 5 with
                    // every string null.
                    default: {
                        jsonReader.A();
                        break;
                    }
                }
            }
            jsonReader.m();
            // Argument order must match the constructor.
            return new AccessRecord(computerGuid, computerPublicKey, badgeId, devicePublicKey, pairingId, deviceName, deviceId, deviceType);
        }
    }
}
