package app.usher;

/**
 * This installation as the server list loader finds its entry by: deviceUuid is the device uuid
 * given at construction (stored with a three-character prefix). AppPreferences holds it.
 */
public abstract class InstallationInfoImpl {
	public String deviceUuid;
}
