/*
 * Immutable value holding an usher code, a TOTP code and a QR code together with their display
 * flags, total durations and remaining times. equals, hashCode and toString cover all thirteen
 * fields, and getQrCode exposes the QR code through ConfigurationKey.
 */
package app.usher;

public final class UsherCodeEntity extends ConfigurationKey {
    public final boolean showUsherCodeConfigured;
    public final boolean showTotpCodeConfigured;
    public final boolean shouldShowContrastColor;
    public final boolean showProgressBarForTotpCode;
    public final boolean showProgressBarForUsherCode;
    public final boolean supportTotpCode;
    public final String usherCode;
    public final String totpCode;
    public final String qrCode;
    /**
     * Durations and left times are plain ints with no range check, and nothing here ties a left
     * time to its duration.
     */
    public final int totpCodeDuration;
    public final int usherCodeDuration;
    public final int totpCodeLeftTime;
    public final int usherCodeLeftTime;

    public UsherCodeEntity(boolean showUsherCodeConfigured, boolean showTotpCodeConfigured, boolean shouldShowContrastColor, boolean showProgressBarForTotpCode, boolean showProgressBarForUsherCode, boolean supportTotpCode, String usherCode, String totpCode, String qrCode, int totpCodeDuration, int usherCodeDuration, int totpCodeLeftTime, int usherCodeLeftTime) {
        // Nothing is checked for null here, yet equals and hashCode call methods on usherCode,
        // totpCode and qrCode, so those three must be non-null for either to work.
        this.showUsherCodeConfigured = showUsherCodeConfigured;
        this.showTotpCodeConfigured = showTotpCodeConfigured;
        this.shouldShowContrastColor = shouldShowContrastColor;
        this.showProgressBarForTotpCode = showProgressBarForTotpCode;
        this.showProgressBarForUsherCode = showProgressBarForUsherCode;
        this.supportTotpCode = supportTotpCode;
        this.usherCode = usherCode;
        this.totpCode = totpCode;
        this.qrCode = qrCode;
        this.totpCodeDuration = totpCodeDuration;
        this.usherCodeDuration = usherCodeDuration;
        this.totpCodeLeftTime = totpCodeLeftTime;
        this.usherCodeLeftTime = usherCodeLeftTime;
    }

    /**
     * The constructor as UsherCodeSource2 calls it, with a fourteenth value that is always null
     * and is not kept.
     */
    public UsherCodeEntity(boolean showUsherCodeConfigured, boolean showTotpCodeConfigured, boolean shouldShowContrastColor, boolean showProgressBarForTotpCode, boolean showProgressBarForUsherCode, boolean supportTotpCode, String usherCode, String totpCode, String qrCode, int totpCodeDuration, int usherCodeDuration, int totpCodeLeftTime, int usherCodeLeftTime, Object unused) {
        // The last argument is dropped; every other value is forwarded in the same order.
        this(showUsherCodeConfigured, showTotpCodeConfigured, shouldShowContrastColor, showProgressBarForTotpCode, showProgressBarForUsherCode, supportTotpCode, usherCode, totpCode, qrCode, totpCodeDuration, usherCodeDuration, totpCodeLeftTime, usherCodeLeftTime);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any UsherCodeEntity with the same thirteen values is equal, whatever its identity.
        if (o instanceof UsherCodeEntity) {
            UsherCodeEntity that = (UsherCodeEntity) o;
            // Booleans and ints are compared with ==, the three strings with equals.
            return showUsherCodeConfigured == that.showUsherCodeConfigured
                    && showTotpCodeConfigured == that.showTotpCodeConfigured
                    && shouldShowContrastColor == that.shouldShowContrastColor
                    && showProgressBarForTotpCode == that.showProgressBarForTotpCode
                    && showProgressBarForUsherCode == that.showProgressBarForUsherCode
                    && supportTotpCode == that.supportTotpCode
                    && usherCode.equals(that.usherCode)
                    && totpCode.equals(that.totpCode)
                    && qrCode.equals(that.qrCode)
                    && totpCodeDuration == that.totpCodeDuration
                    && usherCodeDuration == that.usherCodeDuration
                    && totpCodeLeftTime == that.totpCodeLeftTime
                    && usherCodeLeftTime == that.usherCodeLeftTime;
        }
        return false;
    }

    @Override
    public String getQrCode() {
        return qrCode;
    }

    @Override
    public int hashCode() {
        // Each boolean contributes 1231 when true and 1237 when false, the values Boolean.hashCode
        // uses; supportTotpCode writes the same mapping with the test inverted. The first flag's
        // value is XORed with 1000003, then for each later field the running value is multiplied
        // by 1000003 and XORed with that field's hash or int, in the order equals checks them.
        return (((((((((((((showUsherCodeConfigured ? 1231 : 1237) ^ 1000003) * 1000003 ^ (showTotpCodeConfigured ? 1231 : 1237)) * 1000003 ^ (shouldShowContrastColor ? 1231 : 1237)) * 1000003 ^ (showProgressBarForTotpCode ? 1231 : 1237)) * 1000003 ^ (showProgressBarForUsherCode ? 1231 : 1237)) * 1000003 ^ (!supportTotpCode ? 1237 : 1231)) * 1000003 ^ usherCode.hashCode()) * 1000003 ^ totpCode.hashCode()) * 1000003 ^ qrCode.hashCode()) * 1000003 ^ totpCodeDuration) * 1000003 ^ usherCodeDuration) * 1000003 ^ totpCodeLeftTime) * 1000003 ^ usherCodeLeftTime;
    }

    @Override
    public String toString() {
        // The text includes the usher, TOTP and QR code values in full.
        return "UsherCodeEntity{showUsherCodeConfigured=" + showUsherCodeConfigured + ", showTotpCodeConfigured=" + showTotpCodeConfigured + ", shouldShowContrastColor=" + shouldShowContrastColor + ", showProgressBarForTotpCode=" + showProgressBarForTotpCode + ", showProgressBarForUsherCode=" + showProgressBarForUsherCode + ", supportTotpCode=" + supportTotpCode + ", usherCode=" + usherCode + ", totpCode=" + totpCode + ", qrCode=" + qrCode + ", totpCodeDuration=" + totpCodeDuration + ", usherCodeDuration=" + usherCodeDuration + ", totpCodeLeftTime=" + totpCodeLeftTime + ", usherCodeLeftTime=" + usherCodeLeftTime + "}";
    }
}
