/*
 * Holds validated settings that are fixed in the constructor. There are eleven flag, number or
 * mode values and ten nullable strings, plus five string fields that copy some of those strings.
 * locationTrackingConfig is the only value that must not be null, and the constructor enforces
 * this. equals and hashCode cover the twenty-one constructor values and leave out the copies,
 * which are final and always match their sources. Instances come from Settings2.fromConfig by way
 * of SettingsDataValue.
 */
package app.badge.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.usher.LocationConfig;

public abstract class SettingsData extends Settings2 {
    public SettingsData(int orgId,
            boolean showGradient,
            boolean reportScannedData,
            boolean showPrivacyLink,
            boolean showTermOfUseLink,
            LocationConfig.LocationTrackingMode locationTrackingConfig,
            int usherCodeOnlineDuration,
            int usherCodeOfflineDuration,
            int codeDisplayType,
            int totpCodeDuration,
            int usherCodeVersion,
            String title,
            String subtitle,
            String logoUrl,
            String backgroundUrl,
            String termsUrl,
            String privacyUrl,
            String helpUrl,
            String supportEmail,
            String footerText,
            String locale) {
        this.orgId = orgId;
        this.showGradient = showGradient;
        this.reportScannedData = reportScannedData;
        this.showPrivacyLink = showPrivacyLink;
        this.showTermOfUseLink = showTermOfUseLink;
        // This check, like the one in fromConfig, lets equals and hashCode use
        // locationTrackingConfig without a null guard.
        if (locationTrackingConfig == null) {
            throw new NullPointerException("Null locationTrackingConfig");
        }
        this.locationTrackingConfig = locationTrackingConfig;
        this.usherCodeOnlineDuration = usherCodeOnlineDuration;
        this.usherCodeOfflineDuration = usherCodeOfflineDuration;
        this.codeDisplayType = codeDisplayType;
        this.totpCodeDuration = totpCodeDuration;
        this.usherCodeVersion = usherCodeVersion;
        this.title = title;
        this.subtitle = subtitle;
        this.logoUrl = logoUrl;
        this.backgroundUrl = backgroundUrl;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
        this.helpUrl = helpUrl;
        this.supportEmail = supportEmail;
        this.footerText = footerText;
        this.locale = locale;
        // The copies are as follows: textColor takes termsUrl, backgroundImageUrl takes
        // privacyUrl, backgroundImageKey takes helpUrl, backgroundColor takes supportEmail and
        // logoImageKey takes logoUrl. Title, subtitle, backgroundUrl, footerText and locale have
        // no copy.
        this.textColor = termsUrl;
        this.backgroundImageUrl = privacyUrl;
        this.backgroundImageKey = helpUrl;
        this.backgroundColor = supportEmail;
        this.logoImageKey = logoUrl;
    }

