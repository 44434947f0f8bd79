/*
 * Row holder for the privacy policy and terms of use links. BadgeDetailAdapter sets the name and
 * the icon description, and a tap hands the row's item to the listener's onItemClick.
 */
package app.badge.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.usher.ActionType;

public class PolicyViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final BadgeDetailAdapter.BadgeDetailListener listener;
    public TextView nameView;
    public ImageView iconView;

    public PolicyViewHolder(View itemView, Context context, BadgeDetailAdapter.BadgeDetailListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;

        // Uses the same name view id as the default attribute row layout.
        nameView = itemView.findViewById(ViewIds.tv_attribute_name);
        iconView = itemView.findViewById(ViewIds.iv_download);
    }

    public void onPolicyClick(final ActionType data, final View view) {
        listener.onItemClick(data);
    }
}
