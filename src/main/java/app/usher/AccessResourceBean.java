/*
 * Immutable bean of nine string fields with value semantics: two instances are equal, and hash
 * alike, when all nine fields match, with null counting as equal only to null. Only status must be
 * non-null. The constructor rejects a null status, which lets equals and hashCode use status
 * without null checks. toString prints every field by name.
 */
package app.usher;

public abstract class AccessResourceBean extends GeofenceBase {
    public final String appName;
    public final String badgeName;
    public final String computerMessage;
    public final String computerName;
    public final String errorInfo;
    public final String message;
    public final String orgName;
    public final String resourceName;
    /**
     * Never null once constructed; equals and hashCode dereference it directly.
     */
    public final String status;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GeofenceBase) {
            GeofenceBase that = (GeofenceBase) o;
            if (this.resourceName == null ? ((AccessResourceBean) that).resourceName == null : this.resourceName.equals(((AccessResourceBean) that).resourceName)) {
                if (this.computerName == null ? ((AccessResourceBean) that).computerName == null : this.computerName.equals(((AccessResourceBean) that).computerName)) {
                    if (this.computerMessage == null ? ((AccessResourceBean) that).computerMessage == null : this.computerMessage.equals(((AccessResourceBean) that).computerMessage)) {
                        if (this.message == null ? ((AccessResourceBean) that).message == null : this.message.equals(((AccessResourceBean) that).message)) {
                            // status is compared with equals without a null check because the
                            // constructor guarantees it is set on this side.
                            if ((this.errorInfo == null ? ((AccessResourceBean) that).errorInfo == null : this.errorInfo.equals(((AccessResourceBean) that).errorInfo)) && this.status.equals(((AccessResourceBean) that).status)) {
                                if (this.appName == null ? ((AccessResourceBean) that).appName == null : this.appName.equals(((AccessResourceBean) that).appName)) {
                                    if (this.badgeName == null ? ((AccessResourceBean) that).badgeName == null : this.badgeName.equals(((AccessResourceBean) that).badgeName)) {
                                        if (this.orgName == null ? ((AccessResourceBean) that).orgName == null : this.orgName.equals(((AccessResourceBean) that).orgName)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    public AccessResourceBean(String resourceName, String computerName, String computerMessage, String message, String errorInfo, String status, String appName, String badgeName, String orgName) {
        this.resourceName = resourceName;
        this.computerName = computerName;
        this.computerMessage = computerMessage;
        this.message = message;
        this.errorInfo = errorInfo;
        // Rejects a null status before any field is relied on; every other argument may be null.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.appName = appName;
        this.badgeName = badgeName;
        this.orgName = orgName;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order, starting from the first field's hash (0 for
        // null). It XORs with 1000003, multiplies by 1000003, then XORs the next field's hash, and
        // so on, with int overflow wrapping. For example, with resourceName null the first step is
        // (0 ^ 1000003) * 1000003. Equal objects therefore get equal hashes, matching equals.
        return (((((((((((((((((this.resourceName == null ? 0 : this.resourceName.hashCode()) ^ 1000003) * 1000003) ^ (this.computerName == null ? 0 : this.computerName.hashCode())) * 1000003) ^ (this.computerMessage == null ? 0 : this.computerMessage.hashCode())) * 1000003) ^ (this.message == null ? 0 : this.message.hashCode())) * 1000003) ^ (this.errorInfo == null ? 0 : this.errorInfo.hashCode())) * 1000003) ^ this.status.hashCode()) * 1000003) ^ (this.appName == null ? 0 : this.appName.hashCode())) * 1000003) ^ (this.badgeName == null ? 0 : this.badgeName.hashCode())) * 1000003) ^ (this.orgName == null ? 0 : this.orgName.hashCode());
    }

    @Override
    public String toString() {
        // Output looks like AccessResourceBean{resourceName=null, computerName=pc1, ...}; a null
        // field prints as the word null.
        StringBuilder sb = new StringBuilder();
        sb.append("AccessResourceBean");
        sb.append("{resourceName=");
        sb.append(this.resourceName);
        sb.append(", computerName=");
        sb.append(this.computerName);
        sb.append(", computerMessage=");
        sb.append(this.computerMessage);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", errorInfo=");
        sb.append(this.errorInfo);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", appName=");
        sb.append(this.appName);
        sb.append(", badgeName=");
        sb.append(this.badgeName);
        sb.append(", orgName=");
        sb.append(this.orgName);
        sb.append("}");
        return sb.toString();
    }
}