    public final int orgId;
    public final boolean showGradient;
    public final boolean reportScannedData;
    public final boolean showPrivacyLink;
    public final boolean showTermOfUseLink;
    @NonNull public final LocationConfig.LocationTrackingMode locationTrackingConfig;
    public final int usherCodeOnlineDuration;
    public final int usherCodeOfflineDuration;
    public final int codeDisplayType;
    public final int totpCodeDuration;
    public final int usherCodeVersion;
    @Nullable
    public final String title;
    @Nullable
    public final String subtitle;
    @Nullable
    public final String logoUrl;
    @Nullable
    public final String backgroundUrl;
    @Nullable
    public final String termsUrl;
    @Nullable
    public final String privacyUrl;
    @Nullable
    public final String helpUrl;
    @Nullable
    public final String supportEmail;
    @Nullable
    public final String footerText;
    @Nullable
    public final String locale;
    /**
     * The badge look under the names the code validation result screen reads. By position the ten
     * texts are the org name, org icon URL, org icon checksum, badge name, text color, background
     * image URL, background image checksum, background color, privacy policy link and terms of use
     * link.
     */
    @Nullable
    public final String textColor;
    @Nullable
    public final String backgroundImageUrl;
    @Nullable
    public final String backgroundImageKey;
    @Nullable
    public final String backgroundColor;
    @Nullable
    public final String logoImageKey;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Settings2 is cast to SettingsData for each comparison. Primitives compare with ==,
        // the tracking mode with equals, and strings null-safely, so two nulls count as equal.
        if (o instanceof Settings2) {
            Settings2 that = (Settings2) o;
            return this.orgId == ((SettingsData) that).orgId
                    && this.showGradient == ((SettingsData) that).showGradient
                    && this.reportScannedData == ((SettingsData) that).reportScannedData
                    && this.showPrivacyLink == ((SettingsData) that).showPrivacyLink
                    && this.showTermOfUseLink == ((SettingsData) that).showTermOfUseLink
                    && this.locationTrackingConfig.equals(((SettingsData) that).locationTrackingConfig)
                    && this.usherCodeOnlineDuration == ((SettingsData) that).usherCodeOnlineDuration
                    && this.usherCodeOfflineDuration == ((SettingsData) that).usherCodeOfflineDuration
                    && this.codeDisplayType == ((SettingsData) that).codeDisplayType
                    && this.totpCodeDuration == ((SettingsData) that).totpCodeDuration
                    && this.usherCodeVersion == ((SettingsData) that).usherCodeVersion
                    && ((this.title == null) ? (((SettingsData) that).title == null) : this.title.equals(((SettingsData) that).title))
                    && ((this.subtitle == null) ? (((SettingsData) that).subtitle == null) : this.subtitle.equals(((SettingsData) that).subtitle))
                    && ((this.logoUrl == null) ? (((SettingsData) that).logoUrl == null) : this.logoUrl.equals(((SettingsData) that).logoUrl))
                    && ((this.backgroundUrl == null) ? (((SettingsData) that).backgroundUrl == null) : this.backgroundUrl.equals(((SettingsData) that).backgroundUrl))
                    && ((this.termsUrl == null) ? (((SettingsData) that).termsUrl == null) : this.termsUrl.equals(((SettingsData) that).termsUrl))
                    && ((this.privacyUrl == null) ? (((SettingsData) that).privacyUrl == null) : this.privacyUrl.equals(((SettingsData) that).privacyUrl))
                    && ((this.helpUrl == null) ? (((SettingsData) that).helpUrl == null) : this.helpUrl.equals(((SettingsData) that).helpUrl))
                    && ((this.supportEmail == null) ? (((SettingsData) that).supportEmail == null) : this.supportEmail.equals(((SettingsData) that).supportEmail))
                    && ((this.footerText == null) ? (((SettingsData) that).footerText == null) : this.footerText.equals(((SettingsData) that).footerText))
                    && ((this.locale == null) ? (((SettingsData) that).locale == null) : this.locale.equals(((SettingsData) that).locale));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each of the twenty-one values is multiplied in and then xored, wrapping on int overflow.
        // For example, with orgId 5 the first step gives 1 × 1000003 = 1000003, and then 1000003 ^
        // 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= this.orgId;
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= this.showGradient ? 1231 : 1237;
        h *= 1000003;
        h ^= this.reportScannedData ? 1231 : 1237;
        h *= 1000003;
        h ^= this.showPrivacyLink ? 1231 : 1237;
        h *= 1000003;
        h ^= this.showTermOfUseLink ? 1231 : 1237;
        h *= 1000003;
        h ^= this.locationTrackingConfig.hashCode();
        h *= 1000003;
        h ^= this.usherCodeOnlineDuration;
        h *= 1000003;
        h ^= this.usherCodeOfflineDuration;
        h *= 1000003;
        h ^= this.codeDisplayType;
        h *= 1000003;
        h ^= this.totpCodeDuration;
        h *= 1000003;
        h ^= this.usherCodeVersion;
        h *= 1000003;
        // Null strings contribute 0, which matches equals treating two nulls as equal.
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (logoUrl == null) ? 0 : logoUrl.hashCode();
        h *= 1000003;
        h ^= (backgroundUrl == null) ? 0 : backgroundUrl.hashCode();
        h *= 1000003;
        h ^= (termsUrl == null) ? 0 : termsUrl.hashCode();
        h *= 1000003;
        h ^= (privacyUrl == null) ? 0 : privacyUrl.hashCode();
        h *= 1000003;
        h ^= (helpUrl == null) ? 0 : helpUrl.hashCode();
        h *= 1000003;
        h ^= (supportEmail == null) ? 0 : supportEmail.hashCode();
        h *= 1000003;
        h ^= (footerText == null) ? 0 : footerText.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : locale.hashCode();
        return h;
    }
}
