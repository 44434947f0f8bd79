/*
 * Holds a list of scanned Param entries with two flags, allSuccess and allFailure, as a value
 * object whose fields are final and set once in the constructor. Equality, hashing and the text
 * form are all computed from that list and the two flags.
 */
package app.usher;

import java.util.ArrayList;

public abstract class ScannerResultEntity extends ParamBuilders {

    public final ArrayList<Param> badgeReportScannedDataEntityList;

    public final boolean allSuccess;

    public final boolean allFailure;

    /**
     * badgeReportScannedDataEntityList under the name the scan report reads.
     */
    public final ArrayList<Param> items;

    public ScannerResultEntity(ArrayList<Param> badgeReportScannedDataEntityList, boolean allSuccess, boolean allFailure) {
        // The list must be non-null; the two flags are stored as given.
        if (badgeReportScannedDataEntityList == null) {
            throw new NullPointerException("Null badgeReportScannedDataEntityList");
        }
        this.badgeReportScannedDataEntityList = badgeReportScannedDataEntityList;
        // items holds the same list object, so a change made through either field shows in both.
        this.items = badgeReportScannedDataEntityList;
        this.allSuccess = allSuccess;
        this.allFailure = allFailure;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses instanceof, so a subclass instance with the same list and flags compares equal.
        if (o instanceof ScannerResultEntity) {
            ScannerResultEntity that = (ScannerResultEntity) o;
            // ArrayList equality compares the elements in order; items needs no separate check
            // because it is the same list.
            return this.badgeReportScannedDataEntityList.equals(that.badgeReportScannedDataEntityList)
                    && (this.allSuccess == that.allSuccess)
                    && (this.allFailure == that.allFailure);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash. The booleans map to 1231 or 1237, as Boolean.hashCode does.
        int h = 1;
        h *= 1000003;
        h ^= this.badgeReportScannedDataEntityList.hashCode();
        h *= 1000003;
        h ^= this.allSuccess ? 1231 : 1237;
        h *= 1000003;
        h ^= this.allFailure ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "ScannerResultEntity{"
                + "badgeReportScannedDataEntityList=" + badgeReportScannedDataEntityList
                + ", allSuccess=" + allSuccess
                + ", allFailure=" + allFailure
                + "}";
    }
}
