/*
 * Makes a beacon action parcelable as three values: id, type and a text, read back in the order
 * they are written.
 */
package app.usher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A beacon action in a parcel: id, type and value.
 */
public final class ParcelableBeaconAction extends Action2 implements BeaconParam.Action {

    public static final Parcelable.Creator<ParcelableBeaconAction> CREATOR = new Parcelable.Creator<ParcelableBeaconAction>() {
        @Override
        public ParcelableBeaconAction createFromParcel(Parcel in) {
            // Reads int, String, String, the exact order writeToParcel writes them. Changing one
            // side alone misreads every later field.
            return new ParcelableBeaconAction(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public ParcelableBeaconAction[] newArray(int size) {
            return new ParcelableBeaconAction[size];
        }
    };

    public ParcelableBeaconAction(int id, String type, String value) {
        super(id, type, value);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(type);
        out.writeString(message);
    }
}
