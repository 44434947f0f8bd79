package app.usher;

/**
 * Server metadata seen as help-desk details, under the names the settings presenter reads:
 * contactInfo is phoneNumber, contactLabel is phoneNumberLabel, reportLabel is supportLabel and
 * displayName is serverName. feedbackLabel keeps its name.
 */
public abstract class HelpDeskInfo extends ServerLocation {
    public final String contactInfo;
    public final String contactLabel;
    public final String reportLabel;
    public final String displayName;

    /**
     * Takes MetaDataEntity's constructor parameters in the same order.
     */
    public HelpDeskInfo(String serverName, String minimumSupportedVersionName, String minimumRecommendedVersionName, String serverUrl, String rootCaId, String twoWayServerUrl, String serverVersionName, boolean supportInbox, boolean isCertificateRevocationEnforceEnabled, boolean logBeaconExitEventWhenExit, DefaultConfig privacyConfigureEntity, String feedbackEmail, String supportEmail, String feedbackLabel, String supportLabel, String phoneNumber, String phoneNumberLabel, long gracePeriodForCertificateRenewal, long earliestRenewPeriodBeforeExpiration, boolean supportFcm) {
        super(serverName, minimumSupportedVersionName, minimumRecommendedVersionName, serverUrl, rootCaId, twoWayServerUrl, serverVersionName, supportInbox, isCertificateRevocationEnforceEnabled, logBeaconExitEventWhenExit, privacyConfigureEntity, feedbackEmail, supportEmail, feedbackLabel, supportLabel, phoneNumber, phoneNumberLabel, gracePeriodForCertificateRenewal, earliestRenewPeriodBeforeExpiration, supportFcm);
        this.contactInfo = phoneNumber;
        this.contactLabel = phoneNumberLabel;
        this.reportLabel = supportLabel;
        this.displayName = serverName;
    }
}
