package app.usher;

/**
 * The badge record as the org login use case casts a cached entry to it.
 */
public abstract class AbstractDefaultSettings extends DefaultSettingsBase {

    public AbstractDefaultSettings(int badgeId, int orgId, String credential, long sortOrder, long createdAt, long recoveredAt) {
        super(badgeId, orgId, credential, sortOrder, createdAt, recoveredAt);
    }
}
