/*
 * Parcelable form of a badge header: nine optional strings plus a showGradient flag, all handed to
 * the BadgeDetailHeaderParam constructor. writeToParcel and CREATOR.createFromParcel must agree on
 * field order and on encoding. Each string is preceded by an int that is 1 for null and 0 for
 * present, and the flag is written as a bare 1 or 0. Changing the order or adding a field means
 * changing both sides and the constructor argument order together.
 */
package app.usher;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePushData extends BadgeDetailHeaderParam {

    public static final Parcelable.Creator<ParcelablePushData> CREATOR = new Parcelable.Creator<ParcelablePushData>() {
        @Override
        public ParcelablePushData createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so reads happen in the order writeToParcel
            // wrote the fields. For a null employeeTitle the writer put only a 1. Here that 1
            // fails the == 0 test, no string is read, and the next int is taken as the textColor
            // marker.
            return new ParcelablePushData(
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 1,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null
            );
        }

        @Override
        public ParcelablePushData[] newArray(int size) {
            // Parcelable.Creator requires this for typed array creation; the new slots start as
            // null.
            return new ParcelablePushData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 reports that the contents hold no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dist, int flags) {
        // A null string writes the marker 1 alone; otherwise the marker 0 is followed by the
        // string.
        if (employeeFullName == null) {
            dist.writeInt(1);
        } else {
            dist.writeInt(0);
            dist.writeString(employeeFullName);
        }
        if (employeeTitle == null) {
            dist.writeInt(1);
        } else {
            dist.writeInt(0);
            dist.writeString(employeeTitle);
        }
        if (textColor == null) {
            dist.writeInt(1);
        } else {
            dist.writeInt(0);
            dist.writeString(textColor);
        }
        if (backgroundImageUrl == null) {
            dist.writeInt(1);
        } else {
            dist.writeInt(0);
            dist.writeString(backgroundImageUrl);
        }
        if (backgroundImageUrlChecksum == null) {
            dist.writeInt(1);
        } else {
            dist.writeInt(0);
            dist.writeString(backgroundImageUrlChecksum);
        }
        if (backgroundColor == null) {
            dist.writeInt(1);
        } else {
            dist.writeInt(0);
            dist.writeString(backgroundColor);
        }
        // The flag is written bare, matching the plain readInt() == 1 on the reading side.
        dist.writeInt(showGradient ? 1 : 0);
        if (profilePhotoChecksum == null) {
            dist.writeInt(1);
        } else {
            dist.writeInt(0);
            dist.writeString(profilePhotoChecksum);
        }
        if (employeeNameInitial == null) {
            dist.writeInt(1);
        } else {
            dist.writeInt(0);
            dist.writeString(employeeNameInitial);
        }
        if (profilePhotoUrl == null) {
            dist.writeInt(1);
        } else {
            dist.writeInt(0);
            dist.writeString(profilePhotoUrl);
        }
    }


    public ParcelablePushData(
            String employeeFullName,
            String employeeTitle,
            String textColor,
            String backgroundImageUrl,
            String backgroundImageUrlChecksum,
            String backgroundColor,
            boolean showGradient,
            String profilePhotoChecksum,
            String employeeNameInitial,
            String profilePhotoUrl
    ) {
        // All values go straight to the parent, and writeToParcel later reads them back as
        // inherited fields.
        super(
                employeeFullName,
                employeeTitle,
                textColor,
                backgroundImageUrl,
                backgroundImageUrlChecksum,
                backgroundColor,
                showGradient,
                profilePhotoChecksum,
                employeeNameInitial,
                profilePhotoUrl
        );
    }
}
