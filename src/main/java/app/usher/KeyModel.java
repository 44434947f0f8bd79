/*
 * Immutable key record that ties a cache entry to an organisation, a badge, a colour, a server URL
 * and a local order, with a builder that collects the same seven values. The builder's setters
 * reject null object values at once. build then names every property that is still unset in one
 * IllegalStateException, and otherwise creates a ServerKeyConfig. The constructor repeats the null
 * checks for the four reference fields, so a KeyModel never holds a null one.
 */
package app.usher;

public abstract class KeyModel extends ComparableValue {
    public final CacheItem keyEntity;
    public final int orgId;
    public final int badgeId;
    public final String badgeName;
    public final String keyColor;
    public final String serverUrl;
    public final int localKeyOrder;

    /**
     * Each setter returns the builder for chaining, typed as the ComparableValue.Builder base.
     */
    public static final class KeyModelBuilder extends ComparableValue.Builder {
        public CacheItem keyEntity;
        /**
         * Boxed Integers let null mean never set, and build relies on this to detect missing int
         * properties.
         */
        public Integer localKeyOrder;
        public String serverUrl;
        public String keyColor;
        public String badgeName;
        public Integer orgId;
        public Integer badgeId;

        @Override
        public ComparableValue.Builder setKeyEntity(CacheItem keyEntity2) {
            // A null argument throws immediately and leaves any earlier value in place.
            if (keyEntity2 != null) {
                this.keyEntity = keyEntity2;
                return this;
            }
            throw new NullPointerException("Null keyEntity");
        }

        @Override
        public ComparableValue.Builder setOrgId(int orgId2) {
            // Boxing the primitive marks orgId as set, so zero and negative ids count as set too.
            this.orgId = Integer.valueOf(orgId2);
            return this;
        }

        @Override
        public ComparableValue.Builder setBadgeId(int badgeId2) {
            this.badgeId = Integer.valueOf(badgeId2);
            return this;
        }

        @Override
        public ComparableValue.Builder setBadgeName(String str) {
            if (str != null) {
                this.badgeName = str;
                return this;
            }
            throw new NullPointerException("Null badgeName");
        }

        @Override
        public ComparableValue.Builder setKeyColor(String str) {
            if (str != null) {
                this.keyColor = str;
                return this;
            }
            throw new NullPointerException("Null keyColor");
        }

        @Override
        public ComparableValue.Builder setServerUrl(String str) {
            if (str != null) {
                this.serverUrl = str;
                return this;
            }
            throw new NullPointerException("Null serverUrl");
        }

        @Override
        public ComparableValue.Builder setLocalKeyOrder(int localKeyOrder2) {
            this.localKeyOrder = Integer.valueOf(localKeyOrder2);
            return this;
        }

        @Override
        public ComparableValue build() {
            // Each missing name is appended with a leading space. For example, unset orgId and
            // serverUrl give "Missing required properties: orgId serverUrl".
            String str = "";
            if (this.keyEntity == null) {
                str = str + " keyEntity";
            }
            if (this.orgId == null) {
                str = str + " orgId";
            }
            if (this.badgeId == null) {
                str = str + " badgeId";
            }
            if (this.badgeName == null) {
                str = str + " badgeName";
            }
            if (this.keyColor == null) {
                str = str + " keyColor";
            }
            if (this.serverUrl == null) {
                str = str + " serverUrl";
            }
            if (this.localKeyOrder == null) {
                str = str + " localKeyOrder";
            }
            if (str.isEmpty()) {
                // The result is a ServerKeyConfig, the concrete subtype, built from the unboxed
                // values.
                return new ServerKeyConfig(this.keyEntity, this.orgId.intValue(), this.badgeId.intValue(), this.badgeName, this.keyColor, this.serverUrl, this.localKeyOrder.intValue());
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }
    }

    public KeyModel(CacheItem realmObject, int orgId2, int badgeId2, String str, String str2, String str3, int localKeyOrder2) {
        // The checks run in the order keyEntity, badgeName, keyColor, serverUrl, so only the first
        // null one is reported; the ints accept any value.
        if (realmObject != null) {
            this.keyEntity = realmObject;
            this.orgId = orgId2;
            this.badgeId = badgeId2;
            if (str != null) {
                this.badgeName = str;
                if (str2 != null) {
                    this.keyColor = str2;
                    if (str3 != null) {
                        this.serverUrl = str3;
                        this.localKeyOrder = localKeyOrder2;
                        return;
                    }
                    throw new NullPointerException("Null serverUrl");
                }
                throw new NullPointerException("Null keyColor");
            }
            throw new NullPointerException("Null badgeName");
        }
        throw new NullPointerException("Null keyEntity");
    }

    /**
     * Lists all seven fields in declaration order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KeyModel{keyEntity=");
        sb.append(this.keyEntity);
        sb.append(", orgId=");
        sb.append(this.orgId);
        sb.append(", badgeId=");
        sb.append(this.badgeId);
        sb.append(", badgeName=");
        sb.append(this.badgeName);
        sb.append(", keyColor=");
        sb.append(this.keyColor);
        sb.append(", serverUrl=");
        sb.append(this.serverUrl);
        sb.append(", localKeyOrder=");
        sb.append(this.localKeyOrder);
        sb.append("}");
        return sb.toString();
    }
}
