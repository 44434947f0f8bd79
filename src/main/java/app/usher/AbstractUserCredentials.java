/*
 * Carries organization, user, tag, client, server, phone, token and device values as immutable
 * strings, all set once by the constructor. The constructor also copies seven of them into alias
 * fields under other names. equals and hashCode compare and hash only the eight constructor
 * values, so two instances agree exactly when all eight match, nulls included.
 */
package app.usher;

public abstract class AbstractUserCredentials extends BadgeImage {
    public final String orgName;
    public final String userName;
    public final String tagCode;
    public final String clientName;
    public final String serverUrl;
    public final String phoneNumber;
    public final String token;
    public final String deviceId;
    /**
     * The same eight values, in the same order, under the names the badge copy reads them by
     * (orgName is shared). They add no state, so equals and hashCode need not cover them.
     */
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final String department;
    public final String displayName;
    public final String imageUrl;

    public AbstractUserCredentials(String orgName,
                                   String userName,
                                   String tagCode,
                                   String clientName,
                                   String serverUrl,
                                   String phoneNumber,
                                   String token,
                                   String deviceId) {
        this.orgName = orgName;
        this.userName = userName;
        this.tagCode = tagCode;
        this.clientName = clientName;
        this.serverUrl = serverUrl;
        this.phoneNumber = phoneNumber;
        this.token = token;
        this.deviceId = deviceId;
        // Each alias takes the same reference as its source parameter, so passing tagCode "T7"
        // yields lastName "T7" too; reordering these assignments would change which value each
        // alias name reads.
        this.firstName = userName;
        this.lastName = tagCode;
        this.email = clientName;
        this.phone = serverUrl;
        this.department = phoneNumber;
        this.displayName = token;
        this.imageUrl = deviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against this abstract type, so different subclasses built from the same
        // eight values are equal; each field is compared null-safely, with two nulls counting as a
        // match.
        if (o instanceof AbstractUserCredentials) {
            AbstractUserCredentials that = (AbstractUserCredentials) o;
            return (orgName == null ? that.orgName == null : orgName.equals(that.orgName))
                    && (userName == null ? that.userName == null : userName.equals(that.userName))
                    && (tagCode == null ? that.tagCode == null : tagCode.equals(that.tagCode))
                    && (clientName == null ? that.clientName == null : clientName.equals(that.clientName))
                    && (serverUrl == null ? that.serverUrl == null : serverUrl.equals(that.serverUrl))
                    && (phoneNumber == null ? that.phoneNumber == null : phoneNumber.equals(that.phoneNumber))
                    && (token == null ? that.token == null : token.equals(that.token))
                    && (deviceId == null ? that.deviceId == null : deviceId.equals(that.deviceId));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, multiplying by
        // 1000003 before XORing in each field's hash (0 for null), so equal objects always get
        // equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (orgName == null) ? 0 : orgName.hashCode();
        h *= 1000003;
        h ^= (userName == null) ? 0 : userName.hashCode();
        h *= 1000003;
        h ^= (tagCode == null) ? 0 : tagCode.hashCode();
        h *= 1000003;
        h ^= (clientName == null) ? 0 : clientName.hashCode();
        h *= 1000003;
        h ^= (serverUrl == null) ? 0 : serverUrl.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        return h;
    }
}
