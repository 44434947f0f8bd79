/*
 * Bridges the group key fragment to the key list screen. It gives the fragment its column model.
 * When a column key is chosen, it starts consuming the stored key at the stored index with that
 * connection, then turns off the fragment's loading indicator.
 */
package app.usher;

import app.keys.elevator.GroupKeyFragment;
import com.ralrerix.usher.KeyListActivity;

public class KeyListCallback implements GroupKeyFragment.GroupKeyFragmentListener {
    public final KeyListActivity activity;
    public final AbstractUsherModel keyItem;
    public final int index;
    public final CacheItem keyData;
    public final GroupKeyFragment presenter;

    public KeyListCallback(KeyListActivity activity, AbstractUsherModel keyItem, int index, CacheItem keyData, GroupKeyFragment presenter) {
        this.activity = activity;
        this.keyItem = keyItem;
        this.index = index;
        this.keyData = keyData;
        this.presenter = presenter;
    }

    @Override
    public AbstractUsherModel getColumns() {
        return this.keyItem;
    }

    @Override
    public void onColumnKeySelected(String connection) {
        // keyData must be a KeyEntity or the cast throws; the loading flag is cleared only after
        // startConsume returns.
        this.activity.startConsumeKey(this.index, ((KeyEntity) this.keyData).keyId, connection);
        this.presenter.setLoading(false);
    }
}
