/*
 * An immutable value holder for a batch of scan results and two summary flags, with equals,
 * hashCode and toString over all three fields. The list must not be null. It is stored as passed,
 * so a later change made through another reference shows up in equals and hashCode.
 */
package app.badge.scanner;

import java.util.ArrayList;

public abstract class ScannerResultParam extends ScannerReport {
    public final ArrayList<ScannerResultItem2> badgeReportScannedDataEntityList;
    public final boolean allSuccess;
    public final boolean allFailure;

    public ScannerResultParam(ArrayList<ScannerResultItem2> badgeReportScannedDataEntityList, boolean allSuccess,
            boolean allFailure) {
        if (badgeReportScannedDataEntityList == null) {
            throw new NullPointerException("Null badgeReportScannedDataEntityList");
        }
        this.badgeReportScannedDataEntityList = badgeReportScannedDataEntityList;
        this.allSuccess = allSuccess;
        this.allFailure = allFailure;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The lists are compared with ArrayList.equals, so element order matters.
        if (obj instanceof ScannerReport) {
            ScannerResultParam other = (ScannerResultParam)obj;
            return this.badgeReportScannedDataEntityList.equals(other.badgeReportScannedDataEntityList) &&
                    this.allSuccess == other.allSuccess &&
                    this.allFailure == other.allFailure;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does. The last term is
        // written with the condition inverted but gives the same mapping.
        return ((badgeReportScannedDataEntityList.hashCode() ^ 0xf4243) * 1000003 ^ (allSuccess ? 1231 : 1237)) * 1000003
                ^ (!allFailure ? 1237 : 1231);
    }

    @Override
    public String toString() {
        return "ScannerResultParam{badgeReportScannedDataEntityList=" + badgeReportScannedDataEntityList
                + ", allSuccess=" + allSuccess + ", allFailure=" + allFailure + "}";
    }
}
