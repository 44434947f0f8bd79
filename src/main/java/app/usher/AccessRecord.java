/*
 * Holds a desktop pairing record and converts it to and from JSON with Gson. AccessRecord only
 * passes its eight values to DesktopParam. RecordTypeAdapter writes an object under eight
 * snake_case keys and reads one back into a new AccessRecord. Both directions fetch the String and
 * Integer adapters from the Gson instance on first use and cache them in volatile fields that
 * write and read share. Reading starts every value from the adapter's public default fields, so a
 * key that is absent or null in the JSON leaves that default in place.
 */
package app.usher;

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
     * Raw TypeAdapter, so write accepts any Object and read returns Object. Write casts its
     * argument to both BadgeModel and DesktopParam, so a caller must pass an object that is both.
     */
    public static final class RecordTypeAdapter extends com.google.gson.TypeAdapter {
        public final com.google.gson.Gson gson;
        /**
         * Filled lazily from gson by the first string field written or read, and volatile so a
         * stored adapter is seen by other threads. Two threads racing can both look it up; the
         * later store simply replaces the earlier one.
         */
        public volatile com.google.gson.TypeAdapter<String> stringAdapter;
        public volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        /**
         * Defaults that read falls back to for keys missing from the JSON or given as null. They
         * stay null and 0 unless a caller assigns them before reading.
         */
        public String computerGuid = null;
        public String computerPublicKey = null;
        public int badgeId = 0;
        public String devicePublicKey = null;
        public String pairingId = null;
        public String deviceName = null;
        public String deviceId = null;
        public String deviceType = null;

        public RecordTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object value) throws java.io.IOException {
            // The null check comes after the cast; a null value casts without error and is written
            // as a JSON null instead of an object.
            BadgeModel object = (BadgeModel) value;
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("computer_guid");
            // String values are read straight from the DesktopParam fields, while badge_id comes
            // from BadgeModel.getBadgeId().
            DesktopParam param = (DesktopParam) object;
            // Every key is emitted even when its value is null, so the output always has all eight
            // keys in this order. For example, a record whose deviceName is null writes
            // "device_name":null.
            if (param.computerGuid == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the volatile field into a local so the null check and the write use the
                // same adapter reference.
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, param.computerGuid);
            }
            jsonWriter.name("computer_public_key");
            if (param.computerPublicKey == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, param.computerPublicKey);
            }
            jsonWriter.name("badge_id");
            // badge_id has no null branch: the int is boxed, so 0 is written as 0 and never as
            // null.
            com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            integerAdapter.write(jsonWriter, Integer.valueOf(object.getBadgeId()));
            jsonWriter.name("device_public_key");
            if (param.devicePublicKey == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, param.devicePublicKey);
            }
            jsonWriter.name("pairing_id");
            if (param.pairingId == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, param.pairingId);
            }
            jsonWriter.name("device_name");
            if (param.deviceName == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, param.deviceName);
            }
            jsonWriter.name("device_id");
            if (param.deviceId == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, param.deviceId);
            }
            jsonWriter.name("device_type");
            if (param.deviceType == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, param.deviceType);
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            // A top-level JSON null yields a null record rather than an AccessRecord with default
            // values.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the default fields and are overwritten for each key found. For
            // example, {"badge_id":7} gives badgeId 7 and leaves every string at its default,
            // which is null unless assigned.
            String computerGuid = this.computerGuid;
            String computerPublicKey = this.computerPublicKey;
            int badgeId = this.badgeId;
            String devicePublicKey = this.devicePublicKey;
            String pairingId = this.pairingId;
            String deviceName = this.deviceName;
            String deviceId = this.deviceId;
            String deviceType = this.deviceType;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are consumed and skipped before the switch, so an explicit null
                // never replaces a default. This also keeps integerAdapter.read from returning a
                // null, which the unboxing into badgeId would reject.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key appears twice, the later value wins, because each case only reassigns
                // its local.
                switch (name) {
                    case "computer_guid": {
                        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        computerGuid = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "computer_public_key": {
                        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        computerPublicKey = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "badge_id": {
                        com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // The result is unboxed into the int local; a value the Integer adapter
                        // cannot read as a number makes read throw.
                        badgeId = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "device_public_key": {
                        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        devicePublicKey = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "pairing_id": {
                        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        pairingId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "device_name": {
                        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        deviceName = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "device_id": {
                        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        deviceId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "device_type": {
                        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        deviceType = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not stop the parse.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // The hasNext loop has consumed every name and value, so endObject finds the closing
            // brace it needs.
            jsonReader.endObject();
            // Arguments follow the AccessRecord constructor's order, and that constructor passes
            // them on to DesktopParam unchanged.
            return new AccessRecord(computerGuid, computerPublicKey, badgeId, devicePublicKey, pairingId, deviceName, deviceId, deviceType);
        }
    }
}
