/*
 * A RecyclerView adapter that renders keys as favourite rows. The count and items come from the
 * sorter's SortedList. Each row's bind receives the context, the key, the click listener and the
 * position.
 */
package app.keys.elevator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.usher.CacheItem;

public class ElevatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnKeyClickListener {
        void onKeyClicked(CacheItem key);
        void updateKey(CacheItem key, int position);
    }

    public final OnKeyClickListener listener;
    public Context context;
    /**
     * The constructor does not set this, so it must be assigned before the RecyclerView asks for
     * the item count.
     */
    public KeyListSorter sorter;

    public ElevatorAdapter(Context context, OnKeyClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeyFavoriteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_key_favorite, parent, false));
    }

    @Override
    public int getItemCount() {
        return sorter.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes the sorted order, not the order in which keys were added.
        CacheItem key = sorter.items.get(position);
        ((KeyFavoriteViewHolder) holder).bind(context, key, listener, position);
    }
}
