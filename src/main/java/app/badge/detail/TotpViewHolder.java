/*
 * Shows the TOTP value of a badge row, with a not supported message when the value is empty, and
 * hides the progress bar on every bind.
 */
package app.badge.detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.ActionType;
import app.usher.BadgeDetailAttributeModel;

public class TotpViewHolder extends RecyclerView.ViewHolder {
    public TextView valueView;
    public ProgressBar progressBar;

    public TotpViewHolder(View itemView) {
        super(itemView);

        valueView = itemView.findViewById(ViewIds.tv_attribute_value);
        progressBar = itemView.findViewById(ViewIds.pb_progress_bar);
    }

    public void bind(ActionType data) {
        String value = ((BadgeDetailAttributeModel) data).value;
        // Only the empty string picks the message resource. A null value goes to the else branch
        // and is passed to setText as it is.
        if ("".equals(value)) {
            valueView.setText(StringIds.totp_not_supported);
        } else {
            valueView.setText(value);
        }
        progressBar.setVisibility(View.GONE);
    }
}
