/*
 * Holds a labelled start and end int pair that can be sent through an Android Parcel. The Parcel
 * constructor reads the fields back for CREATOR in the same label, start, end order that
 * writeToParcel writes them.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelItem implements Parcelable {

    public int start;
    public int end;
    public String label;

    /**
     * Reads must follow writeToParcel's order. Swapping the two readInt calls would silently
     * exchange start and end.
     */
    public ParcelItem(Parcel in) {
        label = in.readString();
        start = in.readInt();
        end = in.readInt();
    }

    public ParcelItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(start);
        dest.writeInt(end);
    }

    public static final Creator<ParcelItem> CREATOR = new Creator() {
        @Override
        public ParcelItem createFromParcel(Parcel source) {
            return new ParcelItem(source);
        }

        @Override
        public ParcelItem[] newArray(int size) {
            return new ParcelItem[size];
        }
    };

    /**
     * Each item has a null label and zero bounds. A size of zero or less gives an empty list.
     */
    public static List<ParcelItem> createList(int size) {
        List<ParcelItem> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(new ParcelItem());
        }
        return list;
    }
}
