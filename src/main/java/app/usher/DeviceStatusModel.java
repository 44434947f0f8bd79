package app.usher;

/**
 * The device status that badge conditions are decided on; {@link PhysicalDeviceStatusModel} holds
 * its values.
 */
public abstract class DeviceStatusModel extends ChartDataSource {
}
