/*
 * An immutable value for one badge's access session, created through Builder, which refuses to
 * build without a key and a token. toString leaves the token out, so logging the object does not
 * print it.
 */
package app.usher;

/**
 * The stored access session of one badge: its store key, its token and its state.
 */
public final class AccessSession {
    public final String key;
    public final String token;
    public final int state;

    public AccessSession(String key, String token, int state) {
        this.key = key;
        this.token = token;
        this.state = state;
    }

    @Override
    public String toString() {
        return "AccessSession{key=" + key + ", state=" + state + "}";
    }

    /**
     * build() requires the key and the token; the state defaults to 0.
     */
    public static final class Builder {
        public String key;
        public String token;
        public int state;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public AccessSession build() {
            // Collects every missing property's name before throwing, so one message lists all of
            // them; with neither set it reads "Missing required properties: key token".
            String missing = "";
            if (key == null) {
                missing = missing + " key";
            }
            if (token == null) {
                missing = missing + " token";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Values are read at build time, so a builder can be reused, and later setter calls
            // leave sessions already built unchanged.
            return new AccessSession(key, token, state);
        }
    }
}
