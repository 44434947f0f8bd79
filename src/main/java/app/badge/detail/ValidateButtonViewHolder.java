/*
 * Row holder for the validate button. BadgeDetailAdapter sets its click listener, and a tap calls
 * the listener's onValidateClick without passing the item or the view.
 */
package app.badge.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ValidateButtonViewHolder extends RecyclerView.ViewHolder {
    public BadgeDetailAdapter.BadgeDetailListener listener;
    public ValidateButtonViewHolder(View itemView, BadgeDetailAdapter.BadgeDetailListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void onValidateClick(View view) {
        listener.onValidateClick();
    }
}
