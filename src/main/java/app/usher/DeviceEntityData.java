package app.usher;

/**
 * A device entity as the device list screen reads it: isCurrent is the entity's current flag.
 */
public abstract class DeviceEntityData extends DeviceEntity {

  public final boolean isCurrent;

  public DeviceEntityData(String deviceUuid, int deviceId, int deviceType, boolean current,
                          String deviceName, String deviceOs) {
    super(deviceUuid, deviceId, deviceType, current, deviceName, deviceOs);
    this.isCurrent = current;
  }
}
