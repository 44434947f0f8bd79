/*
 * Base for device records that passes every device field to DeviceEntityData and fixes, as final,
 * an identity keyed on deviceUuid.
 */
package app.usher;

public abstract class DeviceInfoBase extends DeviceEntityData {
  public DeviceInfoBase(String deviceUuid, int deviceId, int deviceType, boolean current, String deviceName,
      String deviceOs) {
    super(deviceUuid, deviceId, deviceType, current, deviceName, deviceOs);
  }

  // Devices are considered equal when their UUIDs match.
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof BadgeStatus) {
      return this.deviceUuid.equals(((DeviceEntity) obj).deviceUuid);
    } else {
      return false;
    }
  }

  /**
   * Mixes in only deviceUuid's hash, so objects equal by UUID hash alike; a null deviceUuid throws
   * here.
   */
  @Override
  public final int hashCode() {
    return ((1000003) ^ this.deviceUuid.hashCode());
  }
}
