/*
 * Binds each entry of sortedKeyList's sortedList to a row inflated from item_key_favorite. Each
 * row shows the key's name with the favourite mark hidden, and a tap hands the entry to the
 * listener. The rows are plain anonymous view holders, so their views are looked up by id on every
 * bind.
 */
package app.keys.elevator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.usher.ComparableValue;
import app.usher.KeyEntity;
import app.usher.KeyModel;

/**
 * The keys a single-key widget can be given, one row each with the key's name; a tap picks it.
 * sortedKeyList must be set before the list asks for rows.
 */
public class FavoriteKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface FavoriteKeyListener {
        void onKeySelected(ComparableValue key);
    }

    public final Context context;
    public final FavoriteKeyListener listener;
    public SortedKeyList sortedKeyList;

    public FavoriteKeyAdapter(Context context, FavoriteKeyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_key_favorite, parent, false)) {
        };
    }

    @Override
    public int getItemCount() {
        return sortedKeyList.sortedList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each entry must be a KeyModel whose keyEntity is a KeyEntity, or the casts throw
        // ClassCastException.
        ComparableValue key = sortedKeyList.sortedList.get(position);
        ((TextView) holder.itemView.findViewById(ViewIds.tv_key_name)).setText(((KeyEntity) ((KeyModel) key).keyEntity).name);
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout stays the same as
        // when the mark shows.
        holder.itemView.findViewById(ViewIds.iv_key_favorite).setVisibility(View.INVISIBLE);
        // The lambda captures this position's entry, and a rebind replaces it with a listener for
        // the new entry.
        holder.itemView.findViewById(ViewIds.cv_key_favorite).setOnClickListener(v -> listener.onKeySelected(key));
    }
}
