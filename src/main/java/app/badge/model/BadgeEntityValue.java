/*
 * A concrete badge that parcels its eight constructor fields in declaration order. Each field is
 * preceded by an int flag: 1 means null, and 0 means a string follows. CREATOR reads the flags and
 * strings back in the same order and rebuilds the object through the constructor, which also
 * restores the copied fields. The write and read orders must stay in step, because moving one
 * field on either side shifts every later field.
 */
package app.badge.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class BadgeEntityValue extends BadgeEntity {
    public BadgeEntityValue(@Nullable String firstName, @Nullable String lastName, @Nullable String email, @Nullable String phone, @Nullable String department, @Nullable String displayName, @Nullable String imageUrl, @Nullable String badgeCode) {
        super(firstName, lastName, email, phone, department, displayName, imageUrl, badgeCode);
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * For example, a null firstName followed by lastName "Lee" writes 1, then 0 and "Lee". In the
     * null case no string is written, so the reader must not read one.
     */
    public void writeToParcel(Parcel out, int flags) {
        if (firstName == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(firstName);
        }
        if (lastName == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(lastName);
        }
        if (email == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(email);
        }
        if (phone == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(phone);
        }
        if (department == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(department);
        }
        if (displayName == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(displayName);
        }
        if (imageUrl == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(imageUrl);
        }
        if (badgeCode == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(badgeCode);
        }
    }

    public static final Parcelable.Creator<BadgeEntityValue> CREATOR = new Parcelable.Creator<BadgeEntityValue>() {
        @Override
        public BadgeEntityValue createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the eight flag and string pairs are read
            // in the order writeToParcel wrote them. readString is called only when its flag is 0.
            return new BadgeEntityValue(in.readInt() == 0 ? in.readString() : null, in.readInt() ==
                    0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() :
                            null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public BadgeEntityValue[] newArray(int size) {
            return new BadgeEntityValue[size];
        }
    };
}
