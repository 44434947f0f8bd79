/*
 * Makes a beacon's thirteen values parcelable. createFromParcel reads them back in the order
 * writeToParcel writes them, with the action list preceded by a 1/0 presence flag.
 */
package app.usher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A beacon in a parcel, as the beacon notification's confirm action carries it.
 */
public final class ParcelableBeaconParam extends BeaconParam {

    public static final Parcelable.Creator<ParcelableBeaconParam> CREATOR = new Parcelable.Creator<ParcelableBeaconParam>() {
        @Override
        public ParcelableBeaconParam createFromParcel(Parcel in) {
            // Reads must stay in lockstep with writeToParcel; reading a String where an int was
            // written shifts every following value.
            String uuid = in.readString();
            String proximityId = in.readString();
            int major = in.readInt();
            int minor = in.readInt();
            // The boolean travels as an int; only 1 reads back as true.
            boolean enabled = in.readInt() == 1;
            int configType = in.readInt();
            String actionMessage = in.readString();
            String keyName = in.readString();
            String message = in.readString();
            int orgId = in.readInt();
            int id = in.readInt();
            String beaconName = in.readString();
            List<BeaconParam.Action> actions = null;
            // The flag keeps null and empty apart: a null list comes back null, and an empty one
            // comes back as an empty ArrayList.
            if (in.readInt() == 1) {
                actions = new ArrayList<>();
                // ParcelableBeaconAction's class loader lets readList rebuild the parcelled
                // actions as that class.
                in.readList(actions, ParcelableBeaconAction.class.getClassLoader());
            }
            return new ParcelableBeaconParam(uuid, proximityId, major, minor, enabled, configType, actionMessage, keyName,
                    message, orgId, id, beaconName, actions);
        }

        @Override
        public ParcelableBeaconParam[] newArray(int size) {
            return new ParcelableBeaconParam[size];
        }
    };

    /**
     * The raw List cast hands the typed action list to the superclass, which is why the unchecked
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public ParcelableBeaconParam(String uuid, String proximityId, int major, int minor, boolean enabled, int configType,
            String actionMessage, String keyName, String message, int orgId, int id, String beaconName,
            List<BeaconParam.Action> actions) {
        super(uuid, proximityId, major, minor, enabled, configType, actionMessage, keyName, message, orgId, id, beaconName,
                (List) actions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uuid);
        out.writeString(proximityId);
        out.writeInt(major);
        out.writeInt(minor);
        out.writeInt(enabled ? 1 : 0);
        out.writeInt(configType);
        out.writeString(actionMessage);
        out.writeString(keyName);
        out.writeString(message);
        out.writeInt(orgId);
        out.writeInt(id);
        out.writeString(beaconName);
        // The flag goes first, then the list only when present, matching the check in
        // createFromParcel.
        out.writeInt(actions == null ? 0 : 1);
        if (actions != null) {
            out.writeList(actions);
        }
    }
}
