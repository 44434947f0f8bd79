package app.device.list;

import android.view.View;

import app.resources.LayoutRes;
import f.q.a.d_2;
import f.q.a.j_2;

/**
 * Shows one group heading per instance; the heading comes from groupId.
 */
public class DeviceGroupAdapter extends d_2 {

    public int groupId;

    public DeviceGroupAdapter(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int b() {
        return LayoutRes.item_device_group;
    }

    @Override
    public j_2 a(View view) {
        return new DeviceGroupHolder(view);
    }

    @Override
    public void a(j_2 viewHolder, int position) {
        DeviceGroupHolder holder = (DeviceGroupHolder) viewHolder;
        // An int passed to setText is read as a string resource id, so groupId must name an
        // existing string resource.
        holder.groupLabel.setText(groupId);
    }
}
