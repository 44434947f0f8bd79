/*
 * Record whose identity is its badge id and organization id alone. equals and hashCode ignore the
 * username, the id, and the created and last-update times. Both methods are final, so subclasses
 * keep this rule.
 */
package app.usher;

@SuppressWarnings({"UnusedDeclaration", "AutoBoxing"})
public abstract class ServerRecord extends AbstractDefaultSettings {
    public ServerRecord(final int badgeId,
                 final int orgId,
                 final String username,
                 final long id,
                 final long created_time,
                 final long last_update) {
        super(badgeId, orgId, username, id, created_time, last_update);
    }

    @Override
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "NonFinalFieldReferenceInEquals", "VariableNotUsedInsideIf"})
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DefaultSettings)) {
            return false;
        }
        final DefaultSettings that = (DefaultSettings) other;
        // For example, two records with badgeId 3 and orgId 9 are equal even if their usernames
        // differ.
        return this.badgeId == ((BadgeIdOrgIdEntity) that).badgeId && this.orgId == ((BadgeIdOrgIdEntity) that).orgId;
    }

    @Override
    @SuppressWarnings("NonFinalFieldReferencedInHashCode")
    public final int hashCode() {
        int h = 1;
        // Int multiplication wraps silently on overflow, and hashCode relies on that.
        h *= 1000003;
        h ^= badgeId;
        h *= 1000003;
        h ^= orgId;
        return h;
    }
}
