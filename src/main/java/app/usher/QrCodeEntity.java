/*
 * Carries the settings read from a scanned QR code and converts them to and from JSON with Gson.
 * QrCodeEntity only forwards its thirteen values to BeaconSettings; the nested QrCodeEntityAdapter
 * does the conversion. write walks a BaseQrCodeEntity field by field in a fixed order. read parses
 * an object with the same names back into a new QrCodeEntity, starting each value from the
 * adapter's public default fields. Both methods fetch Gson's String, Integer, Boolean and Map
 * adapters lazily and cache them in volatile fields shared by reads and writes.
 */
package app.usher;

import java.util.Map;

public final class QrCodeEntity extends BeaconSettings {

    /**
     * Arguments are passed to BeaconSettings in the same order; this class adds no state or checks
     * of its own.
     */
    public QrCodeEntity(String rawContent, int type, String qrcodeType, String serverUrl, int orgId, int badgeId, boolean permissionGrantedForever, boolean permissionGranted, boolean requirePermissionToUploadScannedData, String qrcode, String redirectUri, String badgeCode, Map<String, String> params) {
        super(rawContent, type, qrcodeType, serverUrl, orgId, badgeId, permissionGrantedForever, permissionGranted, requirePermissionToUploadScannedData, qrcode, redirectUri, badgeCode, params);
    }

    /**
     * Gson TypeAdapter for the QR code settings. One instance serves many reads and writes, since
     * read never changes its fields and write only fills the adapter cache.
     */
    public static final class QrCodeEntityAdapter extends com.google.gson.TypeAdapter {

        public final com.google.gson.Gson gson;
        /**
         * The cached delegates start as null and are filled on first use by either write or read.
         * Two threads racing on an empty slot may both call gson.getAdapter and store a result,
         * and volatile makes a stored adapter visible to later calls on other threads.
         */
        public volatile com.google.gson.TypeAdapter<String> stringAdapter;
        public volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        public volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;
        /**
         * The Map adapter is built from a parameterized TypeToken, so Gson handles params as a
         * JSON object with string keys and string values.
         */
        public volatile com.google.gson.TypeAdapter<Map<String, String>> mapAdapter;

        public QrCodeEntityAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * Starting values for read: any property missing from the JSON, or present as null, keeps
         * the value here, so an absent type ends up 0 and an absent qrcode ends up null. These
         * fields are public and mutable, so changing one changes what every later read produces
         * for that absent property.
         */
        public String rawContent = null;
        public int type = 0;
        public String qrcodeType = null;
        public String serverUrl = null;
        public int orgId = 0;
        public int badgeId = 0;
        public boolean permissionGrantedForever = false;
        public boolean permissionGranted = false;
        public boolean requirePermissionToUploadScannedData = false;
        public String qrcode = null;
        public String redirectUri = null;
        public String badgeCode = null;
        public Map<String, String> params = null;

