package app.usher;

/**
 * This device as the desktop pairing request describes it: its id, its name and its type (the
 * platform). AppPreferences holds them.
 */
public abstract class DeviceDetails extends InstallationInfoImpl {
	public final String deviceType;

	public DeviceDetails(String deviceType) {
		this.deviceType = deviceType;
	}

	public abstract String getDeviceId();

	public abstract String getDeviceName();
}
