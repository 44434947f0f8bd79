/*
 * A placeholder row holder that keeps the given view; its bindEmpty does nothing.
 */
package app.keys.elevator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
    public void bindEmpty() {

    }
}
