/*
 * Shows the keys list in rows built from KeyFavoriteViewHolder. A tap on a row goes to
 * EditListener.onKeyEdit, and a long press passes the row's holder to DragStartListener. As an
 * ItemTouchHelperAdapter it receives moves: it reorders keys in place, tells the RecyclerView, and
 * reports through onEditFinished. keys is assigned directly, so the list the caller set is the one
 * that gets reordered.
 */
package app.keys.elevator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.paulburke.android.itemtouchhelperdemo.helper.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

import app.resources.LayoutRes;
import app.usher.ComparableValue;
import app.usher.KeyEntity;
import app.usher.KeyModel;

/**
 * The favourite keys being edited. A tap toggles a key's favourite flag, a long press starts
 * dragging its row, and a drop moves the key in the list.
 */
public class KeyEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    public interface EditListener {
        void onKeyEdit(ComparableValue keyModel);

        void onEditFinished();
    }

    public interface DragStartListener {
        void onDragStart(RecyclerView.ViewHolder viewHolder);
    }

    public final Context context;
    public final EditListener editListener;
    public final DragStartListener dragStartListener;
    /**
     * A null list shows no rows; a non-null list must support set(), because moves swap its
     * elements.
     */
    public List<ComparableValue> keys;

    public KeyEditAdapter(Context context, EditListener editListener, DragStartListener dragStartListener) {
        this.context = context;
        this.editListener = editListener;
        this.dragStartListener = dragStartListener;
    }

    @Override
    public int getItemCount() {
        return keys == null ? 0 : keys.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeyFavoriteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_key_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        KeyFavoriteViewHolder holder = (KeyFavoriteViewHolder) viewHolder;
        ComparableValue keyModel = keys.get(position);
        KeyEntity keyEntity = (KeyEntity) ((KeyModel) keyModel).keyEntity;
        holder.nameView.setText(keyEntity.name);
        // The mark is set on every bind, because a recycled holder keeps the visibility of the key
        // it showed last.
        holder.favoriteView.setVisibility(keyEntity.favoriteKey ? View.VISIBLE : View.INVISIBLE);
        // Both listeners are replaced on every bind and capture this key, so a recycled row never
        // reports the key it showed before.
        holder.cardView.setOnClickListener(v -> editListener.onKeyEdit(keyModel));
        holder.cardView.setOnLongClickListener(v -> {
            dragStartListener.onDragStart(holder);
            return true;
        });
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Example: a move from 2 to 3 exchanges keys[2] and keys[3], then notifyItemMoved(2, 3)
        // animates the rows to match the list.
        Collections.swap(keys, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Runs after each move, not once when the drag ends.
        editListener.onEditFinished();
        return true;
    }
}
