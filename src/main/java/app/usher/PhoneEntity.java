/*
 * Value type wrapping a phone number that may be null, with equality, hashing and text form all
 * based on that number alone.
 */
package app.usher;

public abstract class PhoneEntity extends AbstractUsherBase {
    /**
     * The phone number.
     */
    public final String number;

    public PhoneEntity(String number) {
        this.number = number;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractUsherBase) {
            PhoneEntity that = (PhoneEntity) o;
            return (this.number == null)
                    ? (that.number == null)
                    : this.number.equals(that.number);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null number hashes as 0, giving 1 * 1000003 ^ 0 = 1000003, and equals also treats two
        // null numbers as equal.
        h ^= (number == null) ? 0 : this.number.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Phone{"
                + "number=" + number
                + "}";
    }
}
