/*
 * Immutable request parameters for using a key: organisation, key and badge ids, plus optional
 * alias, key name, server URL and resource id. equals, hashCode and toString cover all seven
 * fields, and the string fields are compared null-safely. The nested builder collects values one
 * field at a time, requires the three ids, and produces a KeyInfo from whatever it has collected.
 */
package app.usher;

public abstract class KeyParam extends RequestConfig {

    public final int orgId;
    public final int keyId;
    public final int badgeId;
    public final String alias;
    public final String keyName;
    public final String serverUrl;
    public final String resourceId;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RequestConfig passes this check and is then read as a KeyParam. The ids are compared
        // first, then the strings null-safely, so two nulls count as equal.
        if (o instanceof RequestConfig) {
            RequestConfig config = (RequestConfig) o;
            if (orgId == ((KeyParam) config).orgId) {
                KeyParam other = (KeyParam) config;
                if (keyId == other.keyId && badgeId == other.badgeId
                        && (alias == null ? other.alias == null : alias.equals(other.alias))
                        && (keyName == null ? other.keyName == null : keyName.equals(other.keyName))
                        && (serverUrl == null ? other.serverUrl == null : serverUrl.equals(other.serverUrl))
                        && (resourceId == null ? other.resourceId == null : resourceId.equals(other.resourceId))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public KeyParam(int orgId, int keyId, int badgeId, String alias, String keyName, String serverUrl, String resourceId) {
        this.orgId = orgId;
        this.keyId = keyId;
        this.badgeId = badgeId;
        this.alias = alias;
        this.keyName = keyName;
        this.serverUrl = serverUrl;
        this.resourceId = resourceId;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order: each is XORed into the running value, which is
        // then multiplied by 1000003. A null string adds 0, so objects that are equal under equals
        // hash alike.
        int hash = (((orgId ^ 0xf4243) * 1000003 ^ keyId) * 1000003 ^ badgeId) * 1000003;
        hash = (hash ^ (alias == null ? 0 : alias.hashCode())) * 1000003;
        hash = (hash ^ (keyName == null ? 0 : keyName.hashCode())) * 1000003;
        hash = (hash ^ (serverUrl == null ? 0 : serverUrl.hashCode())) * 1000003;
        return hash ^ (resourceId != null ? resourceId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "KeyParam{orgId=" + orgId + ", keyId=" + keyId + ", badgeId=" + badgeId + ", alias=" + alias
                + ", keyName=" + keyName + ", serverUrl=" + serverUrl + ", resourceId=" + resourceId + "}";
    }

    public static final class KeyParamBuilder extends RequestConfig.Builder {
        /**
         * Boxed so that null means never set; build relies on this for the three ids, while the
         * string fields may stay null.
         */
        public Integer orgId;
        public Integer keyId;
        public Integer badgeId;
        public String alias;
        /**
         * This class declares no setter for alias, keyName or resourceId, so they reach build as
         * null unless these public fields are assigned directly.
         */
        public String keyName;
        public String serverUrl;
        public String resourceId;

        @Override
        public RequestConfig.Builder setOrgId(int orgId) {
            this.orgId = orgId;
            return this;
        }

        @Override
        public RequestConfig.Builder setKeyId(int keyId) {
            this.keyId = keyId;
            return this;
        }

        @Override
        public RequestConfig.Builder setBadgeId(int badgeId) {
            this.badgeId = badgeId;
            return this;
        }

        @Override
        public RequestConfig.Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        /** Checks that the required properties are set before building the instance. */
        @Override
        public RequestConfig build() {
            // The name of each unset id is appended, so one exception lists all of them; for
            // example, with only orgId set the message is "Missing required properties: keyId
            // badgeId".
            String missing = "";
            if (this.orgId == null) {
                missing += " orgId";
            }
            if (this.keyId == null) {
                missing += " keyId";
            }
            if (this.badgeId == null) {
                missing += " badgeId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            // Once the checks above pass, unboxing the Integer fields cannot meet null.
            return new KeyInfo(this.orgId, this.keyId, this.badgeId, this.alias, this.keyName, this.serverUrl, this.resourceId);
        }
    }
}
