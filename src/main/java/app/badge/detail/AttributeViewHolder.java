/*
 * Shows one badge attribute as a label and a value in a list row. The label comes from the model's
 * extraAttributeKey or, when that is null or empty, from a string resource picked by attributeId.
 * The value is the model's text, except that passcode, location services and Bluetooth rows turn
 * it into a required or not required label.
 */
package app.badge.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.ActionType;
import app.usher.BadgeDetailAttributeModel;

/**
 * BadgeDetailAdapter creates this holder for every view type number that has no other case, and
 * this context resolves all of its labels.
 */
public class AttributeViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public TextView nameView;
    public TextView valueView;
    public AttributeViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        nameView = itemView.findViewById(ViewIds.tv_attribute_name);
        valueView = itemView.findViewById(ViewIds.tv_attribute_value);
    }

    /**
     * The item must be a BadgeDetailAttributeModel, because it is cast without a check.
     */
    public void bind(ActionType data) {
        BadgeDetailAttributeModel model;
        model = (BadgeDetailAttributeModel) data;
        String title = model.extraAttributeKey;
        // TextUtils.isEmpty treats null and the empty string alike, so either one falls back to
        // the attributeId label. Ids 5 to 8 and any id above 14 reach the default case and throw,
        // but only when no extraAttributeKey is set.
        if (TextUtils.isEmpty(title)) {
            switch (model.attributeId) {
                case 0:
                    title = context.getString(StringIds.badge_id);
                    break;
                case 1:
                    title = context.getString(StringIds.organization);
                    break;
                case 2:
                    title = context.getString(StringIds.badge_name);
                    break;
                case 3:
                    title = context.getString(StringIds.issued_date);
                    break;
                case 4:
                    title = context.getString(StringIds.email);
                    break;
                case 9:
                    title = context.getString(StringIds.passcode);
                    break;
                case 10:
                    title = context.getString(StringIds.location_services);
                    break;
                case 11:
                    title = context.getString(StringIds.bluetooth);
                    break;
                case 12:
                    title = context.getString(StringIds.privacy_policy);
                    break;
                case 13:
                    title = context.getString(StringIds.terms_of_use);
                    break;
                case 14:
                    title = context.getString(StringIds.enrolled_phone_number);
                    break;
                default:
                    throw new RuntimeException("Not supported");
            }
        }
        nameView.setText(title);

        String content = model.value;
        switch (model.attributeId) {
            // Passcode, location services and Bluetooth carry a boolean value
            case 9:
            case 10:
            case 11:
                // Boolean.valueOf is true only for the text true in any letter case. Null, empty
                // or any other text gives false and shows as not required.
                boolean isRequired = Boolean.valueOf(content);
                @StringRes int id = isRequired ? StringIds.required: StringIds.not_required;
                content = context.getString(id);
                break;
            default:
                break;
        }
        valueView.setText(content);
    }
}
