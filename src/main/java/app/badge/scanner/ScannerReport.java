/*
 * Builds a ScannerReport from a response. It casts the response to ScannerResultEntity, converts
 * its items and requires the list and both all-success and all-failure flags before making a
 * ScannerResultListItem.
 */
package app.badge.scanner;

import android.os.Parcelable;

import app.usher.ParamBuilders;
import app.usher.ScannerResultEntity;

import java.util.ArrayList;

public abstract class ScannerReport implements Parcelable {

    public static ScannerReport from(ParamBuilders response) {
        // A response of any other type throws ClassCastException here.
        ScannerResultEntity provider = (ScannerResultEntity) response;
        Boolean allFailure = provider.allFailure;
        Boolean allSuccess = provider.allSuccess;
        ArrayList<ScannerResultItem2> items = ScannerResultItem2.convertList(provider.items);
        // A null item list fails at once with NullPointerException. Missing flags are collected
        // into one message instead: with both flags null it reads "Missing required properties:
        // allSuccess allFailure".
        if (items == null) {
            throw new NullPointerException("Null badgeReportScannedDataEntityList");
        }
        String missing = "";
        if (items == null) {
            missing = missing + " badgeReportScannedDataEntityList";
        }
        if (allSuccess == null) {
            missing = missing + " allSuccess";
        }
        if (allFailure == null) {
            missing = missing + " allFailure";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new ScannerResultListItem(items, allSuccess, allFailure);
    }
}
