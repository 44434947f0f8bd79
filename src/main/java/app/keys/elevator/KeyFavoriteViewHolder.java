package app.keys.elevator;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.usher.CacheItem;
import app.usher.KeyEntity;

/**
 * A key row of a badge's key list: the key name, with the favourite mark shown for favourites.
 * A tap opens the key, a long press toggles its favourite flag.
 */
public class KeyFavoriteViewHolder extends RecyclerView.ViewHolder {
    public final View cardView;
    public final ImageView favoriteView;
    public final TextView nameView;

    public KeyFavoriteViewHolder(View itemView) {
        super(itemView);
        this.cardView = itemView.findViewById(ViewIds.cv_key_favorite);
        this.favoriteView = itemView.findViewById(ViewIds.iv_key_favorite);
        this.nameView = itemView.findViewById(ViewIds.tv_key_name);
    }

    public void bind(Context context, CacheItem key, ElevatorAdapter.OnKeyClickListener listener, int position) {
        KeyEntity keyEntity = (KeyEntity) key;
        nameView.setText(keyEntity.name);
        favoriteView.setVisibility(keyEntity.favoriteKey ? View.VISIBLE : View.INVISIBLE);
        cardView.setOnClickListener(v -> listener.onKeyClicked(key));
        cardView.setOnLongClickListener(v -> {
            listener.updateKey(key, position);
            return true;
        });
    }
}
