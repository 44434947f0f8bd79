/*
 * Value type that pairs a BadgeStatus with an AuthStage and an admin-revoked flag. equals,
 * hashCode and toString are based on these values. A builder checks that every property is set and
 * then builds a DeviceStatus.
 */
package app.usher;

/**
 * A badge for a device
 */
@SuppressWarnings({"UnusedDeclaration", "AutoBoxing"})
public abstract class DeviceBadgeItem extends AuthState {
    public final BadgeStatus deviceEntity;
    public final AuthStage status;
    public final boolean adminRevoked;

    // Both references are required; if either is null, a NullPointerException naming it is thrown
    // before the object can be used.
    public DeviceBadgeItem(BadgeStatus deviceEntity, AuthStage status, boolean adminRevoked) {
        if (deviceEntity == null) {
            throw new NullPointerException("Null deviceEntity");
        }
        this.deviceEntity = deviceEntity;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.adminRevoked = adminRevoked;
    }

    /**
     * The same item with its stage under the type the device status adapter reads it as; every
     * DeviceEnrollment.Status is an AuthStage.
     */
    public DeviceBadgeItem(BadgeStatus deviceEntity, DeviceEnrollment.Status status, boolean adminRevoked) {
        // Delegates to the main constructor, so its null check on status applies here too.
        this(deviceEntity, AuthStage.class.cast(status), adminRevoked);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AuthState) {
            AuthState that = (AuthState) o;
            // Equality compares all three properties: the two objects by equals and the flag by
            // value.
            return this.deviceEntity.equals(((DeviceBadgeItem) that).deviceEntity)
                    && this.status.equals(((DeviceBadgeItem) that).status)
                    && this.adminRevoked == ((DeviceBadgeItem) that).adminRevoked;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in the next property; 1231 and 1237 are the
        // values Boolean.hashCode gives for true and false.
        h *= 1000003;
        h ^= deviceEntity.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= adminRevoked ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "DeviceBadgeItem{"
                + "deviceEntity=" + deviceEntity + ", "
                + "status=" + status + ", "
                + "adminRevoked=" + adminRevoked
                + "}";
    }

    public static final class DeviceBadgeItemBuilder extends Builder {
        public BadgeStatus deviceEntity;
        public AuthStage status;
        /**
         * Boxed so that null can mark the flag as never set, which a primitive boolean cannot
         * express.
         */
        public Boolean adminRevoked;

        public DeviceBadgeItemBuilder() {
        }

        @Override
        public AuthState build() {
            // missing collects a space plus the name of each unset property. For example, a
            // builder with only status set fails with "Missing required properties: deviceEntity
            // adminRevoked".
            String missing = "";
            if (this.deviceEntity == null) {
                missing += " deviceEntity";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.adminRevoked == null) {
                missing += " adminRevoked";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DeviceStatus((DeviceEntity) this.deviceEntity,
                    this.status,
                    this.adminRevoked);
        }
    }
}
