/*
 * Shows one badge detail attribute in a list row: a title, taken from the model's own key or else
 * picked by attribute id, and the value in an expandable text view. After the text is set, a
 * posted task reads the laid-out lines and, when there are more than three, sets the view's trim
 * length to the characters in the first three lines and sets the value again.
 */
package app.badge.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.usher.feature.badge.detail.ExpandableTextView;

import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.ActionType;
import app.usher.BadgeDetailAttributeModel;

public class ExpandableViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public TextView titleView;
    public ExpandableTextView contentView;
    /**
     * Last trim task posted by bind, kept so the next bind can cancel it.
     */
    private Runnable pendingTrim;

    public ExpandableViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        titleView = itemView.findViewById(ViewIds.tv_title);
        contentView = itemView.findViewById(ViewIds.tv_content);
    }

    public void bind(ActionType data) {
        // The cast assumes only attribute models reach this holder; any other ActionType throws
        // ClassCastException.
        BadgeDetailAttributeModel model = (BadgeDetailAttributeModel) data;
        String title = model.extraAttributeKey;
        if (TextUtils.isEmpty(title)) {
            // Used only when the model has no key of its own; ids with no case, such as 5 to 8,
            // throw.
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
        titleView.setText(title);
        contentView.setText(model.value);
        // Drops a trim still queued from an earlier bind of this recycled row, so it cannot act on
        // the new value.
        contentView.removeCallbacks(pendingTrim);
        // Posted rather than run now because the line count and layout are only ready after the
        // view lays out the new text.
        pendingTrim = () -> {
        if (contentView.getLineCount() > 3) {
            // Trim the text to the length of its first three lines
            int trimLength = 0;
            for(int i = 0; i < 3; i++) {
                int start = contentView.getLayout().getLineStart(i);
                // Each line's length is the next line's start minus its own, so starts 0, 20, 41,
                // 60 give 20 + 21 + 19 = 60 characters; line index 3 exists because the count is
                // above three.
                trimLength += contentView.getLayout().getLineStart(i + 1) - start;
            }
            contentView.setTrimLength(trimLength);
            contentView.setText(model.value);
        }
        };
        contentView.post(pendingTrim);

    }
}
