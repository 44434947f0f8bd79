package app.usher;

import java.util.ArrayList;

/**
 * The scanned data report as the data consumer reads it when it stores the success flag.
 */
public abstract class ScanResult extends ScannerResultData {
    public ScanResult(ArrayList<Param> badgeReportScannedDataEntityList, boolean allSuccess, boolean allFailure) {
        super(badgeReportScannedDataEntityList, allSuccess, allFailure);
    }
}
