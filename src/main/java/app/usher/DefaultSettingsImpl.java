package app.usher;

/**
 * A badge record the org login use case builds from a cached one with a new credential; it is
 * equal to any record with the same badge and org ids, as BadgeValue is.
 */
public final class DefaultSettingsImpl extends ServerRecord {

    public DefaultSettingsImpl(int badgeId, int orgId, String credential, long sortOrder, long createdAt, long recoveredAt) {
        super(badgeId, orgId, credential, sortOrder, createdAt, recoveredAt);
    }
}
