package app.badge.scanner;

import java.util.ArrayList;

/**
 * ScannerResultParam under the name the result adapter casts its report to. entityList is the
 * same list as badgeReportScannedDataEntityList.
 */
public abstract class BaseScannerReport extends ScannerResultParam {
    public final ArrayList<ScannerResultItem2> entityList;

    public BaseScannerReport(ArrayList<ScannerResultItem2> badgeReportScannedDataEntityList, boolean allSuccess,
            boolean allFailure) {
        super(badgeReportScannedDataEntityList, allSuccess, allFailure);
        this.entityList = this.badgeReportScannedDataEntityList;
    }
}
