/*
 * Immutable major.minor.patch version value with equality, hashing and text form over the three
 * numbers, plus a builder that refuses to build until all three are set.
 */
package app.usher;

import app.usher.SortOrder.SortOrderItem;

public final class VersionEntity extends SortOrderItem {
    public final int major;
    public final int minor;
    public final int patch;

    public VersionEntity(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SortOrderItem) {
            SortOrderItem that = (SortOrderItem) o;
            // Equal only when major, minor and patch all match, so 1.2.3 equals another 1.2.3 but
            // not 1.2.4.
            return (this.major == ((VersionEntity) that).major)
                    && (this.minor == ((VersionEntity) that).minor)
                    && (this.patch == ((VersionEntity) that).patch);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-by-1000003-and-XOR mixing applied in the order major, minor, patch; int
        // overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.major;
        h *= 1000003;
        h ^= this.minor;
        h *= 1000003;
        h ^= this.patch;
        return h;
    }

    @Override
    public String toString() {
        return "VersionEntity{"
                + "major=" + major
                + ", minor=" + minor
                + ", patch=" + patch
                + "}";
    }

    public static final class Builder extends SortOrderItem.Builder {
        public Integer major;
        public Integer minor;
        public Integer patch;

        @Override
        public SortOrderItem create() {
            // Collects every unset property before failing, so with only major set the error reads
            // "Missing required properties: minor patch".
            String missing = "";
            if (this.major == null) {
                missing += " major";
            }
            if (this.minor == null) {
                missing += " minor";
            }
            if (this.patch == null) {
                missing += " patch";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Each Integer is unboxed here; all three are known to be non-null after the check
            // above.
            return new VersionEntity(
                    this.major,
                    this.minor,
                    this.patch);
        }

    }
}
