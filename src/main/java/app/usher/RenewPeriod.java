/*
 * Holds an auto-renew period as a type string plus a numeric value, with value-based equality,
 * hashing and a text form. The class is abstract, so instances come only from subclasses, which
 * set both final fields through this constructor.
 */
package app.usher;

/**
 * Bean for handling time to auto renew
 */
@SuppressWarnings("WeakerAccess")
public abstract class RenewPeriod extends ExpiryPeriod {

    /**
     * Bean for handling time to auto renew
     */
    public RenewPeriod(String periodType, long periodValue) {
        this.periodType = periodType;
        this.periodValue = periodValue;
    }

    @Override
    public String toString() {
        return "RenewBean{" +
                "periodType=" + periodType +
                ", periodValue=" + periodValue +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RenewPeriod) {
            RenewPeriod that = (RenewPeriod) o;
            // Null types match only each other, and any RenewPeriod subclass instance with the
            // same pair counts as equal.
            return ((this.periodType == null) ? (that.periodType == null) : this.periodType.equals(that.periodType))
                    && (this.periodValue == that.periodValue);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (periodType == null) ? 0 : periodType.hashCode();
        h *= 1000003;
        // The long is folded into 32 bits and narrowed by the compound assignment. For example,
        // periodValue 5 gives 0 ^ 5 = 5, which is XORed into h.
        h ^= (periodValue >>> 32) ^ periodValue;
        return h;
    }

    public final String periodType;

    public final long periodValue;

}
