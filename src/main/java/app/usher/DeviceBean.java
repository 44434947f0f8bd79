/*
 * Immutable snapshot of one device: admin-revoked and current flags, guid, type, status, name, id,
 * verify status and OS. The constructor requires a non-null guid and stores the rest as given.
 * equals and hashCode compare or fold all nine fields in declaration order. getDeviceVerifyStatus
 * returns the stored verify status.
 */
package app.usher;

import com.google.gson.annotations.SerializedName;

public abstract class DeviceBean extends DeviceVerifyResponse {

    public final boolean deviceAdminRevoked;

    public final String deviceGuid;

    public final int deviceType;

    public final int deviceStatus;

    public final String deviceName;

    public final int deviceId;

    public final int deviceVerifyStatus;

    public final boolean isCurrent;

    public final String deviceOS;

    /**
     * The only precondition is a non-null deviceGuid; deviceName and deviceOS may be null, and the
     * ints and booleans take any value.
     */
    public DeviceBean(boolean deviceAdminRevoked,  String deviceGuid, int deviceType, int deviceStatus, String deviceName, int deviceId, int deviceVerifyStatus, boolean isCurrent, String deviceOS) {
        this.deviceAdminRevoked = deviceAdminRevoked;
        // This check is what lets equals and hashCode call deviceGuid methods without their own
        // null test. Passing null fails here with a NullPointerException naming the field.
        if (deviceGuid == null) {
            throw new NullPointerException("Null deviceGuid");
        }
        this.deviceGuid = deviceGuid;
        this.deviceType = deviceType;
        this.deviceStatus = deviceStatus;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.deviceVerifyStatus = deviceVerifyStatus;
        this.isCurrent = isCurrent;
        this.deviceOS = deviceOS;
    }

    @Override
    @SerializedName("device_verify_status")
    public int getDeviceVerifyStatus() {
        return this.deviceVerifyStatus;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = 1231;
        // Booleans hash as 1231 for true and 1237 for false, the values Boolean.hashCode uses. The
        // running value starts as (flag ^ 1000003) * 1000003, and deviceGuid is then XOR-ed in
        // directly.
        int hashCode = ((this.deviceAdminRevoked ? 1231 : 1237) ^ 1000003) * 1000003 ^ this.deviceGuid.hashCode();
        int hashCode2 = ((hashCode * 1000003) ^ this.deviceType) * 1000003 ^ this.deviceStatus;
        int hashCode3 = this.deviceName == null ? 0 : this.deviceName.hashCode();
        int hashCode4 = (((hashCode2 * 1000003) ^ hashCode3) * 1000003 ^ this.deviceId) * 1000003 ^ this.deviceVerifyStatus;
        // i was preset to the true value 1231 and is switched to 1237 only when the device is not
        // current. This keeps the same boolean encoding as deviceAdminRevoked above.
        if (!this.isCurrent) {
            i = 1237;
        }
        int hashCode5 = (hashCode4 * 1000003) ^ i;
        int hashCode6 = this.deviceOS == null ? 0 : this.deviceOS.hashCode();
        return hashCode5 * 1000003 ^ hashCode6;
    }

    public String toString() {
        return "DeviceBean{deviceAdminRevoked=" + this.deviceAdminRevoked + ", deviceGuid=" + this.deviceGuid + ", deviceType=" + this.deviceType + ", deviceStatus=" + this.deviceStatus + ", deviceName=" + this.deviceName + ", deviceId=" + this.deviceId + ", deviceVerifyStatus=" + this.deviceVerifyStatus + ", isCurrent=" + this.isCurrent + ", deviceOS=" + this.deviceOS + "}";
    }



    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceBean)) {
            return false;
        }
        DeviceBean other = (DeviceBean) o;
        // The && chain stops at the first differing field. deviceName and deviceOS get null-aware
        // comparisons, while deviceGuid is compared directly because the constructor rejects null.
        return this.deviceAdminRevoked == other.deviceAdminRevoked && this.deviceGuid.equals(other.deviceGuid) && this.deviceType == other.deviceType && this.deviceStatus == other.deviceStatus && (this.deviceName == null ? other.deviceName == null : this.deviceName.equals(other.deviceName)) && this.deviceId == other.deviceId && this.deviceVerifyStatus == other.deviceVerifyStatus && this.isCurrent == other.isCurrent && (this.deviceOS == null ? other.deviceOS == null : this.deviceOS.equals(other.deviceOS));
    }
}
