/*
 * Saves a view's int position and float offset by extending View.BaseSavedState. writeToParcel
 * appends both values after the superclass state, and the Parcel constructor reads them back in
 * the same order.
 */
package app.view.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ViewPositionSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ViewPositionSavedState> CREATOR = new Parcelable.Creator<ViewPositionSavedState>() {

        @Override
        public ViewPositionSavedState createFromParcel(Parcel in) {
            return new ViewPositionSavedState(in);
        }

        @Override
        public ViewPositionSavedState[] newArray(int size) {
            return new ViewPositionSavedState[size];
        }
    };
    public int position;
    public float offset;

    public ViewPositionSavedState(Parcel in) {
        super(in);
        // Reads must follow writeToParcel's order: superclass state, then the int, then the float.
        // Otherwise the values come back misaligned.
        position = in.readInt();
        offset = in.readFloat();
    }

    /**
     * position and offset stay 0 and 0.0f until the caller sets them.
     */
    public ViewPositionSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
        dest.writeFloat(offset);
    }
}
