/*
 * Collects app and device identity strings, most by passing straight through to DeviceInfo2, and
 * joins some of them into a user-agent string. getAppId asks the PackageManager for the app's own
 * package and falls back to a fixed name if the lookup fails. getPlatform and getProtocol return
 * constants.
 */
package app.usher;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppInfoProvider {

    public String getUserAgent(DeviceInfo2 deviceInfo) {
        // For example, name "Badge", version "1.2", model "Pixel" and OS "13" give "Badge/1.2
        // (Pixel; Android 13)".
        return getAppName(deviceInfo) + "/" + getAppVersion(deviceInfo) + " (" + getDeviceModel(deviceInfo) +
                "; Android " + getOsVersion(deviceInfo) + ")";
    }

    public String getAppId(DeviceInfo2 deviceInfo) {
        // This default is returned when the lookup below throws NameNotFoundException. The
        // exception is logged and not rethrown.
        String packageName = "com.example.badge.sdk";
        PackageManager packageManager = deviceInfo.getContext().getPackageManager();
        try {
            // Flags of 0 request no extra metadata, since only the package name is used.
            ApplicationInfo info = packageManager.getApplicationInfo(
                    deviceInfo.getContext().getPackageName(),
                    0);
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.Timber.e(e);
        }
        return packageName;
    }

    /**
     * The application's package name, looked up as {@link #getAppId(DeviceInfo2)} does.
     */
    public String getPackageName(DeviceInfo2 deviceInfo) {
        return getAppId(deviceInfo);
    }

    public String getAppName(DeviceInfo2 deviceInfo) {
        return deviceInfo.getAppName();
    }

    public String getAppVersion(DeviceInfo2 deviceInfo) {
        return deviceInfo.getAppVersion();
    }

    public String getDeviceModel(DeviceInfo2 deviceInfo) {
        // String containing the device Model
        return deviceInfo.getDeviceModel();
    }

    public String getOsVersion(DeviceInfo2 deviceInfo) {
        // OS version
        return deviceInfo.getOsVersion();
    }

    public String getPlatform(DeviceInfo2 deviceInfo) {
        // OS Name
        String osName = deviceInfo.getOsName();
        // Returns the constant "Android" whatever the device reports.
        return "Android";
    }

    public String getDeviceId(DeviceInfo2 deviceInfo) {
        // Device ID
        return deviceInfo.getDeviceId();
    }

    public String getProtocol(DeviceInfo2 deviceInfo) {
        // SDK Name
        String sdkName = deviceInfo.getSdkName();
        // Returns the constant "UBA" whatever the device reports.
        return "UBA";
    }

}
