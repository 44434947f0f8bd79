/*
 * A Groupie list item that draws a device-group header: it names the header layout, wraps the
 * inflated view in a DeviceGroupHolder and writes the label on bind.
 */
package app.device.list;

import android.view.View;

import app.resources.LayoutRes;
import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

public class DeviceGroupAdapter extends Item {

    /**
     * Passed to setText(int), so it must be a string resource id, not a count or index.
     */
    public int groupId;

    public DeviceGroupAdapter(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getLayout() {
        return LayoutRes.item_device_group;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new DeviceGroupHolder(view);
    }

    @Override
    public void bind(ViewHolder viewHolder, int position) {
        DeviceGroupHolder holder = (DeviceGroupHolder) viewHolder;
        holder.groupLabel.setText(groupId);
    }
}
