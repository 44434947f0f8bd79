/*
 * Builds settings from a location config. The config is cast to UsherCodeConfig, turned into a
 * builder, checked for required values and then copied into a SettingsDataValue. Eleven properties
 * are required, while the ten text slots pass through unchecked and may be null. toString returns
 * the title held by the SettingsData subclass.
 */
package app.badge.model;

import android.os.Parcelable;

import app.usher.LocationConfig;
import app.usher.UsherCodeConfig;

public abstract class Settings2 implements Parcelable {
    public static Settings2 fromConfig(LocationConfig config) {
        UsherCodeConfig.UsherCodeConfigBuilder settings = ((UsherCodeConfig) config).toBuilder();
        // When the tracking config is missing, a NullPointerException is thrown before any other
        // property is checked.
        if (settings.locationTrackingConfig == null) {
            throw new NullPointerException("Null locationTrackingConfig");
        }
        // Every missing required property adds a space and its name, so all gaps are reported in
        // one message. For example, with orgId and codeDisplayType null the message is "Missing
        // required properties: orgId codeDisplayType".
        String unevaluatedFields = "";
        if (settings.orgId == null) {
            unevaluatedFields = unevaluatedFields + " orgId";
        }
        if (settings.showGradient == null) {
            unevaluatedFields = unevaluatedFields + " showGradient";
        }
        if (settings.reportScannedData == null) {
            unevaluatedFields = unevaluatedFields + " reportScannedData";
        }
        if (settings.showPrivacyLink == null) {
            unevaluatedFields = unevaluatedFields + " showPrivacyLink";
        }
        if (settings.showTermOfUseLink == null) {
            unevaluatedFields = unevaluatedFields + " showTermOfUseLink";
        }
        if (settings.locationTrackingConfig == null) {
            unevaluatedFields = unevaluatedFields + " locationTrackingConfig";
        }
        if (settings.usherCodeOnlineDuration == null) {
            unevaluatedFields = unevaluatedFields + " usherCodeOnlineDuration";
        }
        if (settings.usherCodeOfflineDuration == null) {
            unevaluatedFields = unevaluatedFields + " usherCodeOfflineDuration";
        }
        if (settings.codeDisplayType == null) {
            unevaluatedFields = unevaluatedFields + " codeDisplayType";
        }
        if (settings.totpCodeDuration == null) {
            unevaluatedFields = unevaluatedFields + " totpCodeDuration";
        }
        if (settings.usherCodeVersion == null) {
            unevaluatedFields = unevaluatedFields + " usherCodeVersion";
        }
        if (!unevaluatedFields.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + unevaluatedFields);
        }
        // The required values go first, in the order they were checked, followed by the ten texts
        // from first to tenth.
        return new SettingsDataValue(settings.orgId,
                settings.showGradient,
                settings.reportScannedData,
                settings.showPrivacyLink,
                settings.showTermOfUseLink,
                settings.locationTrackingConfig,
                settings.usherCodeOnlineDuration,
                settings.usherCodeOfflineDuration,
                settings.codeDisplayType,
                settings.totpCodeDuration,
                settings.usherCodeVersion,
                settings.firstText,
                settings.secondText,
                settings.thirdText,
                settings.fourthText,
                settings.fifthText,
                settings.sixthText,
                settings.seventhText,
                settings.eighthText,
                settings.ninthText,
                settings.tenthText);
    }

    /**
     * Casts this to SettingsData, so the text form is the title, or null when no title was given.
     */
    @Override
    public String toString() {
        return ((SettingsData) this).title;
    }
}
