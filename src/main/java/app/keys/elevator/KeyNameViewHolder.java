package app.keys.elevator;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.usher.ComparableValue;

/**
 * Default favourite key row: the key's colour and name. The whole row is clickable.
 */
public class KeyNameViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView nameView;
    public final ImageView colorView;
    public final Context context;

    /**
     * What a key row reports: a tap on a key, and a long press that asks for the optional action.
     */
    public interface KeyActionListener {
        void onKeyClick(ComparableValue item);

        boolean onOptionalAction(int position);
    }

    public static void onKeyClick(KeyActionListener listener, ComparableValue item, View v) {
        listener.onKeyClick(item);
    }

    public KeyNameViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        this.nameView = itemView.findViewById(ViewIds.tv_key_name);
        this.colorView = itemView.findViewById(ViewIds.iv_key_color);
    }
}
