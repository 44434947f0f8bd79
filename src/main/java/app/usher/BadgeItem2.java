/*
 * Immutable badge record with value semantics. The constructor rejects a null name or colour, but
 * the icon URL may be null, and equals, hashCode and toString all cover the same five fields.
 * Instances come from the nested Builder: build() checks that the four required properties were
 * set and then creates a BadgeInfo2 from them. keyId always carries the same number as status.
 */
package app.usher;

public abstract class BadgeItem2 extends BadgeList.Item {
    public final int badgeId;
    public final String backgroundColor;
    public final String badgeName;
    public final String orgIconUrl;
    public final int status;
    /**
     * status under the name the sync task reads: the builder's setKeyId sets it.
     */
    public final int keyId;

    /**
     * Throws NullPointerException for a null badgeName before it checks backgroundColor, so when
     * both are null the message names badgeName. orgIconUrl is stored as given, null included.
     */
    public BadgeItem2(int badgeId, int status, String badgeName, String backgroundColor, String orgIconUrl) {
        this.badgeId = badgeId;
        this.status = status;
        this.keyId = status;
        if (badgeName != null) {
            this.badgeName = badgeName;
            if (backgroundColor != null) {
                this.backgroundColor = backgroundColor;
                this.orgIconUrl = orgIconUrl;
                return;
            }
            throw new NullPointerException("Null backgroundColor");
        }
        throw new NullPointerException("Null badgeName");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BadgeItem2)) {
            return false;
        }
        BadgeItem2 item = (BadgeItem2) (BadgeList.Item) obj;
        // keyId is not compared, but it always equals status, so two items equal here also agree
        // on it. orgIconUrl is compared below, where null is equal only to null.
        if (this.badgeId == item.badgeId && this.status == item.status && this.badgeName.equals(item.badgeName) && this.backgroundColor.equals(item.backgroundColor)) {
            String iconUrl = this.orgIconUrl;
            if (iconUrl == null) {
                if (item.orgIconUrl == null) {
                    return true;
                }
            } else if (iconUrl.equals(item.orgIconUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order. Each step XORs a field into the running value and
        // multiplies by 1000003 with int wraparound. A null icon URL adds 0, which matches equals
        // treating two nulls as equal.
        int hashCode = (((((((this.badgeId ^ 1000003) * 1000003) ^ this.status) * 1000003) ^ this.badgeName.hashCode()) * 1000003) ^ this.backgroundColor.hashCode()) * 1000003;
        String iconUrl = this.orgIconUrl;
        return hashCode ^ (iconUrl == null ? 0 : iconUrl.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Item{badgeId=");
        sb.append(this.badgeId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", badgeName=");
        sb.append(this.badgeName);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", orgIconUrl=");
        sb.append(this.orgIconUrl);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields stay boxed so that null means not yet set; setting a field again simply overwrites
     * it.
     */
    public static final class Builder extends BadgeList.Item.Builder {
        public Integer badgeId;
        public String badgeName;
        public String backgroundColor;
        public String orgIconUrl;
        public Integer status;

        @Override
        public BadgeList.Item.Builder setKeyId(int status) {
            this.status = Integer.valueOf(status);
            return this;
        }

        @Override
        public BadgeList.Item build() {
            // Collects the name of every unset required property, so the exception reports them
            // all at once. For example, with badgeId and status unset the message ends in "
            // badgeId status". orgIconUrl is optional and may stay null.
            String missing = "";
            if (this.badgeId == null) {
                missing = missing + " badgeId";
            }
            if (this.status == null) {
                missing = missing + " status";
            }
            if (this.badgeName == null) {
                missing = missing + " badgeName";
            }
            if (this.backgroundColor == null) {
                missing = missing + " backgroundColor";
            }
            if (missing.isEmpty()) {
                return new BadgeInfo2(this.badgeId.intValue(), this.status.intValue(), this.badgeName, this.backgroundColor, this.orgIconUrl);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
