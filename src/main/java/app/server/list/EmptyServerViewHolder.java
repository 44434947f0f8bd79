/*
 * Plain view holder for the empty-server row, with no fields or binding of its own.
 */
package app.server.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyServerViewHolder extends RecyclerView.ViewHolder {
    public EmptyServerViewHolder(View itemView) {
        super(itemView);
    }
}