        /**
         * Writes the value as one JSON object with the thirteen names in a fixed order, the same
         * names read accepts, so with unchanged defaults read passes the same thirteen values back
         * to QrCodeEntity. Strings and params are written as JSON null when unset, while the int
         * and boolean properties have no null branch. Whether the null pairs stay in the output
         * depends on the JsonWriter's serializeNulls setting.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
            // The value must be both a BadgeMessage and a BaseQrCodeEntity, or the cast fails with
            // ClassCastException; null passes the cast and is handled just below.
            BadgeMessage model = (BadgeMessage) value;
            // A null value becomes a bare JSON null rather than an empty object, and read turns
            // that back into null.
            if (model == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            //RawContent
            out.name("rawContent");
            BaseQrCodeEntity entity = (BaseQrCodeEntity) model;
            if (entity.rawContent != null) {
                // This lazy fetch is shared with read: the first String property to be written or
                // read looks up Gson's String adapter and stores it, and later ones reuse it.
                com.google.gson.TypeAdapter adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(out, entity.rawContent);
            } else {
                out.nullValue();
            }

            //Type
            out.name("type");
            // type has no null branch; its value goes straight to the cached Integer adapter, so 0
            // is written like any other number.
            com.google.gson.TypeAdapter typeAdapter = integerAdapter;
            if (typeAdapter == null) {
                typeAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = typeAdapter;
            }
            typeAdapter.write(out, entity.type);

            //QrcodeType
            out.name("qrcodeType");
            // Same null-or-adapter pattern as rawContent: a missing qrcodeType is emitted as JSON
            // null, not skipped.
            if (entity.qrcodeType != null) {
                com.google.gson.TypeAdapter adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(out, entity.qrcodeType);
            } else {
                out.nullValue();
            }

            //ServerUrl
            out.name("serverUrl");
            if (entity.serverUrl != null) {
                com.google.gson.TypeAdapter adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(out, entity.serverUrl);
            } else {
                out.nullValue();
            }

            //OrgId
            out.name("orgId");
            // orgId and badgeId share the one cached Integer adapter with type; each block fills
            // the cache only if no earlier step did.
            com.google.gson.TypeAdapter orgIdAdapter = integerAdapter;
            if (orgIdAdapter == null) {
                orgIdAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = orgIdAdapter;
            }
            orgIdAdapter.write(out, entity.orgId);

            //BadgeId
            out.name("badgeId");
            com.google.gson.TypeAdapter badgeIdAdapter = integerAdapter;
            if (badgeIdAdapter == null) {
                badgeIdAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = badgeIdAdapter;
            }
            badgeIdAdapter.write(out, entity.badgeId);

            //PermissionGrantedForever
            out.name("permissionGrantedForever");
            // The three permission flags, like the ints, are written with no null branch, all
            // through the one cached Boolean adapter.
            com.google.gson.TypeAdapter permissionGrantedForeverAdapter = booleanAdapter;
            if (permissionGrantedForeverAdapter == null) {
                permissionGrantedForeverAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = permissionGrantedForeverAdapter;
            }
            permissionGrantedForeverAdapter.write(out, entity.permissionGrantedForever);

            //PermissionGranted
            out.name("permissionGranted");
            com.google.gson.TypeAdapter permissionGrantedAdapter = booleanAdapter;
            if (permissionGrantedAdapter == null) {
                permissionGrantedAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = permissionGrantedAdapter;
            }
            permissionGrantedAdapter.write(out, entity.permissionGranted);

            //RequirePermissionToUploadScannedData
            out.name("requirePermissionToUploadScannedData");
            com.google.gson.TypeAdapter requirePermissionToUploadScannedDataAdapter = booleanAdapter;
            if (requirePermissionToUploadScannedDataAdapter == null) {
                requirePermissionToUploadScannedDataAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = requirePermissionToUploadScannedDataAdapter;
            }
            requirePermissionToUploadScannedDataAdapter.write(out, entity.requirePermissionToUploadScannedData);

            //Qrcode
            out.name("qrcode");
            if (entity.qrcode != null) {
                com.google.gson.TypeAdapter adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(out, entity.qrcode);
            } else {
                out.nullValue();
            }

            //RedirectUri
            out.name("redirectUri");
            if (entity.redirectUri != null) {
                com.google.gson.TypeAdapter adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(out, entity.redirectUri);
            } else {
                out.nullValue();
            }

            //BadgeCode
            out.name("badgeCode");
            if (entity.badgeCode != null) {
                com.google.gson.TypeAdapter adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(out, entity.badgeCode);
            } else {
                out.nullValue();
            }

            //Params
            out.name("params");
            // params goes through the map adapter, so a map holding k to v is written as the
            // object {"k":"v"}, and an unset map as null.
            if (entity.params != null) {
                com.google.gson.TypeAdapter adapter = mapAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(Map.class, String.class, String.class));
                    this.mapAdapter = adapter;
                }

                adapter.write(out, entity.params);
            } else {
                out.nullValue();
            }

            // This closes the object opened by beginObject above; every name written in between
            // already has a value, so no name is left without one.
            out.endObject();
        }

        /**
         * Reads one JSON object into a new QrCodeEntity, or returns null for a JSON null. Names
         * may come in any order; each known name overwrites its local, nulls and unknown names are
         * passed over, and the last occurrence of a repeated name wins. For example,
         * {"type":3,"orgId":null,"extra":[1]} gives type 3, orgId 0 from the default, and null for
         * all the strings and params.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
            // A top-level null must be consumed with nextNull before returning, or the reader
            // would still be positioned on it.
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            in.beginObject();

            // The locals start from the default fields so absent properties fall back to them;
            // read never writes to the defaults.
            String _rawContent = this.rawContent;
            int _type = this.type;
            String _qrcodeType = this.qrcodeType;
            String _serverUrl = this.serverUrl;
            int _orgId = this.orgId;
            int _badgeId = this.badgeId;
            boolean _permissionGrantedForever = this.permissionGrantedForever;
            boolean _permissionGranted = this.permissionGranted;
            boolean _requirePermissionToUploadScannedData = this.requirePermissionToUploadScannedData;
            String _qrcode = this.qrcode;
            String _redirectUri = this.redirectUri;
            String _badgeCode = this.badgeCode;
            Map<String, String> _params = this.params;

            while (in.hasNext()) {
                String _name = in.nextName();

                // A null value is consumed and ignored, so it never reaches the Integer or Boolean
                // adapters, whose results are unboxed into int and boolean locals below.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }

                // Each case fetches and caches the adapter the property needs, in the same slots
                // write uses, and then reads the value. A value of the wrong JSON type fails with
                // whatever exception that Gson adapter throws.
                switch (_name) {
                    case "rawContent": {
                        com.google.gson.TypeAdapter<String> localAdapter = stringAdapter;
                        if (localAdapter == null) {
                            localAdapter = gson.getAdapter(String.class);
                            stringAdapter = localAdapter;
                        }

                        _rawContent = localAdapter.read(in);
                        break;
                    }

                    case "type": {
                        com.google.gson.TypeAdapter<Integer> localAdapter = integerAdapter;
                        if (localAdapter == null) {
                            localAdapter = gson.getAdapter(Integer.class);
                            integerAdapter = localAdapter;
                        }

                        // The Integer result is unboxed into the int local; it cannot be null here
                        // because JSON null was filtered out above.
                        _type = localAdapter.read(in);
                        break;
                    }

                    case "qrcodeType": {
                        com.google.gson.TypeAdapter<String> localAdapterPlus = stringAdapter;
                        if (localAdapterPlus == null) {
                            localAdapterPlus = gson.getAdapter(String.class);
                            stringAdapter = localAdapterPlus;
                        }

                        _qrcodeType = localAdapterPlus.read(in);
                        break;
                    }

                    case "serverUrl": {
                        com.google.gson.TypeAdapter<String> localAdapterPlusPlus = stringAdapter;
                        if (localAdapterPlusPlus == null) {
                            localAdapterPlusPlus = gson.getAdapter(String.class);
                            stringAdapter = localAdapterPlusPlus;
                        }

                        _serverUrl = localAdapterPlusPlus.read(in);
                        break;
                    }

                    case "orgId": {
                        com.google.gson.TypeAdapter<Integer> localAdapterSubtraction = integerAdapter;
                        if (localAdapterSubtraction == null) {
                            localAdapterSubtraction = gson.getAdapter(Integer.class);
                            integerAdapter = localAdapterSubtraction;
                        }

                        _orgId = localAdapterSubtraction.read(in);
                        break;
                    }

                    case "badgeId": {
                        com.google.gson.TypeAdapter<Integer> localAdapterSubtractionSubtraction = integerAdapter;
                        if (localAdapterSubtractionSubtraction == null) {
                            localAdapterSubtractionSubtraction = gson.getAdapter(Integer.class);
                            integerAdapter = localAdapterSubtractionSubtraction;
                        }

                        _badgeId = localAdapterSubtractionSubtraction.read(in);
                        break;
                    }

                    case "permissionGrantedForever": {
                        com.google.gson.TypeAdapter<Boolean> localAdapterPlusMinus = booleanAdapter;
                        if (localAdapterPlusMinus == null) {
                            localAdapterPlusMinus = gson.getAdapter(Boolean.class);
                            booleanAdapter = localAdapterPlusMinus;
                        }

                        _permissionGrantedForever = localAdapterPlusMinus.read(in);
                        break;
                    }

                    case "permissionGranted": {
                        com.google.gson.TypeAdapter<Boolean> localAdapterPlusMinusPlus = booleanAdapter;
                        if (localAdapterPlusMinusPlus == null) {
                            localAdapterPlusMinusPlus = gson.getAdapter(Boolean.class);
                            booleanAdapter = localAdapterPlusMinusPlus;
                        }

                        _permissionGranted = localAdapterPlusMinusPlus.read(in);
                        break;
                    }

                    case "requirePermissionToUploadScannedData": {
                        com.google.gson.TypeAdapter<Boolean> localAdapterPlusMinusMinus = booleanAdapter;
                        if (localAdapterPlusMinusMinus == null) {
                            localAdapterPlusMinusMinus = gson.getAdapter(Boolean.class);
                            booleanAdapter = localAdapterPlusMinusMinus;
                        }

                        _requirePermissionToUploadScannedData = localAdapterPlusMinusMinus.read(in);
                        break;
                    }

                    case "qrcode": {
                        com.google.gson.TypeAdapter<String> localAdapterTimes = stringAdapter;
                        if (localAdapterTimes == null) {
                            localAdapterTimes = gson.getAdapter(String.class);
                            stringAdapter = localAdapterTimes;
                        }

                        _qrcode = localAdapterTimes.read(in);
                        break;
                    }

                    case "redirectUri": {
                        com.google.gson.TypeAdapter<String> localAdapterDivision = stringAdapter;
                        if (localAdapterDivision == null) {
                            localAdapterDivision = gson.getAdapter(String.class);
                            stringAdapter = localAdapterDivision;
                        }

                        _redirectUri = localAdapterDivision.read(in);
                        break;
                    }

                    case "badgeCode": {
                        com.google.gson.TypeAdapter<String> localAdapterDivisionDivision = stringAdapter;
                        if (localAdapterDivisionDivision == null) {
                            localAdapterDivisionDivision = gson.getAdapter(String.class);
                            stringAdapter = localAdapterDivisionDivision;
                        }

                        _badgeCode = localAdapterDivisionDivision.read(in);
                        break;
                    }

                    case "params": {
                        com.google.gson.TypeAdapter localAdapterMod = mapAdapter;
                        if (localAdapterMod == null) {
                            localAdapterMod = gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(Map.class, String.class, String.class));
                            mapAdapter = localAdapterMod;
                        }

                        // The map adapter is raw, so its result needs the unchecked cast to
                        // Map<String, String>.
                        _params = (Map<String, String>) localAdapterMod.read(in);
                        break;
                    }

                    // Unrecognized names have their whole value skipped, nested arrays or objects
                    // included, so extra fields do not break parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }

            // endObject must follow the loop so the reader ends up just past this object for any
            // enclosing read.
            in.endObject();

            // Values go to the constructor in the order of its parameters. A new property must be
            // added at the same position here, and also in the defaults, the switch and write.
            return new QrCodeEntity(
                    _rawContent,
                    _type,
                    _qrcodeType,
                    _serverUrl,
                    _orgId,
                    _badgeId,
                    _permissionGrantedForever,
                    _permissionGranted,
                    _requirePermissionToUploadScannedData,
                    _qrcode,
                    _redirectUri,
                    _badgeCode,
                    _params
            );
        }
    }
}
