/*
 * Gson-mapped response that exposes the device_verify_status JSON field as an int.
 */
package app.usher;

public abstract class DeviceVerifyResponse {
    @com.google.gson.annotations.SerializedName("device_verify_status")
    public abstract int getDeviceVerifyStatus();
}
