/*
 * Shows badge scan results as a list in which each row has a tinted icon background, an optional
 * remote logo, the badge name and a colored status label. The row count and every bound row come
 * from the public items report, which is cast to BaseScannerReport so that its entityList can be
 * read by position. The adapter issues no change notification itself when items is reassigned.
 */
package app.badge.scanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

public class ScannerResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Report whose entityList backs the rows; null means no rows. It must be a BaseScannerReport,
     * because both getItemCount and bind cast it to that type.
     */
    public ScannerReport items;

    public ScannerResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(LayoutRes.item_universal_data_scanner_result, parent, false);
        return new ScannerResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScannerResultViewHolder viewHolder = (ScannerResultViewHolder) holder;
        viewHolder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        // A report with three entities gives three rows. While items is null the count is zero, so
        // bind is never reached with a null report.
        return items != null ? ((BaseScannerReport) items).entityList.size() : 0;
    }

    public class ScannerResultViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView badgeName;
        public TextView statusView;

        public ScannerResultViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(ViewIds.iv_org_icon);
            this.badgeName = itemView.findViewById(ViewIds.tv_badge_name);
            this.statusView = itemView.findViewById(ViewIds.tv_status);
        }

        /**
         * Reads the entry at position, tints a fresh copy of the icon background with the entry's
         * color, loads or clears the logo, then sets the name and the status label.
         */
        public void bind(ScannerReport wrapper, final int position) {
            ScannerResultItem2 item = ((BaseScannerReport) wrapper).entityList.get(position);
            String backgroundColor = ((BaseScannerResultItem) item).backgroundColor;
            Drawable updatedIconBackground = androidx.core.graphics.drawable.DrawableCompat.wrap(context.getResources().getDrawable(DrawableRes.background_locker_icon));
            // Mutating gives this copy its own state, so the tint does not spread to other rows
            // that use the same drawable resource.
            updatedIconBackground.mutate();
            int color = app.usher.AppHelper.parseColor(backgroundColor);
            updatedIconBackground.setTint(color);
            icon.setBackground(updatedIconBackground);
            BaseScannerResultItem resultItem = (BaseScannerResultItem) item;
            String logoUrl = resultItem.orgIconUrl;
            // With a URL, Glide loads the logo into the icon. An exception thrown while the
            // request is set up is logged as a warning, and the row keeps its tinted background.
            if (!TextUtils.isEmpty(logoUrl)) {
                try {
                    com.bumptech.glide.Glide.with(context).load(logoUrl).into(icon);
                } catch (Exception ex) {
                    timber.log.Timber.w(ex);
                }
            } else {
                // Without a URL, any Glide load still pending on this recycled view is cleared and
                // the image removed, so a logo from an earlier row does not remain.
                com.bumptech.glide.Glide.with(context).clear(icon);
                icon.setImageDrawable(null);
            }
            badgeName.setText(resultItem.badgeName);
            // Status 1 shows success in the sent color. Statuses 2 and 3 show condition-not-met
            // and network error in the fail color. Any other value empties the label.
            switch (resultItem.status) {
                case 1:
                    statusView.setTextColor(context.getResources().getColor(ColorRes.two_way_msg_sent_color));
                    statusView.setText(StringIds.success);
                    break;
                case 2:
                    statusView.setTextColor(context.getResources().getColor(ColorRes.two_way_msg_sent_fail_color));
                    statusView.setText(StringIds.badge_condition_not_met);
                    break;
                case 3:
                    statusView.setTextColor(context.getResources().getColor(ColorRes.two_way_msg_sent_fail_color));
                    statusView.setText(StringIds.network_error_short);
                    break;
                default:
                    statusView.setText(null);
            }
        }
    }
}
