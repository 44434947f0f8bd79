/*
 * Abstract value type whose two int accessors carry the JSON names device_id and userId.
 */
package app.usher;

public abstract class DeviceUserInfo {
    @com.google.gson.annotations.SerializedName("device_id") public abstract int deviceId();
    @com.google.gson.annotations.SerializedName("userId") public abstract int userId();
}
