/*
 * Keeps keys in a SortedList ordered by name and mirrors each change into the given adapter. A
 * BatchedCallback wraps the adapter callback, so consecutive changes of the same kind reach the
 * adapter as one notification. Updates made between beginBatchedUpdates and endBatchedUpdates are
 * merged this way.
 */
package app.keys.elevator;

import androidx.recyclerview.widget.RecyclerView;

import app.usher.CacheItem;
import app.usher.KeyEntity;

import androidx.recyclerview.widget.SortedListAdapterCallback;
import androidx.recyclerview.widget.SortedList;


public class KeyListSorter {
    public SortedList<CacheItem> items = null;
    /**
     * The same sorted list as items, under the name the list screens read.
     */
    public SortedList<CacheItem> sortedList = null;

    public KeyListSorter(final RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        items = new SortedList<>(CacheItem.class,
                new SortedList.BatchedCallback<CacheItem>(new SortedListAdapterCallback(adapter) {
                    @Override
                    public boolean areContentsTheSame(Object oldItem, Object newItem) {
                        return ((CacheItem) oldItem).isSameContent((CacheItem) newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(Object item1, Object item2) {
                        return ((CacheItem) item1).isSameId((CacheItem) item2);
                    }

                    @Override
                    public int compare(Object o1, Object o2) {
                        // Compares KeyEntity.name directly, so every item must be a KeyEntity with
                        // a non-null name.
                        return ((KeyEntity) o1).name.compareTo(((KeyEntity) o2).name);
                    }

                    @Override
                    public void onInserted(int fromPosition, int toPosition) {
                        super.onInserted(fromPosition, toPosition);
                        // Scrolls to the first inserted position so a newly added key comes into
                        // view.
                        recyclerView.scrollToPosition(fromPosition);
                    }
                }));
        sortedList = items;
    }
}
