/*
 * A Groupie list item that draws one device row: an Android or iOS phone icon with matching
 * accessibility text, the device name and a badge-count line. Binding reads everything through
 * casts to DeviceModel and its DeviceEntity, and picks the badge wording by whether the device is
 * the current one.
 */
package app.device.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import app.usher.AbstractRule;
import app.usher.DeviceEntity;
import app.usher.DeviceModel;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

public class DeviceModelAdapter extends Item {

    public Context context;
    /**
     * Typed as AbstractRule, but bind casts it to DeviceModel and its deviceEntity to
     * DeviceEntity, so any other type throws ClassCastException.
     */
    public AbstractRule device;

    public DeviceModelAdapter(AbstractRule DeviceModel, Context context) {
        this.device = DeviceModel;
        this.context = context;
    }

    @Override
    public int getLayout() {
        return LayoutRes.item_device_model;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new DeviceModelHolder(view);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void bind(ViewHolder viewHolder, int position) {
        DeviceModelHolder holder = (DeviceModelHolder) viewHolder;

        // Icon and content description use the same OS test, so a null or non-iOS OS string gets
        // the Android icon and the Android label.
        holder.icon.setImageResource(isNotIos(((DeviceEntity) ((DeviceModel) device).deviceEntity).deviceOs) ? DrawableRes.android_phone : DrawableRes.ios_phone);
        holder.icon.setContentDescription(context.getResources().getString(isNotIos(((DeviceEntity) ((DeviceModel) device).deviceEntity).deviceOs) ? StringIds.android : StringIds.ios));

        // A null name shows the "unknown" string instead of an empty row.
        holder.deviceName.setText(((DeviceEntity) ((DeviceModel) device).deviceEntity).deviceName == null ? context.getString(StringIds.unknown) : ((DeviceEntity) ((DeviceModel) device).deviceEntity).deviceName);

        // The count is the number of badge models on this device, e.g. three entries give 3 as the
        // format argument.
        int badgeNumber = ((DeviceModel) device).deviceBadgeModelList.size();
        // The current device uses badge_count_string; any other device uses
        // badge_count_on_other_device_string with the same number.
        holder.badgeNumber.setText(
                (((DeviceEntity) ((DeviceModel) device).deviceEntity).current) ? context.getResources().getString(StringIds.badge_count_string, badgeNumber | 0) : context.getResources().getString(StringIds.badge_count_on_other_device_string, badgeNumber | 0)
        );
    }

    /**
     * Case-sensitive substring test: "iOS" counts as iOS, while "ios" or null count as not iOS.
     */
    public final boolean isNotIos(String deviceType) {
        return deviceType == null || !deviceType.contains("iOS");
    }
}
