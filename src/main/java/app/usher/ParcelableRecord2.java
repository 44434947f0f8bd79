/*
 * Adds Parcel serialization to an Action2 record, writing id, type and message and reading them
 * back in the same order.
 */
package app.usher;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord2 extends Action2 {

    public ParcelableRecord2(int id, String type, String message) {
        super(id, type, message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        // A flag int precedes the message: 1 marks null and nothing follows, while 0 means a
        // string comes next.
        if (message == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(message);
        }
    }

    /**
     * Parcelable Creator for {@link ParcelableRecord2}
     */
    public static final android.os.Parcelable.Creator<ParcelableRecord2> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(android.os.Parcel in) {
            // Arguments evaluate left to right, so reads follow the write order: id, type, flag,
            // then message only when the flag is 0.
            return new ParcelableRecord2(in.readInt(), in.readString(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new ParcelableRecord2[size];
        }
    };
}
