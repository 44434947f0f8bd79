/*
 * Row holder for the delete button, which forwards a tap to the screen's listener together with
 * the row's item.
 */
package app.badge.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.usher.ActionType;

public class DeleteButtonViewHolder extends RecyclerView.ViewHolder {
    public final BadgeDetailAdapter.BadgeDetailListener listener;
    public DeleteButtonViewHolder(View itemView, BadgeDetailAdapter.BadgeDetailListener listener) {
        super(itemView);

        this.listener = listener;
    }

    /**
     * The item comes from the click lambda set in BadgeDetailAdapter's bind step.
     */
    public void onDeleteClick(ActionType data, View view) {
        listener.onDeleteClick(data);
    }
}
