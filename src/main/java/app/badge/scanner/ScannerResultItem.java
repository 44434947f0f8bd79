/*
 * The Parcelable form of one scan result. writeToParcel and the CREATOR must handle badgeId,
 * status, badgeName, backgroundColor and the optional icon URL in the same order, so a field
 * change has to be made in both.
 */
package app.badge.scanner;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScannerResultItem extends BaseScannerResultItem {
    public static final Parcelable.Creator<ScannerResultItem> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, which matches the write order. The
            // marker int is read before the URL, and only a 0 marker is followed by a string.
            return new ScannerResultItem(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? parcel.readString() : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new ScannerResultItem[size];
        }
    };

    public ScannerResultItem(int badgeId, int status, String badgeName, String backgroundColor, String orgIconUrl) {
        super(badgeId, status, badgeName, backgroundColor, orgIconUrl);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(badgeId);
        parcel.writeInt(status);
        parcel.writeString(badgeName);
        parcel.writeString(backgroundColor);
        // 1 marks a missing icon URL, 0 is followed by the URL
        if (orgIconUrl == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(orgIconUrl);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
