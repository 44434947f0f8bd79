/*
 * A value type holding an access and refresh token pair, both required and non-null; equality,
 * hashing and text use exactly those two fields. Its nested builder collects the tokens through
 * the ConfigBean.Builder setters setName and setDescription, and build() checks both before
 * creating a TokenEntity.
 */
package app.usher;

public abstract class BaseTokenEntity extends ConfigBean {
    public final String accessToken;
    public final String refreshToken;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConfigBean) {
            BaseTokenEntity other = (BaseTokenEntity) o;
            // The constructor makes both tokens non-null, so equals can be called on them
            // directly.
            return accessToken.equals(other.accessToken) && refreshToken.equals(other.refreshToken);
        }
        return false;
    }

    public BaseTokenEntity(String accessToken, String refreshToken) {
        if (accessToken == null) {
            throw new NullPointerException("Null accessToken");
        }
        this.accessToken = accessToken;
        if (refreshToken == null) {
            throw new NullPointerException("Null refreshToken");
        }
        this.refreshToken = refreshToken;
    }

    @Override
    public int hashCode() {
        // Xors the access token hash with 1000003 (0xf4243), multiplies the result by 1000003 and
        // xors in the refresh token hash, so swapping the two tokens generally changes the result.
        return (accessToken.hashCode() ^ 0xf4243) * 1000003 ^ refreshToken.hashCode();
    }

    @Override
    public String toString() {
        return "TokenEntity{accessToken=" + accessToken + ", refreshToken=" + refreshToken + "}";
    }

    public static TokenEntityBuilder builder() {
        return new TokenEntityBuilder();
    }

    public static final class TokenEntityBuilder extends ConfigBean.Builder {
        public String accessToken;
        public String refreshToken;

        /**
         * The names ReportUpdateCommand sets the two tokens by; setName and setDescription take
         * them.
         */
        public TokenEntityBuilder setAccessToken(String accessToken) {
            setName(accessToken);
            return this;
        }

        public TokenEntityBuilder setRefreshToken(String refreshToken) {
            setDescription(refreshToken);
            return this;
        }

        @Override
        public ConfigBean.Builder setName(String accessToken) {
            // Rejects null when the value is set, with a NullPointerException, rather than waiting
            // for build().
            if (accessToken == null) {
                throw new NullPointerException("Null accessToken");
            }
            this.accessToken = accessToken;
            return this;
        }

        @Override
        public ConfigBean build() {
            // Lists every missing token in one message; with neither set, the text is "Missing
            // required properties: accessToken refreshToken".
            String missing = "";
            if (this.accessToken == null) {
                missing = "" + " accessToken";
            }
            if (refreshToken == null) {
                missing = missing + " refreshToken";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns the concrete TokenEntity, whose constructor checks both values for null
            // again.
            return new TokenEntity(this.accessToken, refreshToken);
        }

        @Override
        public ConfigBean.Builder setDescription(String refreshToken) {
            if (refreshToken == null) {
                throw new NullPointerException("Null refreshToken");
            }
            this.refreshToken = refreshToken;
            return this;
        }
    }
}
