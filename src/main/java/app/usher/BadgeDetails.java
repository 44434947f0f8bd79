package app.usher;

/**
 * A push notification under the name the access request task reads its badge id and tag code by.
 */
public abstract class BadgeDetails extends AbstractTimedEntry {
    public BadgeDetails(int type, String tagCode, String clientName, int orgId, int badgeId, String serverUrl, long createAt) {
        super(type, tagCode, clientName, orgId, badgeId, serverUrl, createAt);
    }
}
