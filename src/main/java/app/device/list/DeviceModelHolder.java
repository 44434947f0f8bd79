/*
 * Groupie view holder for a device row, caching the icon, name and badge-count views by id once so
 * DeviceModelAdapter.bind can fill them on every bind.
 */
package app.device.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ViewIds;
import com.xwray.groupie.ViewHolder;

public class DeviceModelHolder extends ViewHolder {

    public ImageView icon;
    public TextView deviceName, badgeNumber;

    public DeviceModelHolder(View itemView) {
        super(itemView);

        icon = itemView.findViewById(ViewIds.iv_device_icon);
        deviceName = itemView.findViewById(ViewIds.tv_device_name);
        badgeNumber = itemView.findViewById(ViewIds.tv_badge_number);
    }
}
