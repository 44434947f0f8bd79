/*
 * Immutable value of device state: radio and permission flags, biometric and passcode enrollment,
 * two authentication timestamps, the current time and a location pair. All fields are final and
 * set once by the constructor. equals, hashCode and toString each cover the same eleven fields, so
 * equal objects produce equal hashes. location must be non-null, because equals and hashCode call
 * its methods.
 */
package app.usher;

public final class PhysicalDeviceStatusModel extends DeviceStatusModel {
    public final boolean bluetoothStatus;
    public final long nowInSeconds;
    public final boolean gpsStatus;
    public final boolean passcodeEnrolled;
    public final boolean locationPermissionGranted;
    public final boolean fingerprintSupported;
    public final boolean fingerprintEnrolled;
    public final long passcodeAuthenticatedTimestampInSeconds;
    public final long fingerprintAuthenticatedTimestampInSeconds;
    public final Pair2<Double, Double> location;
    public final boolean bluetoothSupported;

    PhysicalDeviceStatusModel(boolean bluetoothStatus, long nowInSeconds, boolean gpsStatus,
            boolean passcodeEnrolled, boolean locationPermissionGranted, boolean fingerprintSupported,
            boolean fingerprintEnrolled, long passcodeAuthenticatedTimestampInSeconds,
            long fingerprintAuthenticatedTimestampInSeconds, Pair2<Double, Double> location,
            boolean bluetoothSupported) {
        this.bluetoothStatus = bluetoothStatus;
        this.nowInSeconds = nowInSeconds;
        this.gpsStatus = gpsStatus;
        this.passcodeEnrolled = passcodeEnrolled;
        this.locationPermissionGranted = locationPermissionGranted;
        this.fingerprintSupported = fingerprintSupported;
        this.fingerprintEnrolled = fingerprintEnrolled;
        this.passcodeAuthenticatedTimestampInSeconds = passcodeAuthenticatedTimestampInSeconds;
        this.fingerprintAuthenticatedTimestampInSeconds = fingerprintAuthenticatedTimestampInSeconds;
        this.location = location;
        this.bluetoothSupported = bluetoothSupported;
    }

    /**
     * The form the badge access resolver calls; the last argument carries nothing.
     */
    PhysicalDeviceStatusModel(boolean bluetoothStatus, long nowInSeconds, boolean gpsStatus,
            boolean passcodeEnrolled, boolean locationPermissionGranted, boolean fingerprintSupported,
            boolean fingerprintEnrolled, long passcodeAuthenticatedTimestampInSeconds,
            long fingerprintAuthenticatedTimestampInSeconds, Pair2<Double, Double> location,
            boolean bluetoothSupported, Object unused) {
        // Passes every argument except the last through unchanged, in the same order.
        this(bluetoothStatus, nowInSeconds, gpsStatus, passcodeEnrolled, locationPermissionGranted,
                fingerprintSupported, fingerprintEnrolled, passcodeAuthenticatedTimestampInSeconds,
                fingerprintAuthenticatedTimestampInSeconds, location, bluetoothSupported);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check accepts any DeviceStatusModel, but the comparison then reads this class's
        // fields through the cast.
        if (o instanceof DeviceStatusModel) {
            PhysicalDeviceStatusModel that = (PhysicalDeviceStatusModel) o;
            return bluetoothStatus == that.bluetoothStatus
                    && nowInSeconds == that.nowInSeconds
                    && gpsStatus == that.gpsStatus
                    && passcodeEnrolled == that.passcodeEnrolled
                    && locationPermissionGranted == that.locationPermissionGranted
                    && fingerprintSupported == that.fingerprintSupported
                    && fingerprintEnrolled == that.fingerprintEnrolled
                    && passcodeAuthenticatedTimestampInSeconds == that.passcodeAuthenticatedTimestampInSeconds
                    && fingerprintAuthenticatedTimestampInSeconds == that.fingerprintAuthenticatedTimestampInSeconds
                    && location.equals(that.location)
                    && bluetoothSupported == that.bluetoothSupported;
        }
        return false;
    }

    @Override
    public Pair2<Double, Double> getSeries() {
        return location;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
     * that field's hash. Booleans contribute 1231 for true and 1237 for false, and longs fold
     * their high and low halves together.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= bluetoothStatus ? 1231 : 1237;
        h *= 1000003;
        // Folding mixes the upper 32 bits into the lower ones. For example, 4294967297 (2^32+1)
        // shifts to 1, XORs to 2^32, and casts to int 0.
        h ^= (int) ((nowInSeconds >>> 32) ^ nowInSeconds);
        h *= 1000003;
        h ^= gpsStatus ? 1231 : 1237;
        h *= 1000003;
        h ^= passcodeEnrolled ? 1231 : 1237;
        h *= 1000003;
        h ^= locationPermissionGranted ? 1231 : 1237;
        h *= 1000003;
        h ^= fingerprintSupported ? 1231 : 1237;
        h *= 1000003;
        h ^= fingerprintEnrolled ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((passcodeAuthenticatedTimestampInSeconds >>> 32) ^ passcodeAuthenticatedTimestampInSeconds);
        h *= 1000003;
        h ^= (int) ((fingerprintAuthenticatedTimestampInSeconds >>> 32) ^ fingerprintAuthenticatedTimestampInSeconds);
        h *= 1000003;
        h ^= location.hashCode();
        h *= 1000003;
        h ^= bluetoothSupported ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order, wrapped in the class name and braces.
        return "PhysicalDeviceStatusModel{bluetoothStatus=" + bluetoothStatus
                + ", nowInSeconds=" + nowInSeconds
                + ", gpsStatus=" + gpsStatus
                + ", passcodeEnrolled=" + passcodeEnrolled
                + ", locationPermissionGranted=" + locationPermissionGranted
                + ", fingerprintSupported=" + fingerprintSupported
                + ", fingerprintEnrolled=" + fingerprintEnrolled
                + ", passcodeAuthenticatedTimestampInSeconds=" + passcodeAuthenticatedTimestampInSeconds
                + ", fingerprintAuthenticatedTimestampInSeconds=" + fingerprintAuthenticatedTimestampInSeconds
                + ", location=" + location
                + ", bluetoothSupported=" + bluetoothSupported
                + "}";
    }
}
