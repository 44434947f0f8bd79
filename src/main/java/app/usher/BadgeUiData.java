package app.usher;

/**
 * The badge holder's UI values under the name the badge detail header mapper casts to;
 * {@link AbstractUserCredentials} holds every field.
 */
public abstract class BadgeUiData extends BadgeImageImpl {

    public BadgeUiData(String orgName, String userName, String tagCode, String clientName,
                       String serverUrl, String phoneNumber, String token, String deviceId) {
        super(orgName, userName, tagCode, clientName, serverUrl, phoneNumber, token, deviceId);
    }
}
