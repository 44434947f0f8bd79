package app.usher;

/**
 * The badge record (BadgeIdOrgIdEntity) under the name the org login use case reads it by:
 * updatedAt is recoveredAt, the last of the three times.
 */
public abstract class DefaultSettingsBase extends DefaultSettingsEntity {
    public final long updatedAt;

    public DefaultSettingsBase(int badgeId, int orgId, String credential, long sortOrder, long createdAt, long recoveredAt) {
        super(badgeId, orgId, credential, sortOrder, createdAt, recoveredAt);
        this.updatedAt = recoveredAt;
    }
}
