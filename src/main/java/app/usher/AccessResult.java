/*
 * Immutable value that pairs a Status2 with a resource name and compares by those two values. The
 * same pair is also stored in the status and data fields.
 */
package app.usher;

/**
 * A result model for access resource.
 */
public class AccessResult extends ConsumeResult {
    /**
     * Must not be null: equals and hashCode call methods on it directly.
     */
    public final Status2 resultType;
    public final String resourceName;
    /**
     * resultType and resourceName under the names the data consumer and the report loader read.
     */
    public final Status2 status;
    public final String data;

    public AccessResult(Status2 resultType,
                         String resourceName) {
        this.resultType = resultType;
        this.resourceName = resourceName;
        this.status = resultType;
        this.data = resourceName;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AccessResult) {
            StatusMessage2 that = (StatusMessage2) o;
            // Two instances match when their result types are equal and their names are equal or
            // both null.
            return (this.resultType.equals(((AccessResult) that).resultType)) && (this.resourceName ==
                null ? ((AccessResult) that).resourceName == null
                : this.resourceName.equals(((AccessResult) that).resourceName));
        }
        return false;
    }

    @Override public int hashCode() {
        // Both fields are mixed with the multiplier 1000003, and a null name adds 0. Instances
        // that are equal under equals therefore hash alike.
        int h = 1;
        h *= 1000003;
        h ^= resultType.hashCode();
        h *= 1000003;
        h ^= (resourceName == null) ? 0 : resourceName.hashCode();
        return h;
    }

    @Override public String toString() {
        return "AccessResourceResult{"
            + "resultType="
            + resultType
            + ", "
            + "resourceName="
            + resourceName
            + "}";
    }
}
