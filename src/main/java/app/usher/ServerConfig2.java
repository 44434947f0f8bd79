/*
 * Describes one server entry: URL, token, selected flag, session and server metadata. The
 * constructor rejects a null URL and copies each value into the inherited fields and into alias
 * fields that other readers use. Two entries are equal when their five core values match, and
 * hashCode combines the same five values. The Builder requires a URL and a selected flag and
 * produces ServerConfig3.
 */
package app.usher;

public abstract class ServerConfig2 extends Selection {
    public final String token;
    public final boolean selected;
    public final ConfigBean session;
    public final SortOrder appVersion;
    /**
     * serverUrl under the name the consumed-data remover reads it by.
     */
    public final String serverId;
    /**
     * appVersion, the server's metadata, under the name the discovery id source reads it by. Every
     * metadata value is a ServerConfig, so the cast holds; a null stays null.
     */
    public final ServerOptions config;
    /**
     * token and session under the names the location repository reads them by when it saves the
     * entry again.
     */
    public final String label;
    public final ConfigBean details;

    /**
     * serverUrl, url and current are not declared here, so they are inherited fields, filled from
     * the same arguments as the aliases.
     */
    public ServerConfig2(String serverUrl, String token, boolean selected, ConfigBean session, SortOrder appVersion) {
        if (serverUrl == null) {
            throw new NullPointerException("Null serverUrl");
        } else {
            this.serverUrl = serverUrl;
            this.serverId = serverUrl;
            this.url = serverUrl;
            this.current = selected;
            this.token = token;
            this.selected = selected;
            this.session = session;
            this.appVersion = appVersion;
            // This cast throws ClassCastException if appVersion is non-null but not a
            // ServerOptions.
            this.config = (ServerOptions) appVersion;
            this.label = token;
            this.details = session;
        }
    }

    public abstract Selection createSession(ConfigBean session);

    public abstract Selection createSessionForServer(String token);

    public abstract Selection createSessionWithServer(ConfigBean session, String token);

    @Override
    public Selection withSession(ConfigBean session) {
        // The three with-methods delegate to the abstract factories, leaving the copy logic to the
        // concrete subclass.
        return createSession(session);
    }

    @Override
    public Selection withToken(String token) {
        return createSessionForServer(token);
    }

    @Override
    public Selection withSession(ConfigBean session, String token) {
        return createSessionWithServer(session, token);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof Selection) {
                ServerConfig2 that = (ServerConfig2) o;
                // serverUrl is compared without a null check because the constructor rejects null;
                // the other four values compare as equal when both are null. The alias fields are
                // left out because they mirror these five.
                if (this.serverUrl.equals(that.serverUrl) && (this.token == null ? that.token == null : this.token.equals(that.token)) && this.selected == that.selected && (this.session == null ? that.session == null : this.session.equals(that.session)) && (this.appVersion == null ? that.appVersion == null : this.appVersion.equals(that.appVersion))) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each of the five values that equals compares, in the
        // same order. A null counts as 0, and the boolean uses 1231/1237 as Boolean.hashCode does.
        int h = 1;
        h *= 1000003;
        h ^= this.serverUrl.hashCode();
        h *= 1000003;
        h ^= this.token == null ? 0 : this.token.hashCode();
        h *= 1000003;
        h ^= this.selected ? 1231 : 1237;
        h *= 1000003;
        h ^= this.session == null ? 0 : this.session.hashCode();
        h *= 1000003;
        h ^= this.appVersion == null ? 0 : this.appVersion.hashCode();
        return h;
    }

    public static final class Builder extends Selection.Builder {
        public String serverUrl;
        public String token;
        public Boolean selected;
        public ConfigBean session;
        public SortOrder appVersion;

        @Override
        public Selection.Builder setServerUrl(String serverUrl) {
            // A null URL is rejected at once rather than at build time.
            if (serverUrl == null) {
                throw new NullPointerException("Null serverUrl");
            } else {
                this.serverUrl = serverUrl;
                return this;
            }
        }

        @Override
        public Selection.Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Selection.Builder setSession(ConfigBean session) {
            this.session = session;
            return this;
        }

        @Override
        public Selection build() {
            // selected is a Boolean so that an unset flag stays null; a builder given only a URL
            // fails with "Missing required properties: selected".
            String missing = "";
            if (this.serverUrl == null) {
                missing = missing + " serverUrl";
            }

            if (this.selected == null) {
                missing = missing + " selected";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ServerConfig3(this.serverUrl, this.token, this.selected, this.session, this.appVersion);
            }
        }
    }
}
