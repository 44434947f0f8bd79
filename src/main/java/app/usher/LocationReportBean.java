/*
 * Value object holding a location report result string, with equality, hash code and string form
 * all based only on result. Because equals tests instanceof the abstract base, instances of
 * different subclasses with equal results compare equal.
 */
package app.usher;

/**
 * Bean holding a location report result.
 */
@SuppressWarnings({"UnusedDeclaration", "AutoBoxing"})
public abstract class LocationReportBean extends DeviceEventBase {
    public final String result;

    public LocationReportBean(String result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocationReportBean) {
            LocationReportBean that = (LocationReportBean) o;
            // Null-safe comparison, so two null results count as equal.
            return (this.result == null) ? (that.result == null) : this.result.equals(that.result);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Result is 1000003 XOR the result's hash, or 1000003 when result is null.
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LocationReportBean{"
                + "result=" + result
                + "}";
    }
}
