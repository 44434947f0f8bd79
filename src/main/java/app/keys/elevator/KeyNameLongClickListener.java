package app.keys.elevator;

import android.view.View;

import app.usher.ComparableValue;
import app.usher.KeyEntity;
import app.usher.KeyModel;

/**
 * Long-press handler of a default key row; it asks the listener for the optional action of the
 * row's key.
 */
public final class KeyNameLongClickListener implements View.OnLongClickListener {
    private final KeyNameViewHolder.KeyActionListener listener;
    private final ComparableValue item;

    public KeyNameLongClickListener(KeyNameViewHolder.KeyActionListener listener, ComparableValue item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        return listener.onOptionalAction(((KeyEntity) ((KeyModel) item).keyEntity).keyId);
    }
}
