/*
 * Value object for a device badge: device id, badge id, status, revocation flag, org id, name and
 * two optional display strings. The constructor requires deviceUuid, status and badgeName to be
 * non-null and leaves backgroundColor and orgIconUrl optional. The inherited CacheStatus accessors
 * map onto these fields: isValid returns the adminRevoked flag, getCount the badge id and getLimit
 * the org id. equals, hashCode and toString cover all eight fields.
 */
package app.usher;

public abstract class DeviceBadgeModel extends CacheStatus {

    public final String deviceUuid;
    public final int badgeId;
    public final AuthState.AuthStage status;
    public final boolean adminRevoked;
    public final int orgId;
    public final String badgeName;
    public final String backgroundColor;
    public final String orgIconUrl;

    /**
     * The null checks run in field order, so with several nulls the message names the first one:
     * deviceUuid, then status, then badgeName.
     */
    public DeviceBadgeModel(String deviceUuid, int badgeId, AuthState.AuthStage status, boolean adminRevoked, int orgId, String badgeName, String backgroundColor, String orgIconUrl) {
        if (deviceUuid == null) {
            throw new NullPointerException("Null deviceUuid");
        }
        this.deviceUuid = deviceUuid;
        this.badgeId = badgeId;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.adminRevoked = adminRevoked;
        this.orgId = orgId;
        if (badgeName == null) {
            throw new NullPointerException("Null badgeName");
        }
        this.badgeName = badgeName;
        this.backgroundColor = backgroundColor;
        this.orgIconUrl = orgIconUrl;
    }

    @Override
    public boolean isAdminRevoked() {
        return adminRevoked;
    }

    @Override
    public int badgeId() {
        return badgeId;
    }

    @Override
    public int orgId() {
        return orgId;
    }

    @Override
    public boolean isValid() {
        return isAdminRevoked();
    }

    @Override
    public int getCount() {
        // Returns the same value as badgeId(), so callers of getCount receive the badge id.
        return badgeId();
    }

    @Override
    public int getLimit() {
        return orgId();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CacheStatus) {
            DeviceBadgeModel that = (DeviceBadgeModel) o;
            // Required fields are compared with equals directly, because the constructor forbids
            // null there; the two optional strings use null-aware checks.
            return this.deviceUuid.equals(that.deviceUuid)
                    && this.badgeId == that.badgeId
                    && this.status.equals(that.status)
                    && this.adminRevoked == that.adminRevoked
                    && this.orgId == that.orgId
                    && this.badgeName.equals(that.badgeName)
                    && (this.backgroundColor == null ? that.backgroundColor == null : this.backgroundColor.equals(that.backgroundColor))
                    && (this.orgIconUrl == null ? that.orgIconUrl == null : this.orgIconUrl.equals(that.orgIconUrl));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in equals order, multiplies by 1000003 and XORs in the
        // field's hash, so equal models hash alike. int fields contribute their own value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.deviceUuid.hashCode();
        h$ *= 1000003;
        h$ ^= this.badgeId;
        h$ *= 1000003;
        h$ ^= this.status.hashCode();
        h$ *= 1000003;
        // A boolean contributes 1231 or 1237, the same values Boolean.hashCode uses.
        h$ ^= this.adminRevoked ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.orgId;
        h$ *= 1000003;
        h$ ^= this.badgeName.hashCode();
        h$ *= 1000003;
        // A null optional string contributes 0.
        h$ ^= (this.backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        h$ *= 1000003;
        h$ ^= (this.orgIconUrl == null) ? 0 : this.orgIconUrl.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "DeviceBadgeModel{"
                + "deviceUuid=" + deviceUuid + ", "
                + "badgeId=" + badgeId + ", "
                + "status=" + status + ", "
                + "adminRevoked=" + adminRevoked + ", "
                + "orgId=" + orgId + ", "
                + "badgeName=" + badgeName + ", "
                + "backgroundColor=" + backgroundColor + ", "
                + "orgIconUrl=" + orgIconUrl
                + "}";
    }


}
