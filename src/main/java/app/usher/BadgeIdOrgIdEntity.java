/*
 * Value object holding a badge id, an org id, a credential and three long values named sortOrder,
 * createdAt and recoveredAt. Its Builder fills these through setter names inherited from
 * DefaultSettings.Builder, and each setter stores into a differently named field. setMaxRetries
 * sets badgeId, setPriority sets orgId, and setName sets credential. setStartTimeMillis,
 * setIntervalMillis and setTimeoutMillis set sortOrder, createdAt and recoveredAt. build checks
 * that every field except credential was set, throws if not, and otherwise creates a BadgeValue.
 */
package app.usher;

public abstract class BadgeIdOrgIdEntity extends DefaultSettings {
    public final int badgeId;
    public final int orgId;
    /**
     * The only property build does not require, so it may be null.
     */
    public final String credential;
    public final long sortOrder;
    public final long createdAt;
    public final long recoveredAt;

    public BadgeIdOrgIdEntity(int badgeId, int orgId, String credential, long sortOrder, long createdAt, long recoveredAt) {
        this.badgeId = badgeId;
        this.orgId = orgId;
        this.credential = credential;
        this.sortOrder = sortOrder;
        this.createdAt = createdAt;
        this.recoveredAt = recoveredAt;
    }

    public int getBadgeId() {
        return badgeId;
    }

    @Override
    public String toString() {
        return "BadgeIdOrgIdEntity{"
                + "badgeId=" + badgeId + ", "
                + "orgId=" + orgId + ", "
                + "credential=" + credential + ", "
                + "sortOrder=" + sortOrder + ", "
                + "createdAt=" + createdAt + ", "
                + "recoveredAt=" + recoveredAt
                + "}";
    }

     public static final class Builder extends DefaultSettings.Builder {
        /**
         * Boxed types let null mean never set, which build checks; a call with 0 still counts as
         * set.
         */
        public Integer badgeId;
        public Integer orgId;
        public String credential;
        public Long sortOrder;
        public Long createdAt;
        public Long recoveredAt;
         /**
          * The argument is stored as badgeId despite the method name. The setter returns this
          * typed as DefaultSettings.Builder, so chained calls reach only methods declared there.
          */
         @Override
         public DefaultSettings.Builder setMaxRetries(int badgeId) {
            this.badgeId = badgeId;
            return this;
        }
        @Override
        public DefaultSettings.Builder setPriority(int orgId) {
            this.orgId = orgId;
            return this;
        }
        @Override
        public DefaultSettings.Builder setName(String credential) {
            this.credential = credential;
            return this;
        }

        @Override
        public DefaultSettings.Builder setStartTimeMillis(long sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        @Override
        public DefaultSettings.Builder setIntervalMillis(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public DefaultSettings.Builder setTimeoutMillis(long recoveredAt) {
            this.recoveredAt = recoveredAt;
            return this;
        }
        @Override
        public DefaultSettings build() {
            // Collects each missing name with a leading space. With only badgeId and orgId set,
            // the message is: Missing required properties: sortOrder createdAt recoveredAt.
            String missing = "";
            if (this.badgeId == null) {
                missing += " badgeId";
            }
            if (this.orgId == null) {
                missing += " orgId";
            }

            if (this.sortOrder == null) {
                missing += " sortOrder";
            }
            if (this.createdAt == null) {
                missing += " createdAt";
            }
            if (this.recoveredAt == null) {
                missing += " recoveredAt";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Once the checks pass, every value except credential is non-null; credential is
            // passed through as set, possibly null.
            return new BadgeValue(
                    this.badgeId, this.orgId, this.credential, this.sortOrder, this.createdAt, this.recoveredAt);
        }
    }
}
