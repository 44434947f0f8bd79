package app.keys.elevator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import app.usher.ComparableValue;
import app.usher.KeyEntity;
import app.usher.KeyModel;

/**
 * The keys behind a {@link FavoriteKeyAdapter}, kept sorted by name, as {@link KeyListSorter} keeps
 * a badge's keys.
 */
public class SortedKeyList {
    public final SortedList<ComparableValue> sortedList;

    public SortedKeyList(final RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        sortedList = new SortedList<>(ComparableValue.class,
                new SortedList.BatchedCallback<ComparableValue>(new SortedListAdapterCallback<ComparableValue>(adapter) {
                    @Override
                    public int compare(ComparableValue o1, ComparableValue o2) {
                        return name(o1).compareTo(name(o2));
                    }

                    @Override
                    public boolean areContentsTheSame(ComparableValue oldItem, ComparableValue newItem) {
                        return oldItem.equals(newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(ComparableValue oldItem, ComparableValue newItem) {
                        return ((KeyModel) oldItem).badgeId == ((KeyModel) newItem).badgeId
                                && ((KeyEntity) ((KeyModel) oldItem).keyEntity).keyId == ((KeyEntity) ((KeyModel) newItem).keyEntity).keyId;
                    }

                    @Override
                    public void onInserted(int position, int count) {
                        super.onInserted(position, count);
                        recyclerView.scrollToPosition(position);
                    }
                }));
    }

    private static String name(ComparableValue key) {
        return ((KeyEntity) ((KeyModel) key).keyEntity).name;
    }
}
