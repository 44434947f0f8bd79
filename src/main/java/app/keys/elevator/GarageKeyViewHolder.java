package app.keys.elevator;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import java.util.List;

import app.resources.ViewIds;
import app.usher.FavoriteKeysFragment;
import app.usher.ModelBase;
import app.usher.RequestConfig;
import app.usher.ResourceDescriptor;
import app.usher.presenter.ElevatorKeysPreferences;

/**
 * Row with four garage lane buttons and an expandable section. Each lane opens the resource at
 * its place in the key's group list: lane 1 in, lane 2 in, lane 2 out, lane 3 out.
 */
public class GarageKeyViewHolder extends RecyclerView.ViewHolder {
    public final Button laneOneInButton;
    public final Button laneTwoInButton;
    public final Button laneTwoOutButton;
    public final Button laneThreeOutButton;
    public final ImageView expandHandle;
    public final TextView nameView;
    public final ImageView colorView;
    public final LinearLayout headerView;
    public final LinearLayout garageLayout;
    public final ExpandableRelativeLayout expandableLayout;
    public boolean expanded;
    public final Context context;
    public final ElevatorKeysPreferences preferenceStore;

    /**
     * The listener must be a FavoriteKeysFragment or the cast throws. Returning true consumes the
     * long press.
     */
    public static boolean onGarageClick(KeyNameViewHolder.KeyActionListener listener, int position, View v) {
        ((FavoriteKeysFragment) listener).onOptionalAction(position);
        return true;
    }

    /**
     * The flag is flipped first, so the value saved under "key_garage_key_expansion" is the new
     * state.
     */
    public void toggleExpanded(View v) {
        expanded = !this.expanded;

        expandableLayout.toggle();
        preferenceStore.editor.putBoolean("key_garage_key_expansion", expanded).apply();
    }

    public void onLaneOneInClick(KeyNameViewHolder.KeyActionListener listener, int position, int all, List<ModelBase> lanes, View v) {
        openLane(listener, position, all, lanes, 0);
    }

    public void onLaneTwoInClick(KeyNameViewHolder.KeyActionListener listener, int position, int all, List<ModelBase> lanes, View v) {
        openLane(listener, position, all, lanes, 1);
    }

    public void onLaneTwoOutClick(KeyNameViewHolder.KeyActionListener listener, int position, int all, List<ModelBase> lanes, View v) {
        openLane(listener, position, all, lanes, 2);
    }

    public void onLaneThreeOutClick(KeyNameViewHolder.KeyActionListener listener, int position, int all, List<ModelBase> lanes, View v) {
        openLane(listener, position, all, lanes, 3);
    }

    /**
     * Builds a RequestConfig from the row position, the all value and the lane's resource id,
     * then passes it to the FavoriteKeysFragment.
     */
    public final void openLane(KeyNameViewHolder.KeyActionListener listener, int position, int all, List<ModelBase> lanes, int lane) {
        RequestConfig config = RequestConfig.create(position, all, ((ResourceDescriptor) lanes.get(lane)).resourceId);
        ((FavoriteKeysFragment) listener).submitRequest(config);
    }

    public GarageKeyViewHolder(View itemView, Context context, ElevatorKeysPreferences preferenceStore) {
        super(itemView);
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.laneOneInButton = itemView.findViewById(ViewIds.btn_lane_1_in);
        this.laneTwoInButton = itemView.findViewById(ViewIds.btn_lane_2_in);
        this.laneTwoOutButton = itemView.findViewById(ViewIds.btn_lane_2_out);
        this.laneThreeOutButton = itemView.findViewById(ViewIds.btn_lane_3_out);
        this.expandHandle = itemView.findViewById(ViewIds.iv_expand_handle);
        this.nameView = itemView.findViewById(ViewIds.tv_key_name);
        this.colorView = itemView.findViewById(ViewIds.iv_key_color);
        this.headerView = itemView.findViewById(ViewIds.ll_garage_header);
        this.garageLayout = itemView.findViewById(ViewIds.ll_key_garage);
        this.expandableLayout = itemView.findViewById(ViewIds.expandable_layout_garage);
    }
}
