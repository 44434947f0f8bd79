/*
 * Immutable value for a preset server setup: an optional server URL and two flags that forbid
 * configuring or switching to a new server. Outside this package, instances come only from the
 * builder, which always leaves the URL null. equals, hashCode and toString all use all three
 * fields, so configs with equal values behave as the same key in hashed collections.
 */
package app.usher;

public final class PreConfig extends SettingsBuilder.Listener {
    public final String preConfiguredServerUrl;
    public final boolean forbidConfigNewServer;
    public final boolean forbidSwitchNewServer;

    /**
     * Package-private, so only code in this package can supply a non-null URL.
     */
    PreConfig(String preConfiguredServerUrl, boolean forbidConfigNewServer, boolean forbidSwitchNewServer) {
        this.preConfiguredServerUrl = preConfiguredServerUrl;
        this.forbidConfigNewServer = forbidConfigNewServer;
        this.forbidSwitchNewServer = forbidSwitchNewServer;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a PreConfig without a preset server URL; both flags start false.
     */
    public static final class Builder {
        private boolean forbidConfigNewServer;
        private boolean forbidSwitchNewServer;

        public Builder setForbidConfigNewServer(boolean forbidConfigNewServer) {
            this.forbidConfigNewServer = forbidConfigNewServer;
            return this;
        }

        public Builder setForbidSwitchNewServer(boolean forbidSwitchNewServer) {
            this.forbidSwitchNewServer = forbidSwitchNewServer;
            return this;
        }

        public PreConfig build() {
            return new PreConfig(null, forbidConfigNewServer, forbidSwitchNewServer);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PreConfig) {
            PreConfig that = (PreConfig) o;
            // The URL is compared null-safely, so two null URLs count as equal. instanceof already
            // turns a null argument into false.
            return (preConfiguredServerUrl == null
                    ? that.preConfiguredServerUrl == null
                    : preConfiguredServerUrl.equals(that.preConfiguredServerUrl))
                    && forbidConfigNewServer == that.forbidConfigNewServer
                    && forbidSwitchNewServer == that.forbidSwitchNewServer;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded in by a multiply followed by an XOR, and int overflow wraps
        // silently. With a null URL, h is 1 * 1000003 ^ 0 = 1000003 after the first field. The
        // booleans use 1231 and 1237, the same values as Boolean.hashCode, so equal configs always
        // hash alike.
        h *= 1000003;
        h ^= (preConfiguredServerUrl == null) ? 0 : preConfiguredServerUrl.hashCode();
        h *= 1000003;
        h ^= forbidConfigNewServer ? 1231 : 1237;
        h *= 1000003;
        h ^= forbidSwitchNewServer ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "PreConfig{preConfiguredServerUrl=" + preConfiguredServerUrl
                + ", forbidConfigNewServer=" + forbidConfigNewServer
                + ", forbidSwitchNewServer=" + forbidSwitchNewServer
                + "}";
    }
}
