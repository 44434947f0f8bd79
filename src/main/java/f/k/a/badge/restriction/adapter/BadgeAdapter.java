/*
 * Shows badge labels in a RecyclerView, one row per LabelSource with only its label text. items is
 * set from outside and may be null, which shows an empty list.
 */
package f.k.a.badge.restriction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.usher.LabelSource;

import app.mobile.core.resources.R;

import java.util.List;

public class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder> {
    public final Context context;
    /**
     * The adapter does not copy this list; after replacing or changing it, the caller must notify
     * the adapter.
     */
    public List<LabelSource> items;

    public BadgeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge_exceeds_badge_limitation, parent, false);
        return new BadgeViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(BadgeViewHolder holder, int position) {
        LabelSource badge = items.get(position);
        holder.nameText.setText(badge.getLabel());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called before a list is set.
        return items != null ? items.size() : 0;
    }

    public class BadgeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public BadgeViewHolder(View itemView, Context context) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tv_badge_name);
        }
    }
}
