/*
 * Immutable value pairing a badge name and id with an organisation name, offered to LabelSource
 * users with the badge name as its label. Equality, hashing and toString all use the same three
 * fields, so instances built from equal values compare equal and hash alike. Both names must be
 * non-null, since equals and hashCode call methods on them.
 */
package app.usher;

public final class BadgeExceedLimitEntity extends LabelSource {
    public final String badgeName;
    public final int badgeId;
    public final String orgName;

    public BadgeExceedLimitEntity(String badgeName, String orgName, int badgeId) {
        this.badgeName = badgeName;
        this.orgName = orgName;
        this.badgeId = badgeId;
    }

    @Override
    public String getLabel() {
        return this.badgeName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BadgeExceedLimitEntity)) {
            return false;
        }
        BadgeExceedLimitEntity that = (BadgeExceedLimitEntity) obj;
        if (!this.badgeName.equals(that.badgeName) || !this.orgName.equals(that.orgName) || this.badgeId != that.badgeId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in turn by XOR and a multiply by 1000003, so field order matters:
        // swapping the badge and organisation names usually changes the hash.
        return ((((this.badgeName.hashCode() ^ 1000003) * 1000003) ^ this.orgName.hashCode()) * 1000003) ^ this.badgeId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BadgeExceedLimitEntity{badgeName=");
        sb.append(this.badgeName);
        sb.append(", orgName=");
        sb.append(this.orgName);
        sb.append(", badgeId=");
        sb.append(this.badgeId);
        sb.append("}");
        return sb.toString();
    }
}
