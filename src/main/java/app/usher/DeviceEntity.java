/*
 * Immutable device record whose constructor rejects only a null deviceUuid, so the name and OS may
 * be null. The nested builder collects fields as nullable wrappers and reports every missing
 * required field in one IllegalStateException. Otherwise it constructs a DeviceInfo.
 */
package app.usher;

/**
 * Device information entity .
 */
public abstract class DeviceEntity extends BadgeStatus {

  public final String deviceUuid;

  public final int deviceId;

  public final int deviceType;

  public final boolean current;

  public final String deviceName;

  public final String deviceOs;

  public DeviceEntity(String deviceUuid, int deviceId, int deviceType, boolean current,
                      String deviceName, String deviceOs) {
    if (deviceUuid == null) {
      throw new NullPointerException("Null deviceUuid");
    }
    this.deviceUuid = deviceUuid;
    this.deviceId = deviceId;
    this.deviceType = deviceType;
    this.current = current;
    this.deviceName = deviceName;
    this.deviceOs = deviceOs;
  }

  /**
   * Returns deviceId, not deviceType; deviceType is reachable only through its field.
   */
  @Override
  public int getType() {
    return deviceId;
  }

  @Override
  public String toString() {
    return "DeviceEntity{deviceUuid=" + deviceUuid + ", deviceId=" + deviceId
        + ", deviceType=" + deviceType + ", current=" + current + ", deviceName=" + deviceName
        + ", deviceOs=" + deviceOs + "}";
  }

  public static final class DeviceEntityBuilder extends BadgeStatus.Builder {

    public String deviceUuid;

    public Integer deviceId;

    public Integer deviceType;

    public Boolean current;

    public String deviceName;

    public String deviceOs;

    @Override
    public BadgeStatus build() {
      // Example: with deviceId and current unset, the message reads "Missing required properties:
      // deviceId current".
      String missing = "";
      if (this.deviceUuid == null) {
        missing = missing + " deviceUuid";
      }
      if (deviceId == null) {
        missing = missing + " deviceId";
      }
      if (deviceType == null) {
        missing = missing + " deviceType";
      }
      if (current == null) {
        missing = missing + " current";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot meet null here because each wrapper was checked above; deviceName and
      // deviceOs are optional.
      return new DeviceInfo(this.deviceUuid, deviceId, deviceType, current, deviceName, deviceOs);
    }

  }
}
