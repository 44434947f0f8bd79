/*
 * Immutable value holding a badge name, an organisation name and a numeric badge id, with both
 * strings required to be non-null when it is built. Equality and hashing compare all three fields,
 * so two instances built from the same values are interchangeable as map keys.
 */
package app.usher;

public abstract class BadgeExceedLimit extends BaseEntity2 {
    public final String badgeName;
    public final String orgName;
    public final int badgeId;

    public BadgeExceedLimit(String str, String str2, int i2) {
        // These null checks let equals and hashCode call methods on both strings without guarding
        // them.
        if (str == null) {
            throw new NullPointerException("Null badgeName");
        } else if (str2 == null) {
            throw new NullPointerException("Null orgName");
        } else {
            this.badgeName = str;
            this.orgName = str2;
            this.badgeId = i2;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BadgeExceedLimitBean{badgeName=");
        sb.append(this.badgeName);
        sb.append(", orgName=");
        sb.append(this.orgName);
        sb.append(", badgeId=");
        sb.append(this.badgeId);
        sb.append("}");
        return sb.toString();
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BadgeExceedLimit)) {
            return false;
        }
        BadgeExceedLimit other = (BadgeExceedLimit) obj;
        if (!this.badgeName.equals(other.badgeName) || !this.orgName.equals(other.orgName) || this.badgeId != other.badgeId) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Int arithmetic wraps on overflow, and each multiply-then-XOR step folds one more field
        // into the result, so a change to any field usually changes the hash.
        return ((((this.badgeName.hashCode() ^ 1000003) * 1000003) ^ this.orgName.hashCode()) * 1000003) ^ this.badgeId;
    }
}
