package app.usher;

/**
 * The badge record (BadgeIdOrgIdEntity) under the name the device search reads a listed setting's
 * badgeId by.
 */
public abstract class DefaultSettingsEntity extends BadgeIdOrgIdEntity {

    public DefaultSettingsEntity(int badgeId, int orgId, String credential, long sortOrder, long createdAt, long recoveredAt) {
        super(badgeId, orgId, credential, sortOrder, createdAt, recoveredAt);
    }
}
