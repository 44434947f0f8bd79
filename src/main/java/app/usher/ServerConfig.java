/*
 * Declares a server configuration value and the Gson TypeAdapter that turns it to and from JSON.
 * The constructor only forwards its twenty arguments to HelpDeskInfo. The adapter's write reads
 * fields off a MetaDataEntity and emits one object with a fixed key order. Its read walks an
 * object's keys in any order, fills locals that start at the adapter's public default fields, and
 * builds a new ServerConfig. Both methods share four lazily fetched adapters, for String, Boolean,
 * Long and DefaultConfig, and must use identical key names for a round trip to work.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ServerConfig extends HelpDeskInfo {
    /**
     * Passes every argument unchanged and in the same order to the HelpDeskInfo constructor. The
     * order must match that constructor's parameter list exactly: seven Strings sit side by side,
     * so a swapped pair would still compile but store values in the wrong fields.
     */
    public ServerConfig(String serverName, String minimumSupportedVersionName, String minimumRecommendedVersionName,
                        String serverUrl, String rootCaId, String twoWayServerUrl, String serverVersionName,
                        boolean supportInbox, boolean certificateEnforcementEnabled,
                        boolean isRequireBeaconExitEventToFinishCurrentLog, DefaultConfig privacyConfigure,
                        String feedbackEmail, String supportEmail, String feedbackLabel, String supportLabel,
                        String phoneNumber, String phoneNumberLabel,
                        long gracePeriodForCertificateRenewalAfterExpirationInMilliseconds,
                        long earliestRenewPeriodBeforeExpirationInMilliseconds, boolean supportFcm) {
        super(
                serverName,
                minimumSupportedVersionName,
                minimumRecommendedVersionName,
                serverUrl,
                rootCaId,
                twoWayServerUrl,
                serverVersionName,
                supportInbox,
                certificateEnforcementEnabled,
                isRequireBeaconExitEventToFinishCurrentLog,
                privacyConfigure,
                feedbackEmail,
                supportEmail,
                feedbackLabel,
                supportLabel,
                phoneNumber,
                phoneNumberLabel,
                gracePeriodForCertificateRenewalAfterExpirationInMilliseconds,
                earliestRenewPeriodBeforeExpirationInMilliseconds,
                supportFcm);
    }

    // JSON adapter; keys missing from the input fall back to the default fields below.
    public static final class ServerConfigTypeAdapter extends TypeAdapter<SortOrder> {

        /**
         * The only source of the nested adapters. Gson.getAdapter returns whatever adapter this
         * Gson instance uses for a type, so that instance's settings for String, Boolean, Long and
         * DefaultConfig apply here.
         */
        public final Gson gson;
        /**
         * The four adapter caches start null and are filled on first use by whichever of write or
         * read needs them. Volatile makes a stored adapter visible to other threads. Two threads
         * that both see null each fetch one and store it, and the later store is kept. Each use
         * copies the field into a local first, so the null check and the call see the same
         * reference.
         */
        public volatile TypeAdapter<java.lang.String> stringAdapter;
        public volatile TypeAdapter<java.lang.Boolean> booleanAdapter;
        public volatile TypeAdapter<DefaultConfig> privacyConfigAdapter;
        public volatile TypeAdapter<java.lang.Long> longAdapter;
        /**
         * Every default seeds the matching local in read, so a key that is absent from the input
         * leaves its value at the default. The defaults are public and mutable, so a caller can
         * change them before reading. For example, setting defaultServerName to "main" makes a
         * document with no serverName key produce "main".
         */
        public java.lang.String defaultServerName = null;
        public java.lang.String defaultMinimumSupportedVersionName = null;
        public java.lang.String defaultMinimumRecommendedVersionName = null;
        public java.lang.String defaultServerUrl = null;
        public java.lang.String defaultRootCaId = null;
        public java.lang.String defaultTwoWayServerUrl = null;
        public java.lang.String defaultServerVersionName = null;
        /**
         * Primitive defaults cannot be null: unless changed, a missing boolean key reads as false
         * and a missing period reads as 0 milliseconds.
         */
        public boolean defaultSupportInbox = false;
        public boolean defaultCertificateEnforcementEnabled = false;
        public boolean defaultIsRequireBeaconExitEventToFinishCurrentLog = false;
        public DefaultConfig defaultPrivacyConfigure = null;
        public java.lang.String defaultFeedbackEmail = null;
        public java.lang.String defaultSupportEmail = null;
        public java.lang.String defaultFeedbackLabel = null;
        public java.lang.String defaultSupportLabel = null;
        public java.lang.String defaultPhoneNumber = null;
        public java.lang.String defaultPhoneNumberLabel = null;
        public long defaultGracePeriodForCertificateRenewalAfterExpirationInMilliseconds = 0L;
        public long defaultEarliestRenewPeriodBeforeExpirationInMilliseconds = 0L;
        public boolean defaultSupportFcm = false;

        public ServerConfigTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SortOrder object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("serverName");
            // Values come from MetaDataEntity's fields, so the argument must be a MetaDataEntity
            // or this cast throws ClassCastException. The beginObject call and the first key name
            // are written before the cast, so such a failure leaves the writer partway through an
            // object.
            MetaDataEntity metaDataEntity = (MetaDataEntity) object;
            // Each String field is null-checked before the adapter lookup, so a null value writes
            // null without ever fetching the String adapter.
            if (metaDataEntity.serverName == null) jsonWriter.nullValue(); else {
                // Each later String key repeats this lookup: copy the cached field, fetch from
                // gson if it is still null, store it back, then write with the local copy.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.serverName);
            }
            jsonWriter.name("minimumSupportedVersionName");
            if (metaDataEntity.minimumSupportedVersionName == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.minimumSupportedVersionName);
            }
            jsonWriter.name("minimumRecommendedVersionName");
            if (metaDataEntity.minimumRecommendedVersionName == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.minimumRecommendedVersionName);
            }
            jsonWriter.name("serverUrl");
            if (metaDataEntity.serverUrl == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.serverUrl);
            }
            jsonWriter.name("rootCaId");
            if (metaDataEntity.rootCaId == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.rootCaId);
            }
            jsonWriter.name("twoWayServerUrl");
            if (metaDataEntity.twoWayServerUrl == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.twoWayServerUrl);
            }
            jsonWriter.name("serverVersionName");
            if (metaDataEntity.serverVersionName == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.serverVersionName);
            }
            jsonWriter.name("supportInbox");
            // The primitive fields are autoboxed to Boolean for the adapter and can never be null,
            // so no null branch is needed; supportInbox set to true writes true.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, metaDataEntity.supportInbox);
            // Key names here must equal the case labels in read exactly. This key is
            // certificateEnforced, while the matching constructor parameter is named
            // certificateEnforcementEnabled.
            jsonWriter.name("certificateEnforced");
            booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, metaDataEntity.certificateEnforced);
            // Written as requireLogBeaconExitEvent; read stores it into
            // isRequireBeaconExitEventToFinishCurrentLog, so renaming one side alone breaks the
            // round trip.
            jsonWriter.name("requireLogBeaconExitEvent");
            booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, metaDataEntity.requireLogBeaconExitEvent);
            // The nested privacy configuration is handed entirely to the DefaultConfig adapter,
            // which decides its JSON shape; only a null reference is handled here.
            jsonWriter.name("privacyConfigureEntity");
            if (metaDataEntity.privacyConfigureEntity == null) jsonWriter.nullValue(); else {
                TypeAdapter<DefaultConfig> privacyConfigAdapter = this.privacyConfigAdapter;
                if (privacyConfigAdapter == null) {
                    privacyConfigAdapter = gson.getAdapter(DefaultConfig.class);
                    this.privacyConfigAdapter = privacyConfigAdapter;
                }
                privacyConfigAdapter.write(jsonWriter, metaDataEntity.privacyConfigureEntity);
            }
            jsonWriter.name("feedbackEmail");
            if (metaDataEntity.feedbackEmail == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.feedbackEmail);
            }
            jsonWriter.name("supportEmail");
            if (metaDataEntity.supportEmail == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.supportEmail);
            }
            jsonWriter.name("feedbackLabel");
            if (metaDataEntity.feedbackLabel == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.feedbackLabel);
            }
            jsonWriter.name("supportLabel");
            if (metaDataEntity.supportLabel == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.supportLabel);
            }
            jsonWriter.name("phoneNumber");
            if (metaDataEntity.phoneNumber == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.phoneNumber);
            }
            jsonWriter.name("phoneNumberLabel");
            if (metaDataEntity.phoneNumberLabel == null) jsonWriter.nullValue(); else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, metaDataEntity.phoneNumberLabel);
            }
            // The JSON key is the long name, while the source field is
            // gracePeriodForCertificateRenewal. The value goes through the Long adapter this Gson
            // instance supplies, so its output form follows that instance's settings.
            jsonWriter.name("gracePeriodForCertificateRenewalAfterExpirationInMilliseconds");
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            longAdapter.write(jsonWriter, metaDataEntity.gracePeriodForCertificateRenewal);
            // The same pattern applies: the key earliestRenewPeriodBeforeExpirationInMilliseconds
            // is filled from the shorter field earliestRenewPeriodBeforeExpiration.
            jsonWriter.name("earliestRenewPeriodBeforeExpirationInMilliseconds");
            longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            longAdapter.write(jsonWriter, metaDataEntity.earliestRenewPeriodBeforeExpiration);
            jsonWriter.name("supportFcm");
            booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, metaDataEntity.supportFcm);
            // Closes the object opened at the start. An exception thrown by any nested adapter
            // earlier leaves the object unclosed in the writer.
            jsonWriter.endObject();
        }

        @Override
        public SortOrder read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default field, so absent keys fall back to it. The
            // defaults are read only once, here, so changing them while this call runs has no
            // effect on its result.
            java.lang.String serverName = this.defaultServerName;
            java.lang.String minimumSupportedVersionName = this.defaultMinimumSupportedVersionName;
            java.lang.String minimumRecommendedVersionName = this.defaultMinimumRecommendedVersionName;
            java.lang.String serverUrl = this.defaultServerUrl;
            java.lang.String rootCaId = this.defaultRootCaId;
            java.lang.String twoWayServerUrl = this.defaultTwoWayServerUrl;
            java.lang.String serverVersionName = this.defaultServerVersionName;
            boolean supportInbox = this.defaultSupportInbox;
            boolean certificateEnforcementEnabled = this.defaultCertificateEnforcementEnabled;
            boolean isRequireBeaconExitEventToFinishCurrentLog = this.defaultIsRequireBeaconExitEventToFinishCurrentLog;
            DefaultConfig privacyConfigure = this.defaultPrivacyConfigure;
            java.lang.String feedbackEmail = this.defaultFeedbackEmail;
            java.lang.String supportEmail = this.defaultSupportEmail;
            java.lang.String feedbackLabel = this.defaultFeedbackLabel;
            java.lang.String supportLabel = this.defaultSupportLabel;
            java.lang.String phoneNumber = this.defaultPhoneNumber;
            java.lang.String phoneNumberLabel = this.defaultPhoneNumberLabel;
            long gracePeriodForCertificateRenewalAfterExpirationInMilliseconds = this.defaultGracePeriodForCertificateRenewalAfterExpirationInMilliseconds;
            long earliestRenewPeriodBeforeExpirationInMilliseconds = this.defaultEarliestRenewPeriodBeforeExpirationInMilliseconds;
            boolean supportFcm = this.defaultSupportFcm;
            // Example trace for
            // {"serverName":"a","supportFcm":true,"extra":[1,2],"serverName":null}: serverName
            // becomes "a", supportFcm becomes true, extra is skipped, and the final null leaves
            // serverName at "a". Every other field keeps its default.
            while (jsonReader.hasNext()) {
                java.lang.String name = jsonReader.nextName();
                // Explicit JSON nulls keep the default value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before continuing, or the next nextName
                    // would find a value where a name is expected. Because the local is left
                    // untouched, a null after an earlier value for the same key keeps that earlier
                    // value, not the default.
                    jsonReader.nextNull();
                    continue;
                }
                // Names are matched case-sensitively: a key spelled ServerName falls to the
                // default branch and is skipped.
                switch (name) {
                    case "serverName":
                        // All cases share one switch-block scope, so each String case declares its
                        // own numbered local (stringAdapter1, stringAdapter2 and so on) instead of
                        // redeclaring a name. They all read and fill the same stringAdapter field.
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        serverName = stringAdapter.read(jsonReader);
                        break;
                    case "minimumSupportedVersionName":
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            stringAdapter1 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter1;
                        }
                        minimumSupportedVersionName = stringAdapter1.read(jsonReader);
                        break;
                    case "minimumRecommendedVersionName":
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        minimumRecommendedVersionName = stringAdapter2.read(jsonReader);
                        break;
                    case "serverUrl":
                        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                        if (stringAdapter3 == null) {
                            stringAdapter3 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter3;
                        }
                        serverUrl = stringAdapter3.read(jsonReader);
                        break;
                    case "rootCaId":
                        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                        if (stringAdapter4 == null) {
                            stringAdapter4 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter4;
                        }
                        rootCaId = stringAdapter4.read(jsonReader);
                        break;
                    case "twoWayServerUrl":
                        TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                        if (stringAdapter5 == null) {
                            stringAdapter5 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter5;
                        }
                        twoWayServerUrl = stringAdapter5.read(jsonReader);
                        break;
                    case "serverVersionName":
                        TypeAdapter<String> stringAdapter6 = this.stringAdapter;
                        if (stringAdapter6 == null) {
                            stringAdapter6 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter6;
                        }
                        serverVersionName = stringAdapter6.read(jsonReader);
                        break;
                    case "supportInbox":
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        // The adapter returns a boxed Boolean that is unboxed into the primitive;
                        // it is not null here, because JSON nulls were consumed above.
                        supportInbox = booleanAdapter.read(jsonReader);
                        break;
                    case "certificateEnforced":
                        // booleanAdapter was declared in the supportInbox case and stays in scope
                        // for later cases. That case may not have run, though, so each later case
                        // assigns it before use instead of declaring it again.
                        booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        certificateEnforcementEnabled = booleanAdapter.read(jsonReader);
                        break;
                    case "requireLogBeaconExitEvent":
                        booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        isRequireBeaconExitEventToFinishCurrentLog = booleanAdapter.read(jsonReader);
                        break;
                    // The whole nested value, whatever its shape, is consumed by the DefaultConfig
                    // adapter, and its result is stored as privacyConfigure.
                    case "privacyConfigureEntity":
                        TypeAdapter<DefaultConfig> privacyConfigAdapter = this.privacyConfigAdapter;
                        if (privacyConfigAdapter == null) {
                            privacyConfigAdapter = gson.getAdapter(DefaultConfig.class);
                            this.privacyConfigAdapter = privacyConfigAdapter;
                        }
                        privacyConfigure = privacyConfigAdapter.read(jsonReader);
                        break;
                    case "feedbackEmail":
                        TypeAdapter<String> stringAdapter7 = this.stringAdapter;
                        if (stringAdapter7 == null) {
                            stringAdapter7 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter7;
                        }
                        feedbackEmail = stringAdapter7.read(jsonReader);
                        break;
                    case "supportEmail":
                        TypeAdapter<String> stringAdapter8 = this.stringAdapter;
                        if (stringAdapter8 == null) {
                            stringAdapter8 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter8;
                        }
                        supportEmail = stringAdapter8.read(jsonReader);
                        break;
                    case "feedbackLabel":
                        TypeAdapter<String> stringAdapter9 = this.stringAdapter;
                        if (stringAdapter9 == null) {
                            stringAdapter9 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter9;
                        }
                        feedbackLabel = stringAdapter9.read(jsonReader);
                        break;
                    case "supportLabel":
                        TypeAdapter<String> stringAdapter10 = this.stringAdapter;
                        if (stringAdapter10 == null) {
                            stringAdapter10 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter10;
                        }
                        supportLabel = stringAdapter10.read(jsonReader);
                        break;
                    case "phoneNumber":
                        TypeAdapter<String> stringAdapter11 = this.stringAdapter;
                        if (stringAdapter11 == null) {
                            stringAdapter11 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter11;
                        }
                        phoneNumber = stringAdapter11.read(jsonReader);
                        break;
                    case "phoneNumberLabel":
                        TypeAdapter<String> stringAdapter12 = this.stringAdapter;
                        if (stringAdapter12 == null) {
                            stringAdapter12 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter12;
                        }
                        phoneNumberLabel = stringAdapter12.read(jsonReader);
                        break;
                    case "gracePeriodForCertificateRenewalAfterExpirationInMilliseconds":
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        // The boxed Long from the adapter is unboxed into the primitive local; a
                        // present value replaces the 0L default, for example 3600000 becomes
                        // 3600000L.
                        gracePeriodForCertificateRenewalAfterExpirationInMilliseconds = longAdapter.read(jsonReader);
                        break;
                    case "earliestRenewPeriodBeforeExpirationInMilliseconds":
                        TypeAdapter<Long> longAdapter1 = this.longAdapter;
                        if (longAdapter1 == null) {
                            longAdapter1 = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter1;
                        }
                        earliestRenewPeriodBeforeExpirationInMilliseconds = longAdapter1.read(jsonReader);
                        break;
                    case "supportFcm":
                        // This case declares a fresh local of its own name rather than reusing
                        // booleanAdapter, but it reads and fills the same shared field.
                        TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
                        if (booleanAdapter4 == null) {
                            booleanAdapter4 = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter4;
                        }
                        supportFcm = booleanAdapter4.read(jsonReader);
                        break;
                    default:
                        // skipValue consumes the entire value, including nested objects or arrays,
                        // which keeps the reader aligned on the next name. Without it, the next
                        // nextName call would fail.
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so that an enclosing parser resumes just after this
            // object.
            jsonReader.endObject();
            // Arguments follow the constructor order, not the JSON key order. The three renamed
            // keys land in certificateEnforcementEnabled,
            // isRequireBeaconExitEventToFinishCurrentLog and privacyConfigure.
            return new ServerConfig(serverName, minimumSupportedVersionName, minimumRecommendedVersionName,
                    serverUrl, rootCaId, twoWayServerUrl, serverVersionName, supportInbox,
                    certificateEnforcementEnabled, isRequireBeaconExitEventToFinishCurrentLog, privacyConfigure,
                    feedbackEmail, supportEmail, feedbackLabel, supportLabel, phoneNumber, phoneNumberLabel,
                    gracePeriodForCertificateRenewalAfterExpirationInMilliseconds,
                    earliestRenewPeriodBeforeExpirationInMilliseconds, supportFcm);
        }
    }
}
