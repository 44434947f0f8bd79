/*
 * Holds the settings repository, device info store and item loader it was built with, plus a
 * request field that stays null until something assigns it.
 */
package app.usher;

public class PendingRequestHolder {
    public SettingsRepository settings;
    public DeviceInfoStore deviceInfo;
    public ItemLoader callback;
    public EnrollmentState request;

    public PendingRequestHolder(SettingsRepository settings, DeviceInfoStore deviceInfo, ItemLoader callback) {
        this.settings = settings;
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }
}
