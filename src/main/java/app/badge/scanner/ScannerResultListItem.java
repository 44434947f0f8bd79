/*
 * A Parcelable wrapper around a list of scan results plus the all-success and all-failure flags.
 * The booleans travel as ints, with 1 for true. The CREATOR reads the list, then allSuccess, then
 * allFailure, the same order writeToParcel writes them.
 */
package app.badge.scanner;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ScannerResultListItem extends BaseScannerReport {
    public static final Parcelable.Creator<ScannerResultListItem> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // The list's elements are loaded with ScannerReport's class loader, so their classes
            // must be reachable from that loader.
            return new ScannerResultListItem(parcel.readArrayList(ScannerReport.class.getClassLoader()),
                    parcel.readInt() == 1, parcel.readInt() == 1);
        }

        @Override
        public Object[] newArray(int size) {
            return new ScannerResultListItem[size];
        }
    };

    public ScannerResultListItem(ArrayList<ScannerResultItem2> list, boolean allSuccess, boolean allFailure) {
        super(list, allSuccess, allFailure);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(badgeReportScannedDataEntityList);
        parcel.writeInt(allSuccess ? 1 : 0);
        parcel.writeInt(allFailure ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
