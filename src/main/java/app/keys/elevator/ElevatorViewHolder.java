/*
 * The row holder for an elevator key. It caches the five floor buttons, the expand arrow, name,
 * colour and header views, and the expandable panel. The five click handlers differ only in the
 * constant string passed to RequestConfig.create, and each hands the built request to the
 * listener, which must be a FavoriteKeysFragment. toggleExpansion flips the panel and stores the
 * new state in preferences. ArrowToggleCallback also reads the holder's context.
 */
package app.keys.elevator;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import app.resources.ViewIds;
import app.usher.FavoriteKeysFragment;
import app.usher.RequestConfig;
import app.usher.presenter.ElevatorKeysPreferences;

public class ElevatorViewHolder extends RecyclerView.ViewHolder {
    public final Button elevatorButton1;
    public final Button elevatorButton2;
    public final Button elevatorButton3;
    public final Button elevatorButton4;
    public final Button elevatorButton5;
    public final ImageView expandHandle;
    public final TextView keyName;
    public final ImageView keyColor;
    public final LinearLayout garageHeader;
    public final LinearLayout keyElevatorLayout;
    public final ExpandableRelativeLayout expandableLayout;
    /**
     * The constructor does not set this, so it starts false whatever the stored preference holds
     * until something assigns it.
     */
    public boolean expanded;
    public final Context context;
    public final ElevatorKeysPreferences prefs;

    /**
     * Static, so it can be called without a holder. It casts the listener to FavoriteKeysFragment
     * and returns true so the long press counts as handled.
     */
    public static boolean notifyLongClick(KeyNameViewHolder.KeyActionListener listener, int position, View v) {
        ((FavoriteKeysFragment) listener).onOptionalAction(position);
        return true;
    }

    /**
     * The flag is flipped before the save, so the stored value matches the panel's new state.
     * Every row saves under the same key, so all elevator rows share one stored expansion state.
     */
    public void toggleExpansion(View v) {
        expanded = !this.expanded;

        expandableLayout.toggle();
        prefs.editor.putBoolean("key_elevator_key_expansion", expanded).apply();
    }

    /**
     * position and all go into the request unchanged, alongside this handler's constant. A
     * listener of any other type throws ClassCastException.
     */
    public void onElevatorOneClick(KeyNameViewHolder.KeyActionListener listener, int position, int all, View v) {
        RequestConfig config = RequestConfig.create(position, all, "f3b10a84232f99213bc7603ebed48d864cd543456451184c5920772c821242f");
        ((FavoriteKeysFragment) listener).submitRequest(config);
    }

    public void onElevatorTwoClick(KeyNameViewHolder.KeyActionListener listener, int position, int all, View v) {
        RequestConfig config = RequestConfig.create(position, all, "ea7f5d31ee8d13708478f95b84966a673aa47e8d45942eb0974ee719abfe7a32");
        ((FavoriteKeysFragment) listener).submitRequest(config);
    }

    public void onElevatorThreeClick(KeyNameViewHolder.KeyActionListener listener, int position, int all, View v) {
        RequestConfig config = RequestConfig.create(position, all, "fe53af9062834c659a409def96375e66ff6df151a38819b71a04abf19602d2cd");
        ((FavoriteKeysFragment) listener).submitRequest(config);
    }

    public void onElevatorFourClick(KeyNameViewHolder.KeyActionListener listener, int position, int all, View v) {
        RequestConfig config = RequestConfig.create(position, all, "e035406ac839ea97034b5b9fedd991eb8ce82dc7824fd41179028d7c4070313c");
        ((FavoriteKeysFragment) listener).submitRequest(config);
    }

    public void onElevatorFiveClick(KeyNameViewHolder.KeyActionListener listener, int position, int all, View v) {
        RequestConfig config = RequestConfig.create(position, all, "98dd6bfa22a65d82e287a63adf20938faebc67de4512ca4542f5c923b5405e23");
        ((FavoriteKeysFragment) listener).submitRequest(config);
    }

    /**
     * No listeners are attached here, so the buttons and arrow do nothing until something sets
     * them.
     */
    public ElevatorViewHolder(View itemView, Context context, ElevatorKeysPreferences prefs) {
        super(itemView);
        this.context = context;
        this.prefs = prefs;
        this.elevatorButton1 = itemView.findViewById(ViewIds.btn_elevator1);
        this.elevatorButton2 = itemView.findViewById(ViewIds.btn_elevator2);
        this.elevatorButton3 = itemView.findViewById(ViewIds.btn_elevator3);
        this.elevatorButton4 = itemView.findViewById(ViewIds.btn_elevator4);
        this.elevatorButton5 = itemView.findViewById(ViewIds.btn_elevator5);
        this.expandHandle = itemView.findViewById(ViewIds.iv_expand_handle);
        this.keyName = itemView.findViewById(ViewIds.tv_key_name);
        this.keyColor = itemView.findViewById(ViewIds.iv_key_color);
        this.garageHeader = itemView.findViewById(ViewIds.ll_garage_header);
        this.keyElevatorLayout = itemView.findViewById(ViewIds.ll_key_elevator);
        this.expandableLayout = itemView.findViewById(ViewIds.expandable_layout_elevator);

    }
}
