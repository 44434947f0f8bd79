package app.usher;

import java.util.ArrayList;

/**
 * The scanned data report under the names the access session controller logs it by: results is
 * the per-badge list, allSucceeded is allSuccess and anySucceeded is the opposite of allFailure.
 */
public abstract class ScannerResultData extends ScannerResultEntity {
    public final ArrayList<Param> results;
    public final boolean allSucceeded;
    public final boolean anySucceeded;

    public ScannerResultData(ArrayList<Param> badgeReportScannedDataEntityList, boolean allSuccess, boolean allFailure) {
        super(badgeReportScannedDataEntityList, allSuccess, allFailure);
        this.results = badgeReportScannedDataEntityList;
        this.allSucceeded = allSuccess;
        this.anySucceeded = !allFailure;
    }
}
