package app.usher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A beacon action in a parcel: id, type and value, written as the first commit's ParcelableRecord2
 * writes a beacon action.
 */
public final class ParcelableBeaconAction extends Action2 implements BeaconParam.Action {

    public static final Parcelable.Creator<ParcelableBeaconAction> CREATOR = new Parcelable.Creator<ParcelableBeaconAction>() {
        @Override
        public ParcelableBeaconAction createFromParcel(Parcel in) {
            ParcelableRecord2 action = ParcelableRecord2.CREATOR.createFromParcel(in);
            return new ParcelableBeaconAction(action.id, action.type, action.message);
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        new ParcelableRecord2(id, type, message).writeToParcel(out, flags);
    }
}
