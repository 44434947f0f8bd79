/*
 * Holds an access token, a refresh token and a discovery id as one value with null-safe equality,
 * hashing and a toString listing all three.
 */
package app.usher;

import app.support.StringOutline;

public final class RecoveryToken extends BeaconEvent {
    public final String accessToken;
    public final String refreshToken;
    public final String discoveryId;

    public RecoveryToken(String accessToken, String refreshToken, String discoveryId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.discoveryId = discoveryId;
    }

    @Override
    public String toString() {
        // Output looks like RecoveryToken{accessToken=a, refreshToken=b, discoveryId=null}, with
        // the values printed in full.
        StringBuilder stringBuilder = StringOutline.builder("RecoveryToken{");
        stringBuilder.append("accessToken=");
        stringBuilder.append(this.accessToken);
        stringBuilder.append(", ");
        stringBuilder.append("refreshToken=");
        stringBuilder.append(this.refreshToken);
        stringBuilder.append(", ");
        stringBuilder.append("discoveryId=");
        stringBuilder.append(this.discoveryId);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Any BeaconEvent passes the check and is then cast; each field is compared null-safely,
        // so two tokens with null refresh tokens and equal other fields are equal.
        if (object instanceof BeaconEvent) {
            RecoveryToken other = (RecoveryToken) object;
            String accessToken = this.accessToken;

            if (accessToken == null ? other.accessToken == null : accessToken.equals(other.accessToken)) {
                String refreshToken = this.refreshToken;

                if (refreshToken == null ? other.refreshToken == null : refreshToken.equals(other.refreshToken)) {
                    String discoveryId = this.discoveryId;

                    if (discoveryId == null ? other.discoveryId == null : discoveryId.equals(other.discoveryId)) {
                        return true;
                    }
                }
            }

            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String str = this.accessToken;

        // A null field contributes 0, matching how equals treats two nulls as equal.
        int discoveryHash = 0;

        int accessHash = (str == null) ? 0 : str.hashCode();

        str = this.refreshToken;

        int refreshHash;

        if (str == null) {
            refreshHash = 0;
        } else {
            refreshHash = str.hashCode();
        }

        str = this.discoveryId;

        if (str != null) {
            discoveryHash = str.hashCode();
        }

        // Mixes the three hashes in field order with the multiplier 1000003 (0xF4243); with all
        // fields null the result is 1000003 * 1000003 * 1000003, wrapped in int.
        return (((accessHash ^ 0xF4243) * 1000003 ^ refreshHash) * 1000003 ^ discoveryHash);
    }
}
