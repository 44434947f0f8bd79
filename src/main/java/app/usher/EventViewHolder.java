/*
 * RecyclerView row for one scanner log entry: the constructor looks up five views once, and bind()
 * fills them from a ScannerLogModel and forwards clicks and long clicks on the row to the
 * listener. The action type code chooses the action label and how an empty resource name is shown;
 * the result type chooses the icon and its accessibility text.
 */
package app.usher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableRes;
import app.resources.StringIds;
import app.resources.ViewIds;

public class EventViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public TextView tvActionType;
    public TextView tvResourceName;
    public TextView tvBadgeName;
    public ImageView resultIcon;
    public TextView tvTime;

    public EventViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        tvTime = (TextView)view.findViewById(ViewIds.tv_time);
        tvActionType = (TextView)view.findViewById(ViewIds.tv_action_type);
        tvResourceName = (TextView)view.findViewById(ViewIds.tv_resource_name);
        tvBadgeName = (TextView)view.findViewById(ViewIds.tv_badge_name);
        resultIcon = (ImageView)view.findViewById(ViewIds.iv_result_type);
    }

    public void bind(ConfigBase3 historyItem, app.usher.ScanHistoryAdapter.ScanHistoryListener listener) {
        // Both casts require the item to be a ScannerLogModel whose entity is a
        // BaseScannerLogEntity; any other type throws ClassCastException.
        final ScannerLogModel scannerLogModel = (ScannerLogModel)historyItem;
        final BaseScannerLogEntity scannerLogEntity = (BaseScannerLogEntity)scannerLogModel.scannerLogEntity;
        tvTime.setText(scannerLogModel.displayTime);
        // Action codes 101 and 105 get their own labels; every other code falls back to the badge
        // access label.
        tvActionType.setText(scannerLogEntity.actionType == 101? StringIds.non_ralrerix_badge_qr: (scannerLogEntity.actionType == 105? StringIds.user_validation: StringIds.ralrerix_badge_access));
        String resourceName = scannerLogEntity.resourceName;
        // For action 105 an empty name becomes the invalid-QR text and a non-empty name is kept;
        // other actions show the unknown-resource text when the name is empty.
        if (scannerLogEntity.actionType == 105) {
           if ("".equals(resourceName)) {
               resourceName = context.getString(StringIds.invalid_user_qr_code);
           }
        } else if (scannerLogEntity.resourceName.equals("")) {
            resourceName = context.getString(StringIds.unknown_resource);
        } else {
            resourceName = scannerLogEntity.resourceName;
        }
        tvResourceName.setText(resourceName);
        String badgeName = scannerLogEntity.badgeName;
        int badgeCount = scannerLogEntity.badgeCount;
        // When an action-101 scan result lists exactly one badge, that badge's name replaces the
        // stored one; otherwise an empty name becomes a count text, e.g. badgeCount 3 formatted
        // into badge_count_string.
        if (scannerLogEntity.actionType == 101 && scannerLogEntity.scanResult != null && ((ScannerResultEntity)scannerLogEntity.scanResult).badgeReportScannedDataEntityList != null && ((ScannerResultEntity)scannerLogEntity.scanResult).badgeReportScannedDataEntityList.size() == 1) {
            badgeName = ((BadgeItem2)((ScannerResultEntity)scannerLogEntity.scanResult).badgeReportScannedDataEntityList.get(0)).badgeName;
        } else if ("".equals(badgeName)) {
            badgeName = context.getResources().getString(StringIds.badge_count_string, new Object[]{badgeCount});
        }
        tvBadgeName.setText(badgeName);
        // resultType 1 shows success, 2 failure, and any other value the warning icon with
        // partial-success text.
        resultIcon.setImageResource(scannerLogEntity.resultType == 1? DrawableRes.successful: (scannerLogEntity.resultType == 2? DrawableRes.failed: DrawableRes.warning));
        resultIcon.setContentDescription(context.getResources().getString(scannerLogEntity.resultType == 1? StringIds.success: (scannerLogEntity.resultType == 2? StringIds.failure: StringIds.partial_success)));
        // Listeners are replaced on each bind, so a recycled row reports the entity it currently
        // shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onItemClick(scannerLogEntity);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return listener.onItemLongClick(scannerLogEntity);
            }
        });
    }
}
