/*
 * Groupie view holder for a device-group header row, caching its single label view by id when the
 * row is created.
 */
package app.device.list;

import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;
import com.xwray.groupie.ViewHolder;

public class DeviceGroupHolder extends ViewHolder {

    public TextView groupLabel;

    public DeviceGroupHolder(View itemView) {
        super(itemView);

        groupLabel = itemView.findViewById(ViewIds.tv_device_group);
    }
}
