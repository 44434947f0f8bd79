// Stands in for Groupie's Item (com.xwray.groupie), which no registry serves: one row, its layout and its binding.
package com.xwray.groupie;

import android.view.View;

public abstract class Item implements Group {
    public abstract int getLayout();

    public abstract ViewHolder createViewHolder(View itemView);

    public abstract void bind(ViewHolder viewHolder, int position);

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        return this;
    }
}
