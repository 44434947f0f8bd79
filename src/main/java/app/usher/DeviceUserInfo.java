package app.usher;

public abstract class DeviceUserInfo {
    /**
     * The serialized names differ in style, device_id and userId. They must match the JSON keys
     * exactly.
     */
    @f.h.e.e0.c_2("device_id") public abstract int deviceId();
    @f.h.e.e0.c_2("userId") public abstract int userId();
}
