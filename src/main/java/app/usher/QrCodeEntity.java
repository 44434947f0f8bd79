package app.usher;

import java.util.Map;

public final class QrCodeEntity extends BeaconSettings {

    public QrCodeEntity(String rawContent, int type, String qrcodeType, String serverUrl, int orgId, int badgeId, boolean permissionGrantedForever, boolean permissionGranted, boolean requirePermissionToUploadScannedData, String qrcode, String redirectUri, String badgeCode, Map<String, String> params) {
        super(rawContent, type, qrcodeType, serverUrl, orgId, badgeId, permissionGrantedForever, permissionGranted, requirePermissionToUploadScannedData, qrcode, redirectUri, badgeCode, params);
    }

    /**
     * Reads and writes a QrCodeEntity field by field under fixed keys, with no reflection. The key
     * names here define the wire format, so renaming one breaks data that was stored or sent
     * earlier.
     */
    public static final class QrCodeEntityAdapter extends f.h.e.c0 {

        public final f.h.e.k_2 gson;
        /**
         * Adapters are looked up from gson the first time they are needed and then reused. Each
         * one is read into a local, filled if empty and written back. Concurrent first calls may
         * each look one up, and the last write wins. All string fields share one cache, and
         * likewise for the integer, boolean and map fields.
         */
        public volatile f.h.e.c0<String> stringAdapter;
        public volatile f.h.e.c0<Integer> integerAdapter;
        public volatile f.h.e.c0<Boolean> booleanAdapter;
        public volatile f.h.e.c0<Map<String, String>> mapAdapter;

