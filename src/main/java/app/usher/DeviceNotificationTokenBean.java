/*
 * A SuccessResponse whose only state is one final flag, returned by isSuccess, with equals,
 * hashCode and toString all built from that flag alone.
 */
package app.usher;

/**
 * Bean holding the is_success flag for a device notification token.
 */
@SuppressWarnings("unused")
public abstract class DeviceNotificationTokenBean extends SuccessResponse {
    public final boolean success;

    public DeviceNotificationTokenBean(boolean success) {
        this.success = success;
    }

    @com.google.gson.annotations.SerializedName("is_success")
    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The class is abstract, so only subclass instances reach this check. Any two of them with
        // the same flag are equal, whatever their subclass.
        if (o instanceof DeviceNotificationTokenBean) {
            SuccessResponse that = (SuccessResponse) o;
            return this.success == ((DeviceNotificationTokenBean) that).success;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // A true flag hashes to 1000003 ^ 1231 = 1001100 and a false one to 1000003 ^ 1237 =
        // 1001110.
        h$ ^= success ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        return "DeviceNotificationTokenBean{"
                + "success=" + success
                + "}";
    }
}
