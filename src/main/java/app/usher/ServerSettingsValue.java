/*
 * Adds no state or behaviour to MetaDataEntityImpl; it is the layer ServerLocation extends, and
 * ServerLocation copies serverUrl, twoWayServerUrl and the certificate enforcement flag into its
 * own fields.
 */
package app.usher;

/**
 * Server metadata under the name the token interceptor reads its two-way server settings
 * (twoWayServerUrl, certificateEnforced) from.
 */
public abstract class ServerSettingsValue extends MetaDataEntityImpl {

    /**
     * Takes MetaDataEntity's constructor parameters in the same order.
     */
    public ServerSettingsValue(String serverName, String minimumSupportedVersionName, String minimumRecommendedVersionName, String serverUrl, String rootCaId, String twoWayServerUrl, String serverVersionName, boolean supportInbox, boolean isCertificateRevocationEnforceEnabled, boolean logBeaconExitEventWhenExit, DefaultConfig privacyConfigureEntity, String feedbackEmail, String supportEmail, String feedbackLabel, String supportLabel, String phoneNumber, String phoneNumberLabel, long gracePeriodForCertificateRenewal, long earliestRenewPeriodBeforeExpiration, boolean supportFcm) {
        // Passes the twenty values straight to MetaDataEntityImpl in the order received, so the
        // parameter order here must match the superclass exactly; a swapped pair of Strings or
        // booleans would compile unnoticed.
        super(serverName, minimumSupportedVersionName, minimumRecommendedVersionName, serverUrl, rootCaId, twoWayServerUrl, serverVersionName, supportInbox, isCertificateRevocationEnforceEnabled, logBeaconExitEventWhenExit, privacyConfigureEntity, feedbackEmail, supportEmail, feedbackLabel, supportLabel, phoneNumber, phoneNumberLabel, gracePeriodForCertificateRenewal, earliestRenewPeriodBeforeExpiration, supportFcm);
    }
}
