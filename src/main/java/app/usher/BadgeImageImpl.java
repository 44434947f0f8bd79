package app.usher;

/**
 * The badge holder's UI values under the name the badge detail mapper casts to;
 * {@link AbstractUserCredentials} holds every field. credentialId is the eighth value, the e-mail
 * address the profile hands up, which the badge detail shows under its e-mail label.
 */
public abstract class BadgeImageImpl extends AbstractUserCredentials {
    public final String credentialId;

    public BadgeImageImpl(String orgName, String userName, String tagCode, String clientName,
                          String serverUrl, String phoneNumber, String token, String deviceId) {
        super(orgName, userName, tagCode, clientName, serverUrl, phoneNumber, token, deviceId);
        this.credentialId = deviceId;
    }
}
