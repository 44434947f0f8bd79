/*
 * Value object pairing an organisation id with a server URL, passed up to ServerInfoEntity and
 * also kept in its own fields for equals, hashCode and toString. Its Builder takes the URL under
 * the name tenantUrl.
 */
package app.usher;

public final class InternalConfig2 extends ServerInfoEntity {
    public final int orgId;
    public final String serverUrl;

    public InternalConfig2(int orgId, String serverUrl) {
        super(orgId, serverUrl);
        this.orgId = orgId;
        this.serverUrl = serverUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The tenant URL is the server URL of the configuration.
     */
    public static final class Builder {
        private int orgId;
        private String serverUrl;

        public Builder orgId(int orgId) {
            this.orgId = orgId;
            return this;
        }

        public Builder tenantUrl(String tenantUrl) {
            this.serverUrl = tenantUrl;
            return this;
        }

        /**
         * No validation: unset fields build as orgId 0 and a null URL.
         */
        public InternalConfig2 build() {
            return new InternalConfig2(orgId, serverUrl);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any SettingsBuilder.Callback and compares orgId and serverUrl; serverUrl must be
        // non-null here and in hashCode.
        if (obj instanceof SettingsBuilder.Callback) {
            InternalConfig2 internalConfig = (InternalConfig2) ((SettingsBuilder.Callback) obj);
            return this.orgId == internalConfig.orgId && this.serverUrl.equals(internalConfig.serverUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same 1000003 scheme as the other value classes: orgId is folded first, then XORed with
        // the URL hash.
        return ((this.orgId ^ 1000003) * 1000003) ^ this.serverUrl.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InternalConfig{orgId=");
        sb.append(this.orgId);
        sb.append(", serverUrl=");
        sb.append(this.serverUrl);
        sb.append("}");
        return sb.toString();
    }
}
