/*
 * Builds access settings objects and converts them to and from JSON with Gson. The constructor
 * only forwards all twenty-three values to SettingsBase. The nested adapter writes a settings
 * object as one JSON object with a fixed key order. It reads such an object back in any key order,
 * starting from its default fields and overwriting only keys that are present with a non-null
 * value. Delegate adapters for Integer, Boolean, String and the tracking mode are looked up from
 * the shared Gson instance on first use and cached for later calls.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AccessSettings extends SettingsBase {
    /**
     * Many neighbouring parameters share a type, so reordering them still compiles yet silently
     * moves values between settings; this order must match SettingsBase and the constructor call
     * at the end of read.
     */
    public AccessSettings(
            int orgId,
            boolean showGradient,
            boolean reportScannedData,
            boolean passcodeEnabled,
            boolean showPrivacyLink,
            boolean showTermOfUseLink,
            boolean fingerprintEnabled,
            LocationConfig.LocationTrackingMode locationTrackingConfig,
            int usherCodeOnlineDuration,
            int usherCodeOfflineDuration,
            int codeDisplayType,
            int totpCodeDuration,
            int usherCodeVersion,
            String orgName,
            String orgIconUrl,
            String orgIconCheckSum,
            String badgeName,
            String textColor,
            String backgroundImageUrl,
            String backgroundImageUrlCheckSum,
            String backgroundColor,
            String privacyPolicyLink,
            String termOfUseLink
    ) {
        super(orgId, showGradient, reportScannedData, passcodeEnabled, showPrivacyLink,
                showTermOfUseLink, fingerprintEnabled, locationTrackingConfig,
                usherCodeOnlineDuration, usherCodeOfflineDuration, codeDisplayType,
                totpCodeDuration, usherCodeVersion, orgName, orgIconUrl, orgIconCheckSum, badgeName,
                textColor, backgroundImageUrl, backgroundImageUrlCheckSum, backgroundColor,
                privacyPolicyLink, termOfUseLink);
    }

    /**
     * Declared for LocationConfig, yet write casts every non-null value to UsherCodeConfig and
     * read always returns an AccessSettings; giving write any other LocationConfig throws
     * ClassCastException.
     */
    public static final class AccessSettingsTypeAdapter extends TypeAdapter<LocationConfig> {
        /**
         * Delegate adapters, null until first needed. Each use reads the field into a local,
         * fetches from gson when it is null, and stores it back. If two threads both find it null,
         * each stores an adapter for the same type, and each call keeps using the local it
         * obtained.
         */
        public volatile TypeAdapter<java.lang.Integer> integerAdapter;
        public volatile TypeAdapter<java.lang.Boolean> booleanAdapter;
        public volatile TypeAdapter<LocationConfig.LocationTrackingMode> locationConfigAdapter;
        public volatile TypeAdapter<java.lang.String> stringAdapter;
        /**
         * Fallback values read uses for keys that are absent or null in the JSON. They are public
         * and mutable, so changing one changes what every later read produces for such keys.
         * Primitive fields fall back to zero or false, the rest to null.
         */
        public int defaultOrgId = 0;
        public boolean defaultShowGradient = false;
        public boolean defaultReportScannedData = false;
        public boolean defaultPasscodeEnabled = false;
        public boolean defaultShowPrivacyLink = false;
        public boolean defaultShowTermOfUseLink = false;
        public boolean defaultFingerprintEnabled = false;
        public LocationConfig.LocationTrackingMode defaultLocationTrackingConfig = null;
        public int defaultUsherCodeOnlineDuration = 0;
        public int defaultUsherCodeOfflineDuration = 0;
        public int defaultCodeDisplayType = 0;
        public int defaultTotpCodeDuration = 0;
        public int defaultUsherCodeVersion = 0;
        public String defaultOrgName = null;
        public String defaultOrgIconUrl = null;
        public String defaultOrgIconCheckSum = null;
        public String defaultBadgeName = null;
        public String defaultTextColor = null;
        public String defaultBackgroundImageUrl = null;
        public String defaultBackgroundImageUrlCheckSum = null;
        public String defaultBackgroundColor = null;
        public String defaultPrivacyPolicyLink = null;
        public String defaultTermOfUseLink = null;
        /**
         * Used only to look up the delegate adapters.
         */
        public final Gson gson;

        /**
         * No delegate is fetched here; the first write or read does that.
         */
        public AccessSettingsTypeAdapter(Gson gson) {
            this.gson = gson; }

        @Override
        public void write(JsonWriter jsonWriter, LocationConfig object) throws IOException { if (object == null) { jsonWriter.nullValue();
                return; }
            // Keys are written in this fixed order and all twenty-three are always present.
            // Integer and boolean fields are written even when zero or false, and the nullable
            // fields are written as explicit nulls.
            jsonWriter.beginObject();
            // Each integer property reuses the cached Integer adapter; the int field is boxed for
            // it, so zero is written as 0 rather than omitted.
            jsonWriter.name("orgId"); TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter; if (integerAdapter == null) { integerAdapter = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter; }
            integerAdapter.write(jsonWriter, ((UsherCodeConfig)object).orgId); jsonWriter.name("showGradient"); TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter; if (booleanAdapter == null) { booleanAdapter = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter; }
            // Boolean fields are boxed with Boolean.valueOf because the delegate is a
            // TypeAdapter<Boolean>.
            booleanAdapter.write(jsonWriter, Boolean.valueOf(((UsherCodeConfig)object).showGradient)); jsonWriter.name("reportScannedData"); TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter; if (booleanAdapter2 == null) { booleanAdapter2 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter2; }
            booleanAdapter2.write(jsonWriter, Boolean.valueOf(((UsherCodeConfig)object).reportScannedData)); jsonWriter.name("passcodeEnabled"); TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter; if (booleanAdapter3 == null) { booleanAdapter3 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter3; }
            booleanAdapter3.write(jsonWriter, Boolean.valueOf(((UsherCodeConfig)object).passcodeEnabled)); jsonWriter.name("showPrivacyLink"); TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter; if (booleanAdapter4 == null) { booleanAdapter4 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter4; }
            booleanAdapter4.write(jsonWriter, Boolean.valueOf(((UsherCodeConfig)object).showPrivacyLink)); jsonWriter.name("showTermOfUseLink"); TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter; if (booleanAdapter5 == null) { booleanAdapter5 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter5; }
            booleanAdapter5.write(jsonWriter, Boolean.valueOf(((UsherCodeConfig)object).showTermOfUseLink)); jsonWriter.name("fingerprintEnabled"); TypeAdapter<Boolean> booleanAdapter6 = this.booleanAdapter; if (booleanAdapter6 == null) { booleanAdapter6 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter6; }
            // The tracking mode is checked for null here rather than left to its delegate. A
            // missing mode is therefore written as an explicit null, and the delegate is not
            // fetched at all in that case.
            booleanAdapter6.write(jsonWriter, Boolean.valueOf(((UsherCodeConfig)object).fingerprintEnabled)); jsonWriter.name("locationTrackingConfig"); if (((UsherCodeConfig)object).locationTrackingConfig == null) { jsonWriter.nullValue(); } else { TypeAdapter<LocationConfig.LocationTrackingMode> locationAdapter = this.locationConfigAdapter; if (locationAdapter == null) { locationAdapter = this.gson.getAdapter(LocationConfig.LocationTrackingMode.class); this.locationConfigAdapter = locationAdapter; }
 locationAdapter.write(jsonWriter, ((UsherCodeConfig)object).locationTrackingConfig); }
            // The duration, display type and version values are written as plain integers in this
            // order, with no range check.
            jsonWriter.name("usherCodeOnlineDuration"); TypeAdapter<java.lang.Integer> integerAdapter2 = this.integerAdapter; if (integerAdapter2 == null) { integerAdapter2 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter2; }
            integerAdapter2.write(jsonWriter, ((UsherCodeConfig)object).usherCodeOnlineDuration); jsonWriter.name("usherCodeOfflineDuration"); TypeAdapter<java.lang.Integer> integerAdapter3 = this.integerAdapter; if (integerAdapter3 == null) { integerAdapter3 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter3; }
            integerAdapter3.write(jsonWriter, ((UsherCodeConfig)object).usherCodeOfflineDuration); jsonWriter.name("codeDisplayType"); TypeAdapter<java.lang.Integer> integerAdapter4 = this.integerAdapter; if (integerAdapter4 == null) { integerAdapter4 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter4; }
            integerAdapter4.write(jsonWriter, ((UsherCodeConfig)object).codeDisplayType); jsonWriter.name("totpCodeDuration"); TypeAdapter<java.lang.Integer> integerAdapter5 = this.integerAdapter; if (integerAdapter5 == null) { integerAdapter5 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter5; }
            integerAdapter5.write(jsonWriter, ((UsherCodeConfig)object).totpCodeDuration); jsonWriter.name("usherCodeVersion"); TypeAdapter<java.lang.Integer> integerAdapter6 = this.integerAdapter; if (integerAdapter6 == null) { integerAdapter6 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter6; }
            // The ten string keys come from the numbered text fields in order: orgName from
            // firstText, orgIconUrl from secondText, orgIconCheckSum from thirdText, badgeName
            // from fourthText, textColor from fifthText, backgroundImageUrl from sixthText, and so
            // on through termOfUseLink from tenthText. For example, firstText "North" and a null
            // secondText give "orgName":"North","orgIconUrl":null.
            integerAdapter6.write(jsonWriter, ((UsherCodeConfig)object).usherCodeVersion); jsonWriter.name("orgName"); if (((UsherCodeConfig)object).firstText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter; if (stringAdapter == null) { stringAdapter = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter; }
 stringAdapter.write(jsonWriter, ((UsherCodeConfig)object).firstText); }
            jsonWriter.name("orgIconUrl"); if (((UsherCodeConfig)object).secondText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter2 = this.stringAdapter; if (stringAdapter2 == null) { stringAdapter2 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter2; }
 stringAdapter2.write(jsonWriter, ((UsherCodeConfig)object).secondText); }
            jsonWriter.name("orgIconCheckSum"); if (((UsherCodeConfig)object).thirdText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter3 = this.stringAdapter; if (stringAdapter3 == null) { stringAdapter3 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter3; }
 stringAdapter3.write(jsonWriter, ((UsherCodeConfig)object).thirdText); }
            jsonWriter.name("badgeName"); if (((UsherCodeConfig)object).fourthText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter4 = this.stringAdapter; if (stringAdapter4 == null) { stringAdapter4 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter4; }
 stringAdapter4.write(jsonWriter, ((UsherCodeConfig)object).fourthText); }
            // textColor and backgroundColor are written as the raw stored strings; no colour
            // format is checked.
            jsonWriter.name("textColor"); if (((UsherCodeConfig)object).fifthText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter5 = this.stringAdapter; if (stringAdapter5 == null) { stringAdapter5 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter5; }
 stringAdapter5.write(jsonWriter, ((UsherCodeConfig)object).fifthText); }
            jsonWriter.name("backgroundImageUrl"); if (((UsherCodeConfig)object).sixthText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter6 = this.stringAdapter; if (stringAdapter6 == null) { stringAdapter6 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter6; }
 stringAdapter6.write(jsonWriter, ((UsherCodeConfig)object).sixthText); }
            jsonWriter.name("backgroundImageUrlCheckSum"); if (((UsherCodeConfig)object).seventhText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter7 = this.stringAdapter; if (stringAdapter7 == null) { stringAdapter7 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter7; }
 stringAdapter7.write(jsonWriter, ((UsherCodeConfig)object).seventhText); }
            jsonWriter.name("backgroundColor"); if (((UsherCodeConfig)object).eighthText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter8 = this.stringAdapter; if (stringAdapter8 == null) { stringAdapter8 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter8; }
 stringAdapter8.write(jsonWriter, ((UsherCodeConfig)object).eighthText); }
            jsonWriter.name("privacyPolicyLink"); if (((UsherCodeConfig)object).ninthText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter9 = this.stringAdapter; if (stringAdapter9 == null) { stringAdapter9 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter9; }
 stringAdapter9.write(jsonWriter, ((UsherCodeConfig)object).ninthText); }
            // termOfUseLink is the last key. A property added after it must also go into read's
            // switch and the constructor call, or it will be written but lost when read back.
            jsonWriter.name("termOfUseLink"); if (((UsherCodeConfig)object).tenthText == null) { jsonWriter.nullValue(); } else { TypeAdapter<java.lang.String> stringAdapter10 = this.stringAdapter; if (stringAdapter10 == null) { stringAdapter10 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter10; }
 stringAdapter10.write(jsonWriter, ((UsherCodeConfig)object).tenthText); }
            // Closes the object opened above; every branch wrote exactly one value after its name,
            // as JsonWriter needs before the next name.
            jsonWriter.endObject(); }

        @Override
        public LocationConfig read(JsonReader jsonReader) throws IOException { if (jsonReader.peek() == JsonToken.NULL) { jsonReader.nextNull();
                return null; }
            jsonReader.beginObject();
            // The defaults are copied into locals, so parsed values overwrite only the locals. The
            // default fields stay untouched and the next read starts from them again.
            int defaultOrgId = this.defaultOrgId;
            boolean defaultShowGradient = this.defaultShowGradient;
            boolean defaultReportScannedData = this.defaultReportScannedData;
            boolean defaultPasscodeEnabled = this.defaultPasscodeEnabled;
            boolean defaultShowPrivacyLink = this.defaultShowPrivacyLink;
            boolean defaultShowTermOfUseLink = this.defaultShowTermOfUseLink;
            boolean defaultFingerprintEnabled = this.defaultFingerprintEnabled;
            LocationConfig.LocationTrackingMode defaultLocationTrackingConfig = this.defaultLocationTrackingConfig;
            int defaultUsherCodeOnlineDuration = this.defaultUsherCodeOnlineDuration;
            int defaultUsherCodeOfflineDuration = this.defaultUsherCodeOfflineDuration;
            int defaultCodeDisplayType = this.defaultCodeDisplayType;
            int defaultTotpCodeDuration = this.defaultTotpCodeDuration;
            int defaultUsherCodeVersion = this.defaultUsherCodeVersion;
            String defaultOrgName = this.defaultOrgName;
            String defaultOrgIconUrl = this.defaultOrgIconUrl;
            String defaultOrgIconCheckSum = this.defaultOrgIconCheckSum;
            String defaultBadgeName = this.defaultBadgeName;
            String defaultTextColor = this.defaultTextColor;
            String defaultBackgroundImageUrl = this.defaultBackgroundImageUrl;
            String defaultBackgroundImageUrlCheckSum = this.defaultBackgroundImageUrlCheckSum;
            String defaultBackgroundColor = this.defaultBackgroundColor;
            String defaultPrivacyPolicyLink = this.defaultPrivacyPolicyLink;
            String defaultTermOfUseLink = this.defaultTermOfUseLink;
            // Keys may arrive in any order; if a key appears twice, the later value wins because
            // each case just overwrites its local.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value for any key is consumed and ignored, so the local keeps its
                // default; this also keeps intValue and booleanValue below from running on a null
                // box. For example, "fingerprintEnabled":null leaves the flag at
                // defaultFingerprintEnabled, false unless changed.
                if (jsonReader.peek() == JsonToken.NULL) { jsonReader.nextNull();
                }
                else {
                        // Key matching uses String.equals, so names are case-sensitive: "OrgId" is
                        // not matched and falls to the default branch.
                        switch (nextName) { case "orgId": TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter; if (integerAdapter == null) { integerAdapter = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter; }
                            // If a delegate cannot parse a value it throws, and the whole read
                            // fails without returning partial settings.
                            defaultOrgId = integerAdapter.read(jsonReader).intValue();
                            break; case "showGradient": TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter; if (booleanAdapter == null) { booleanAdapter = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter; }
                            // A boolean key replaces its default only when present with a non-null
                            // value; otherwise the flag keeps the default field's value.
                            defaultShowGradient = booleanAdapter.read(jsonReader).booleanValue();
                            break; case "reportScannedData": TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter; if (booleanAdapter2 == null) { booleanAdapter2 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter2; }
                            defaultReportScannedData = booleanAdapter2.read(jsonReader).booleanValue();
                            break; case "passcodeEnabled": TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter; if (booleanAdapter3 == null) { booleanAdapter3 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter3; }
                            defaultPasscodeEnabled = booleanAdapter3.read(jsonReader).booleanValue();
                            break; case "showPrivacyLink": TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter; if (booleanAdapter4 == null) { booleanAdapter4 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter4; }
                            defaultShowPrivacyLink = booleanAdapter4.read(jsonReader).booleanValue();
                            break; case "showTermOfUseLink": TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter; if (booleanAdapter5 == null) { booleanAdapter5 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter5; }
                            defaultShowTermOfUseLink = booleanAdapter5.read(jsonReader).booleanValue();
                            break; case "fingerprintEnabled": TypeAdapter<Boolean> booleanAdapter6 = this.booleanAdapter; if (booleanAdapter6 == null) { booleanAdapter6 = this.gson.getAdapter(Boolean.class); this.booleanAdapter = booleanAdapter6; }
                            defaultFingerprintEnabled = booleanAdapter6.read(jsonReader).booleanValue();
                            break; case "locationTrackingConfig": TypeAdapter<LocationConfig.LocationTrackingMode> locationAdapter = this.locationConfigAdapter; if (locationAdapter == null) { locationAdapter = this.gson.getAdapter(LocationConfig.LocationTrackingMode.class); this.locationConfigAdapter = locationAdapter; }
                            // The tracking mode goes through its own delegate, so which JSON
                            // values are accepted depends on that adapter.
                            defaultLocationTrackingConfig = locationAdapter.read(jsonReader);
                            break; case "usherCodeOnlineDuration": TypeAdapter<java.lang.Integer> integerAdapter2 = this.integerAdapter; if (integerAdapter2 == null) { integerAdapter2 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter2; }
                            // Durations are taken as given; a zero or negative value from JSON is
                            // stored unchanged.
                            defaultUsherCodeOnlineDuration = integerAdapter2.read(jsonReader).intValue();
                            break; case "usherCodeOfflineDuration": TypeAdapter<java.lang.Integer> integerAdapter3 = this.integerAdapter; if (integerAdapter3 == null) { integerAdapter3 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter3; }
                            defaultUsherCodeOfflineDuration = integerAdapter3.read(jsonReader).intValue();
                            break; case "codeDisplayType": TypeAdapter<java.lang.Integer> integerAdapter4 = this.integerAdapter; if (integerAdapter4 == null) { integerAdapter4 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter4; }
                            defaultCodeDisplayType = integerAdapter4.read(jsonReader).intValue();
                            break; case "totpCodeDuration": TypeAdapter<java.lang.Integer> integerAdapter5 = this.integerAdapter; if (integerAdapter5 == null) { integerAdapter5 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter5; }
                            defaultTotpCodeDuration = integerAdapter5.read(jsonReader).intValue();
                            break; case "usherCodeVersion": TypeAdapter<java.lang.Integer> integerAdapter6 = this.integerAdapter; if (integerAdapter6 == null) { integerAdapter6 = this.gson.getAdapter(Integer.class); this.integerAdapter = integerAdapter6; }
                            defaultUsherCodeVersion = integerAdapter6.read(jsonReader).intValue();
                            // String keys feed the constructor's string parameters in the same
                            // order write uses them, so the numbered text fields are never named
                            // here.
                            break; case "orgName": TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter; if (stringAdapter == null) { stringAdapter = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter; }
                            defaultOrgName = stringAdapter.read(jsonReader);
                            break; case "orgIconUrl": TypeAdapter<java.lang.String> stringAdapter2 = this.stringAdapter; if (stringAdapter2 == null) { stringAdapter2 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter2; }
                            defaultOrgIconUrl = stringAdapter2.read(jsonReader);
                            break; case "orgIconCheckSum": TypeAdapter<java.lang.String> stringAdapter3 = this.stringAdapter; if (stringAdapter3 == null) { stringAdapter3 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter3; }
                            defaultOrgIconCheckSum = stringAdapter3.read(jsonReader);
                            break; case "badgeName": TypeAdapter<java.lang.String> stringAdapter4 = this.stringAdapter; if (stringAdapter4 == null) { stringAdapter4 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter4; }
                            defaultBadgeName = stringAdapter4.read(jsonReader);
                            break; case "textColor": TypeAdapter<java.lang.String> stringAdapter5 = this.stringAdapter; if (stringAdapter5 == null) { stringAdapter5 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter5; }
                            defaultTextColor = stringAdapter5.read(jsonReader);
                            // backgroundImageUrl and its checksum are read independently; nothing
                            // here checks that both arrive together.
                            break; case "backgroundImageUrl": TypeAdapter<java.lang.String> stringAdapter6 = this.stringAdapter; if (stringAdapter6 == null) { stringAdapter6 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter6; }
                            defaultBackgroundImageUrl = stringAdapter6.read(jsonReader);
                            break; case "backgroundImageUrlCheckSum": TypeAdapter<java.lang.String> stringAdapter7 = this.stringAdapter; if (stringAdapter7 == null) { stringAdapter7 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter7; }
                            defaultBackgroundImageUrlCheckSum = stringAdapter7.read(jsonReader);
                            break; case "backgroundColor": TypeAdapter<java.lang.String> stringAdapter8 = this.stringAdapter; if (stringAdapter8 == null) { stringAdapter8 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter8; }
                            defaultBackgroundColor = stringAdapter8.read(jsonReader);
                            break; case "privacyPolicyLink": TypeAdapter<java.lang.String> stringAdapter9 = this.stringAdapter; if (stringAdapter9 == null) { stringAdapter9 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter9; }
                            defaultPrivacyPolicyLink = stringAdapter9.read(jsonReader);
                            // termOfUseLink is the last known key; a key added to write but not
                            // here is skipped on read, and its default is used.
                            break; case "termOfUseLink": TypeAdapter<java.lang.String> stringAdapter10 = this.stringAdapter; if (stringAdapter10 == null) { stringAdapter10 = this.gson.getAdapter(String.class); this.stringAdapter = stringAdapter10; }
                            defaultTermOfUseLink = stringAdapter10.read(jsonReader);
                            // Unknown keys have their value skipped, nested objects included, so
                            // the reader stays on the next name; without this nextName would fail
                            // on the leftover value.
                            break; default: jsonReader.skipValue(); break; }
                }
            }
            // The loop has read or skipped every member, so the reader is now on the closing
            // brace.
            jsonReader.endObject();
            // Example: {"orgId":7,"badgeName":"Guest","extra":1} with untouched defaults gives
            // orgId 7 and badgeName "Guest". Every boolean is false, every other integer 0, and
            // every other string and the tracking mode null; "extra" was skipped.
            return new AccessSettings(defaultOrgId, defaultShowGradient, defaultReportScannedData,
                    defaultPasscodeEnabled, defaultShowPrivacyLink, defaultShowTermOfUseLink,
                    defaultFingerprintEnabled, defaultLocationTrackingConfig,
                    defaultUsherCodeOnlineDuration, defaultUsherCodeOfflineDuration,
                    defaultCodeDisplayType, defaultTotpCodeDuration, defaultUsherCodeVersion,
                    defaultOrgName, defaultOrgIconUrl, defaultOrgIconCheckSum, defaultBadgeName,
                    defaultTextColor, defaultBackgroundImageUrl, defaultBackgroundImageUrlCheckSum,
                    defaultBackgroundColor, defaultPrivacyPolicyLink, defaultTermOfUseLink); }
    }
}
