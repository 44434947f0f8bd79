package app.usher;

import java.util.ArrayList;

/**
 * The concrete scan report result that BadgeSyncTask2 combines: ScannerResultEntity holds the
 * list and both flags.
 */
final class AutoValue_ParamBuilders extends ScanResult {

    AutoValue_ParamBuilders(ArrayList<Param> badgeReportScannedDataEntityList, boolean allSuccess, boolean allFailure) {
        super(badgeReportScannedDataEntityList, allSuccess, allFailure);
    }
}
