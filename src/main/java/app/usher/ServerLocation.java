package app.usher;

/**
 * Server metadata as the location relative resource URLs are resolved against: baseUrl is the
 * server URL, overrideUrl the two-way server URL, used when overrideEnabled (certificates
 * enforced).
 */
public abstract class ServerLocation extends ServerSettingsValue {
    public final String baseUrl;
    public final String overrideUrl;
    public final boolean overrideEnabled;

    /**
     * Takes MetaDataEntity's constructor parameters in the same order.
     */
    public ServerLocation(String serverName, String minimumSupportedVersionName, String minimumRecommendedVersionName, String serverUrl, String rootCaId, String twoWayServerUrl, String serverVersionName, boolean supportInbox, boolean isCertificateRevocationEnforceEnabled, boolean logBeaconExitEventWhenExit, DefaultConfig privacyConfigureEntity, String feedbackEmail, String supportEmail, String feedbackLabel, String supportLabel, String phoneNumber, String phoneNumberLabel, long gracePeriodForCertificateRenewal, long earliestRenewPeriodBeforeExpiration, boolean supportFcm) {
        super(serverName, minimumSupportedVersionName, minimumRecommendedVersionName, serverUrl, rootCaId, twoWayServerUrl, serverVersionName, supportInbox, isCertificateRevocationEnforceEnabled, logBeaconExitEventWhenExit, privacyConfigureEntity, feedbackEmail, supportEmail, feedbackLabel, supportLabel, phoneNumber, phoneNumberLabel, gracePeriodForCertificateRenewal, earliestRenewPeriodBeforeExpiration, supportFcm);
        this.baseUrl = serverUrl;
        this.overrideUrl = twoWayServerUrl;
        this.overrideEnabled = isCertificateRevocationEnforceEnabled;
    }
}
