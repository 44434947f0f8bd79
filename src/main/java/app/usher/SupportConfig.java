/*
 * Immutable support and server settings passed unchanged to MetaVersionBean, plus a Gson
 * TypeAdapter that maps them to and from a JSON object of seventeen keys. write emits every key in
 * a fixed order from the MetaVersionBean fields. read starts each value from the adapter's public
 * defaults, replaces those present and non-null in the input, then calls the SupportConfig
 * constructor. Key spelling mixes camelCase and snake_case, and write and read must use the same
 * string for a value to survive a round trip. The nested String, Boolean, ExpiryPeriod and
 * PrivacyInstruction adapters come from the shared Gson and are cached on first use.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class SupportConfig extends MetaVersionBean {
    /**
     * Parameter order matters because read passes its seventeen locals positionally; swapping two
     * adjacent String or ExpiryPeriod parameters would still compile and would silently mix
     * values.
     */
    public SupportConfig(String supportEmailLabel, boolean shouldVerifyCert, String idmServerHost, String minVersionSupported, String minimalVersionRecommended, String systemName, String rootCaId, ExpiryPeriod notRenewBeforeExpires, ExpiryPeriod notRenewAfterExpires, String supportPhone, String supportPhoneLabel, String feedbackEmailLabel, String serverHost, String feedbackEmail, String supportEmail, PrivacyInstruction privacyInstruction, String codeVersion) {
        super(supportEmailLabel, shouldVerifyCert, idmServerHost, minVersionSupported, minimalVersionRecommended, systemName, rootCaId, notRenewBeforeExpires, notRenewAfterExpires, supportPhone, supportPhoneLabel, feedbackEmailLabel, serverHost, feedbackEmail, supportEmail, privacyInstruction, codeVersion);
    }

    /**
     * Declared over AbstractMarker2, though write casts its input to MetaVersionBean and read
     * returns SupportConfig instances or null.
     */
    public static final class SupportConfigAdapter extends TypeAdapter<AbstractMarker2> {
        /**
         * The four delegate adapters start null and are looked up from gson once each; volatile
         * publishes a stored adapter to other threads, and a race at worst looks one up twice.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public final Gson gson;
        public volatile TypeAdapter<ExpiryPeriod> expiryAdapter;
        public volatile TypeAdapter<PrivacyInstruction> privacyAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Public defaults that read falls back to for keys missing from the input or set to JSON
         * null; changing one affects every later read through this adapter, but not configs
         * already built.
         */
        public String supportEmailLabel = null;
        /**
         * Default for should_verify_cert, so input lacking that key, or giving it as null, yields
         * shouldVerifyCert false unless this field is changed.
         */
        public boolean shouldVerifyCert = false;
        public String idmServerHost = null;
        public String minVersionSupported = null;
        public String minimalVersionRecommended = null;
        public String systemName = null;
        public String rootCaId = null;
        public ExpiryPeriod notRenewBeforeExpires = null;
        public ExpiryPeriod notRenewAfterExpires = null;
        public String supportPhone = null;
        public String supportPhoneLabel = null;
        public String feedbackEmailLabel = null;
        public String serverHost = null;
        public String feedbackEmail = null;
        public String supportEmail = null;
        public PrivacyInstruction privacyInstruction = null;
        public String codeVersion = null;

        @Override
        public void write(JsonWriter writer, AbstractMarker2 metaVersionBean) throws IOException {
            // Raw type so one local can hold either the String adapter or the ExpiryPeriod
            // adapter; each branch reloads it from its own cached field before writing.
            TypeAdapter adapter;
            // A null config becomes a JSON null, which read turns back into null.
            if (metaVersionBean == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("supportEmailLabel");
            // Null strings are written with nullValue; whether the key name then appears depends
            // on the JsonWriter's serializeNulls setting, and read keeps its default in both
            // cases.
            String value = ((MetaVersionBean) metaVersionBean).supportEmailLabel;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            // Primitive boolean, so unlike the nullable keys around it this key is always written
            // as true or false.
            writer.name("should_verify_cert");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(writer, Boolean.valueOf(((MetaVersionBean) metaVersionBean).shouldVerifyCert));
            writer.name("idmServerHost");
            value = ((MetaVersionBean) metaVersionBean).idmServerHost;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("min_version_supported");
            value = ((MetaVersionBean) metaVersionBean).minVersionSupported;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("minimal_version_recommended");
            // Written from the bean's minVersionRecommended field under the key
            // minimal_version_recommended, which read maps back through its
            // minimalVersionRecommended default.
            value = ((MetaVersionBean) metaVersionBean).minVersionRecommended;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("system_name");
            value = ((MetaVersionBean) metaVersionBean).systemName;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("root_ca_id");
            value = ((MetaVersionBean) metaVersionBean).rootCaId;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("notRenewBeforeExpires");
            // Both expiry values go through one cached ExpiryPeriod adapter, so their JSON shape
            // is whatever that adapter produces; a null value writes null without looking the
            // adapter up.
            ExpiryPeriod expiry = ((MetaVersionBean) metaVersionBean).notRenewBeforeExpiresBean;
            if (expiry == null) {
                writer.nullValue();
            } else {
                adapter = this.expiryAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(ExpiryPeriod.class);
                    this.expiryAdapter = adapter;
                }
                adapter.write(writer, expiry);
            }
            writer.name("notRenewAfterExpires");
            expiry = ((MetaVersionBean) metaVersionBean).notRenewAfterExpiresBean;
            if (expiry == null) {
                writer.nullValue();
            } else {
                adapter = this.expiryAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(ExpiryPeriod.class);
                    this.expiryAdapter = adapter;
                }
                adapter.write(writer, expiry);
            }
            writer.name("supportPhone");
            value = ((MetaVersionBean) metaVersionBean).supportPhone;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("supportPhoneLabel");
            value = ((MetaVersionBean) metaVersionBean).supportPhoneLabel;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("feedbackEmailLabel");
            value = ((MetaVersionBean) metaVersionBean).feedbackEmailLabel;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("serverHost");
            value = ((MetaVersionBean) metaVersionBean).serverHost;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("feedbackEmail");
            value = ((MetaVersionBean) metaVersionBean).feedbackEmail;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("supportEmail");
            value = ((MetaVersionBean) metaVersionBean).supportEmail;
            if (value == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, value);
            }
            writer.name("privacyInstruction");
            // The bean's value is cast to PrivacyInstruction before writing, so a value of any
            // other type fails here with ClassCastException.
            PrivacyInstruction privacy = (PrivacyInstruction) ((MetaVersionBean) metaVersionBean).privacyInstructionBean;
            if (privacy == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PrivacyInstruction> privacyAdapter = this.privacyAdapter;
                if (privacyAdapter == null) {
                    privacyAdapter = this.gson.getAdapter(PrivacyInstruction.class);
                    this.privacyAdapter = privacyAdapter;
                }
                privacyAdapter.write(writer, privacy);
            }
            writer.name("code_version");
            String version = ((MetaVersionBean) metaVersionBean).codeVersion;
            if (version == null) {
                writer.nullValue();
            } else {
                adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, version);
            }
            // Closes the object after the seventeenth key; every key has been visited, including
            // those whose value is null.
            writer.endObject();
        }

        @Override
        public AbstractMarker2 read(JsonReader reader) throws IOException {
            SupportConfig supportConfig;
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                supportConfig = null;
            } else {
                reader.beginObject();
                // Each local starts from its matching default field, so a key absent from the
                // input keeps that default; with no supportPhone key, for example, phone stays at
                // this.supportPhone.
                String emailLabel = this.supportEmailLabel;
                boolean verifyCert = this.shouldVerifyCert;
                String idmHost = this.idmServerHost;
                String minSupported = this.minVersionSupported;
                String minRecommended = this.minimalVersionRecommended;
                String system = this.systemName;
                String rootCa = this.rootCaId;
                ExpiryPeriod renewBefore = this.notRenewBeforeExpires;
                ExpiryPeriod renewAfter = this.notRenewAfterExpires;
                String phone = this.supportPhone;
                String phoneLabel = this.supportPhoneLabel;
                String feedbackLabel = this.feedbackEmailLabel;
                String host = this.serverHost;
                String feedback = this.feedbackEmail;
                String email = this.supportEmail;
                PrivacyInstruction privacy = this.privacyInstruction;
                String version = this.codeVersion;
                // Keys are handled in whatever order they arrive, and a repeated key overwrites
                // the earlier value, so the last one wins.
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A JSON null is consumed and ignored rather than stored, so
                    // {"supportEmail":null} leaves email at its default instead of forcing null.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        switch (name) {
                            case "supportEmailLabel": {
                                // The String adapter cache is shared with write, so whichever
                                // direction runs first does the lookup.
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                emailLabel = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "should_verify_cert": {
                                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                                if (booleanAdapter == null) {
                                    booleanAdapter = this.gson.getAdapter(Boolean.class);
                                    this.booleanAdapter = booleanAdapter;
                                }
                                // Unboxed right away; a null token never reaches this point
                                // because it was consumed above.
                                verifyCert = ((Boolean) booleanAdapter.read(reader)).booleanValue();
                                break;
                            }
                            case "idmServerHost": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                idmHost = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "min_version_supported": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                minSupported = (String) stringAdapter.read(reader);
                                break;
                            }
                            // Read side of the key written from minVersionRecommended; if either
                            // spelling changes alone, this value is lost on a round trip.
                            case "minimal_version_recommended": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                minRecommended = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "system_name": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                system = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "root_ca_id": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                rootCa = (String) stringAdapter.read(reader);
                                break;
                            }
                            // Both expiry keys share one cached adapter, and only the key name
                            // decides which local receives the value, so these two cases must not
                            // be swapped.
                            case "notRenewBeforeExpires": {
                                TypeAdapter<ExpiryPeriod> expiryAdapter = this.expiryAdapter;
                                if (expiryAdapter == null) {
                                    expiryAdapter = this.gson.getAdapter(ExpiryPeriod.class);
                                    this.expiryAdapter = expiryAdapter;
                                }
                                renewBefore = (ExpiryPeriod) expiryAdapter.read(reader);
                                break;
                            }
                            case "notRenewAfterExpires": {
                                TypeAdapter<ExpiryPeriod> expiryAdapter = this.expiryAdapter;
                                if (expiryAdapter == null) {
                                    expiryAdapter = this.gson.getAdapter(ExpiryPeriod.class);
                                    this.expiryAdapter = expiryAdapter;
                                }
                                renewAfter = (ExpiryPeriod) expiryAdapter.read(reader);
                                break;
                            }
                            case "supportPhone": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                phone = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "supportPhoneLabel": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                phoneLabel = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "feedbackEmailLabel": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                feedbackLabel = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "serverHost": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                host = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "feedbackEmail": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                feedback = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "supportEmail": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                email = (String) stringAdapter.read(reader);
                                break;
                            }
                            case "privacyInstruction": {
                                TypeAdapter<PrivacyInstruction> privacyAdapter = this.privacyAdapter;
                                if (privacyAdapter == null) {
                                    privacyAdapter = this.gson.getAdapter(PrivacyInstruction.class);
                                    this.privacyAdapter = privacyAdapter;
                                }
                                // Parsed by whatever adapter gson returns for PrivacyInstruction,
                                // so its nested fields follow that adapter's rules.
                                privacy = (PrivacyInstruction) privacyAdapter.read(reader);
                                break;
                            }
                            case "code_version": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                version = (String) stringAdapter.read(reader);
                                break;
                            }
                            // Unknown keys are skipped whole, nested arrays and objects included,
                            // so extra fields in the payload do not break parsing.
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                }
                // Must run after the loop to consume the closing brace, which leaves the reader
                // just past this object for the enclosing parser.
                reader.endObject();
                // Worked example: {"should_verify_cert":true,"serverHost":"h","x":1} yields
                // verifyCert true and host "h", skips x, and leaves the other fifteen values at
                // their defaults.
                supportConfig = new SupportConfig(emailLabel, verifyCert, idmHost, minSupported, minRecommended, system, rootCa, renewBefore, renewAfter, phone, phoneLabel, feedbackLabel, host, feedback, email, privacy, version);
            }
            return supportConfig;
        }

        /**
         * Stores only the Gson; no delegate adapter is fetched until write or read needs one.
         */
        public SupportConfigAdapter(Gson gson) {
            this.gson = gson;
        }
    }
}
