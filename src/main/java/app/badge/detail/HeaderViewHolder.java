/*
 * Holds the title view of a section header row, which BadgeDetailAdapter fills using this holder's
 * context to resolve the header string.
 */
package app.badge.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public TextView titleView;
    public HeaderViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        titleView = itemView.findViewById(ViewIds.tv_header_title);
    }
}
