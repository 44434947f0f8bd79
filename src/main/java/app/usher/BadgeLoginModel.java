/*
 * Immutable value holding a badge login's user id, recovery token, credential, org id and badge id
 * in public final fields. equals, hashCode and toString cover all five fields, and getCount
 * exposes the org id through CountSource.
 */
package app.usher;

/**
 * Value object holding the data of a badge login.
 */
public final class BadgeLoginModel extends CountSource {

    // region Operations
    public BadgeLoginModel(final String userId,
                           final BeaconEvent recoveryToken,
                           final String credential,
                           final int orgId,
                           final int badgeId) {
        // No argument is checked. userId and recoveryToken must be non-null because equals and
        // hashCode call methods on them, while credential may be null.
        this.userId = userId;
        this.recoveryToken = recoveryToken;
        this.credential = credential;
        this.orgId = orgId;
        this.badgeId = badgeId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BadgeLoginModel) {
            CountSource that = (CountSource) o;
            // Equal only when all five fields match. credential is the only field compared
            // null-safely.
            return this.userId.equals(((BadgeLoginModel) that).userId)
                    && this.recoveryToken.equals(((BadgeLoginModel) that).recoveryToken)
                    && (this.credential == null ? ((BadgeLoginModel) that).credential == null : this.credential.equals(((BadgeLoginModel) that).credential))
                    && this.orgId == ((BadgeLoginModel) that).orgId
                    && this.badgeId == ((BadgeLoginModel) that).badgeId;
            }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Starting from 1, the first multiply gives 1000003 before userId's hash is XORed in. Each
        // later field repeats multiply-then-XOR, so field order affects the result, and int
        // overflow wraps silently.
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= recoveryToken.hashCode();
        h *= 1000003;
        // A null credential contributes 0, which matches equals treating two null credentials as
        // equal.
        h ^= (credential == null) ? 0 : credential.hashCode();
        h *= 1000003;
        h ^= orgId;
        h *= 1000003;
        h ^= badgeId;
        return h;
    }

    public String toString() {
        return "BadgeLoginModel{"
                + "userId=" + userId + ", "
                + "recoveryToken=" + recoveryToken + ", "
                + "credential=" + credential + ", "
                + "orgId=" + orgId + ", "
                + "badgeId=" + badgeId
                + "}";
    }
    // endregion

    // region Implementation of CountSource

    /**
     * @return the org id
     */
    @Override
    public int getCount() {
        // Reports orgId as the count.
        return orgId;
    }

    // endregion

    // region Attributes
    public final int badgeId;
    public final String credential;
    public final int orgId;
    public final BeaconEvent recoveryToken;
    public final String userId;
    // endregion
}