        public QrCodeEntityAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        /**
         * These values are the starting point for every read. A key that is absent, or holds NULL,
         * keeps the value set here: null for strings and params, 0 for ints, false for booleans.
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
         * Writes the keys in a fixed order from rawContent to params. Each string field and params
         * is passed to its adapter only when it is non-null.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void a(f.h.e.h0.c_2 out, Object value) {
            // The value must be both a BadgeMessage and a BaseQrCodeEntity, or one of the casts
            // throws.
            BadgeMessage model = (BadgeMessage) value;
            if (model == null) {
                out.n();
                return;
            }

            out.j();
            //RawContent
            out.b("rawContent");
            BaseQrCodeEntity entity = (BaseQrCodeEntity) model;
            if (entity.rawContent != null) {
                f.h.e.c0 adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.a(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.a(out, entity.rawContent);
            } else {
                out.n();
            }

            //Type
            out.b("type");
            f.h.e.c0 typeAdapter = integerAdapter;
            if (typeAdapter == null) {
                typeAdapter = gson.a(Integer.class);
                this.integerAdapter = typeAdapter;
            }
            // type, orgId and badgeId are primitive ints, so a value is always written for them,
            // even 0.
            typeAdapter.a(out, entity.type);

            //QrcodeType
            out.b("qrcodeType");
            if (entity.qrcodeType != null) {
                f.h.e.c0 adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.a(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.a(out, entity.qrcodeType);
            } else {
                out.n();
            }

            //ServerUrl
            out.b("serverUrl");
            if (entity.serverUrl != null) {
                f.h.e.c0 adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.a(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.a(out, entity.serverUrl);
            } else {
                out.n();
            }

            //OrgId
            out.b("orgId");
            f.h.e.c0 orgIdAdapter = integerAdapter;
            if (orgIdAdapter == null) {
                orgIdAdapter = gson.a(Integer.class);
                this.integerAdapter = orgIdAdapter;
            }
            orgIdAdapter.a(out, entity.orgId);

            //BadgeId
            out.b("badgeId");
            f.h.e.c0 badgeIdAdapter = integerAdapter;
            if (badgeIdAdapter == null) {
                badgeIdAdapter = gson.a(Integer.class);
                this.integerAdapter = badgeIdAdapter;
            }
            badgeIdAdapter.a(out, entity.badgeId);

            //PermissionGrantedForever
            out.b("permissionGrantedForever");
            f.h.e.c0 permissionGrantedForeverAdapter = booleanAdapter;
            if (permissionGrantedForeverAdapter == null) {
                permissionGrantedForeverAdapter = gson.a(Boolean.class);
                this.booleanAdapter = permissionGrantedForeverAdapter;
            }
            // The three permission flags are primitives and are always written, including false.
            permissionGrantedForeverAdapter.a(out, entity.permissionGrantedForever);

            //PermissionGranted
            out.b("permissionGranted");
            f.h.e.c0 permissionGrantedAdapter = booleanAdapter;
            if (permissionGrantedAdapter == null) {
                permissionGrantedAdapter = gson.a(Boolean.class);
                this.booleanAdapter = permissionGrantedAdapter;
            }
            permissionGrantedAdapter.a(out, entity.permissionGranted);

            //RequirePermissionToUploadScannedData
            out.b("requirePermissionToUploadScannedData");
            f.h.e.c0 requirePermissionToUploadScannedDataAdapter = booleanAdapter;
            if (requirePermissionToUploadScannedDataAdapter == null) {
                requirePermissionToUploadScannedDataAdapter = gson.a(Boolean.class);
                this.booleanAdapter = requirePermissionToUploadScannedDataAdapter;
            }
            requirePermissionToUploadScannedDataAdapter.a(out, entity.requirePermissionToUploadScannedData);

            //Qrcode
            out.b("qrcode");
            if (entity.qrcode != null) {
                f.h.e.c0 adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.a(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.a(out, entity.qrcode);
            } else {
                out.n();
            }

            //RedirectUri
            out.b("redirectUri");
            if (entity.redirectUri != null) {
                f.h.e.c0 adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.a(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.a(out, entity.redirectUri);
            } else {
                out.n();
            }

            //BadgeCode
            out.b("badgeCode");
            if (entity.badgeCode != null) {
                f.h.e.c0 adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.a(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.a(out, entity.badgeCode);
            } else {
                out.n();
            }

            //Params
            out.b("params");
            if (entity.params != null) {
                f.h.e.c0 adapter = mapAdapter;
                if (adapter == null) {
                    // The map is typed as Map<String, String>, so keys and values must be strings.
                    adapter = gson.a(f.h.e.g0.a.a(Map.class, String.class, String.class));
                    this.mapAdapter = adapter;
                }

                adapter.a(out, entity.params);
            } else {
                out.n();
            }

            out.l();
        }

        /**
         * Reads one object. When the whole value is NULL it is consumed and null is returned
         * instead of an entity.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object a(f.h.e.h0.a in) {
            if (in.peek() == f.h.e.h0.b.NULL) {
                in.v();
                return null;
            }

            in.i();

            // Locals start from the instance defaults above, so no earlier read can change the
            // outcome of the next one.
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

            while (in.o()) {
                String _name = in.u();

                // A NULL value is consumed and skipped, so its field keeps its default instead of
                // being set to null.
                if (in.peek() == f.h.e.h0.b.NULL) {
                    in.v();
                    continue;
                }

                switch (_name) {
                    case "rawContent": {
                        f.h.e.c0<String> localAdapter = stringAdapter;
                        if (localAdapter == null) {
                            localAdapter = gson.a(String.class);
                            stringAdapter = localAdapter;
                        }

                        _rawContent = localAdapter.a(in);
                        break;
                    }

                    case "type": {
                        f.h.e.c0<Integer> localAdapter = integerAdapter;
                        if (localAdapter == null) {
                            localAdapter = gson.a(Integer.class);
                            integerAdapter = localAdapter;
                        }

                        // Unboxing the Integer into an int relies on NULL values having been
                        // skipped before the switch.
                        _type = localAdapter.a(in);
                        break;
                    }

                    case "qrcodeType": {
                        f.h.e.c0<String> localAdapterPlus = stringAdapter;
                        if (localAdapterPlus == null) {
                            localAdapterPlus = gson.a(String.class);
                            stringAdapter = localAdapterPlus;
                        }

                        _qrcodeType = localAdapterPlus.a(in);
                        break;
                    }

                    case "serverUrl": {
                        f.h.e.c0<String> localAdapterPlusPlus = stringAdapter;
                        if (localAdapterPlusPlus == null) {
                            localAdapterPlusPlus = gson.a(String.class);
                            stringAdapter = localAdapterPlusPlus;
                        }

                        _serverUrl = localAdapterPlusPlus.a(in);
                        break;
                    }

                    case "orgId": {
                        f.h.e.c0<Integer> localAdapterSubtraction = integerAdapter;
                        if (localAdapterSubtraction == null) {
                            localAdapterSubtraction = gson.a(Integer.class);
                            integerAdapter = localAdapterSubtraction;
                        }

                        _orgId = localAdapterSubtraction.a(in);
                        break;
                    }

                    case "badgeId": {
                        f.h.e.c0<Integer> localAdapterSubtractionSubtraction = integerAdapter;
                        if (localAdapterSubtractionSubtraction == null) {
                            localAdapterSubtractionSubtraction = gson.a(Integer.class);
                            integerAdapter = localAdapterSubtractionSubtraction;
                        }

                        _badgeId = localAdapterSubtractionSubtraction.a(in);
                        break;
                    }

                    case "permissionGrantedForever": {
                        f.h.e.c0<Boolean> localAdapterPlusMinus = booleanAdapter;
                        if (localAdapterPlusMinus == null) {
                            localAdapterPlusMinus = gson.a(Boolean.class);
                            booleanAdapter = localAdapterPlusMinus;
                        }

                        // Boolean results are unboxed too, and this is only safe for the same
                        // reason.
                        _permissionGrantedForever = localAdapterPlusMinus.a(in);
                        break;
                    }

                    case "permissionGranted": {
                        f.h.e.c0<Boolean> localAdapterPlusMinusPlus = booleanAdapter;
                        if (localAdapterPlusMinusPlus == null) {
                            localAdapterPlusMinusPlus = gson.a(Boolean.class);
                            booleanAdapter = localAdapterPlusMinusPlus;
                        }

                        _permissionGranted = localAdapterPlusMinusPlus.a(in);
                        break;
                    }

                    case "requirePermissionToUploadScannedData": {
                        f.h.e.c0<Boolean> localAdapterPlusMinusMinus = booleanAdapter;
                        if (localAdapterPlusMinusMinus == null) {
                            localAdapterPlusMinusMinus = gson.a(Boolean.class);
                            booleanAdapter = localAdapterPlusMinusMinus;
                        }

                        _requirePermissionToUploadScannedData = localAdapterPlusMinusMinus.a(in);
                        break;
                    }

                    case "qrcode": {
                        f.h.e.c0<String> localAdapterTimes = stringAdapter;
                        if (localAdapterTimes == null) {
                            localAdapterTimes = gson.a(String.class);
                            stringAdapter = localAdapterTimes;
                        }

                        _qrcode = localAdapterTimes.a(in);
                        break;
                    }

                    case "redirectUri": {
                        f.h.e.c0<String> localAdapterDivision = stringAdapter;
                        if (localAdapterDivision == null) {
                            localAdapterDivision = gson.a(String.class);
                            stringAdapter = localAdapterDivision;
                        }

                        _redirectUri = localAdapterDivision.a(in);
                        break;
                    }

                    case "badgeCode": {
                        f.h.e.c0<String> localAdapterDivisionDivision = stringAdapter;
                        if (localAdapterDivisionDivision == null) {
                            localAdapterDivisionDivision = gson.a(String.class);
                            stringAdapter = localAdapterDivisionDivision;
                        }

                        _badgeCode = localAdapterDivisionDivision.a(in);
                        break;
                    }

                    case "params": {
                        f.h.e.c0 localAdapterMod = mapAdapter;
                        if (localAdapterMod == null) {
                            localAdapterMod = gson.a(f.h.e.g0.a.a(Map.class, String.class, String.class));
                            mapAdapter = localAdapterMod;
                        }

                        // The cast is unchecked. Entries come from the Map<String, String> adapter
                        // created for this key.
                        _params = (Map<String, String>) localAdapterMod.a(in);
                        break;
                    }

                    // Keys not listed above go to in.A() and leave every field unchanged.
                    default: {
                        in.A();
                    }
                }
            }

            in.m();

            // The argument order must match the constructor exactly, because several neighbouring
            // parameters share a type and a swap would still compile.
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
