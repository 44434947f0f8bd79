/*
 * Immutable value holder for an invitation: a status, an access token and a refresh token, a badge
 * record, and org, badge and discovery ids. The constructor stores every value as given. The two
 * overridden getters return the org and badge ids. equals and hashCode cover all seven fields in
 * one fixed order, treating null as equal only to null, so equal instances always produce the same
 * hash.
 */
package app.usher;

import com.google.gson.annotations.SerializedName;

public abstract class BadgeInvitationBean extends BadgeInfo {
    public final String status;
    public final String accessToken;
    public final String refreshToken;
    public final BaseRecord badge;
    public final int orgId;
    public final int badgeId;
    public final String discoveryId;

    @Override // app.usher.BadgeInfo
    @SerializedName("badge_id")
    public int getBadgeId() {
        return this.badgeId;
    }

    @Override // app.usher.BadgeInfo
    @SerializedName("org_id")
    public int getOrgId() {
        return this.orgId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.status;
        // Each field is folded in by XOR-ing it into the running value and multiplying by 1000003.
        // A null reference contributes 0, and the two ints contribute their raw values. The order
        // is status, accessToken, refreshToken, badge, orgId, badgeId, discoveryId, the same order
        // equals checks, so reordering here changes every stored hash.
        int hashCode = (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ (this.accessToken == null ? 0 : this.accessToken.hashCode());
        int hashCode2 = ((hashCode * 1000003) ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 1000003;
        BaseRecord baseRecord = this.badge;
        int hashCode3 = (((((((hashCode2 ^ (baseRecord == null ? 0 : baseRecord.hashCode())) * 1000003) ^ this.orgId) * 1000003) ^ this.badgeId) * 1000003) ^ (this.discoveryId != null ? this.discoveryId.hashCode() : 0));
        return hashCode3;
    }

    public String toString() {
        return "BadgeInvitationBean{status=" + this.status + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", badge=" + this.badge + ", orgId=" + this.orgId + ", badgeId=" + this.badgeId + ", discoveryId=" + this.discoveryId + "}";
    }

    /**
     * No argument is null-checked, so any reference field may be null; equals, hashCode and
     * toString all handle that case.
     */
    public BadgeInvitationBean(String status, String accessToke, String refreshToken, BaseRecord badge, int orgId, int badgeId, String discoveryId) {
        this.status = status;
        this.accessToken = accessToke;
        this.refreshToken = refreshToken;
        this.badge = badge;
        this.orgId = orgId;
        this.badgeId = badgeId;
        this.discoveryId = discoveryId;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof BadgeInvitationBean)) {
            return false;
        }
        BadgeInvitationBean other = (BadgeInvitationBean) o;
        // Each nested test must pass before the next field is compared. The first field that
        // differs falls through to one of the return false lines below.
        if (this.status == null ? other.status == null : this.status.equals(other.status)) {
            if (this.accessToken == null ? other.accessToken == null : this.accessToken.equals(other.accessToken)) {
                if (this.refreshToken == null ? other.refreshToken == null : this.refreshToken.equals(other.refreshToken)) {
                    if (this.badge == null ? other.badge == null : this.badge.equals(other.badge)) {
                        if (this.orgId == other.orgId && this.badgeId == other.badgeId) {
                            // discoveryId is compared last. A null discoveryId matches only
                            // another null, and a non-null one uses String.equals.
                            if (this.discoveryId == null) {
                                if (other.discoveryId != null) {
                                    result = false;
                                }
                                return result;
                            } else if (!this.discoveryId.equals(other.discoveryId)) {
                                return false;
                            } else {
                                return true;
                            }
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
