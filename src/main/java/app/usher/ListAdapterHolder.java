/*
 * Keeps scanner log items in a SortedList wired to a RecyclerView adapter. Inserts, moves and
 * removals are passed to the adapter through a batching callback, and the view scrolls to each
 * newly inserted row.
 */
package app.usher;

import androidx.recyclerview.widget.RecyclerView;

public class ListAdapterHolder {

    public androidx.recyclerview.widget.SortedList<ConfigBase3> list;

    public ListAdapterHolder(RecyclerView recyclerView, RecyclerView.Adapter adapter)
    {
        this.list = new androidx.recyclerview.widget.SortedList<>(ConfigBase3.class,
                new androidx.recyclerview.widget.SortedList.BatchedCallback<ConfigBase3>(new androidx.recyclerview.widget.SortedListAdapterCallback(adapter)
                {
                    @Override
                    public int compare(Object o1, Object o2) {
                        // The arguments are compared in reverse, second item's createdAt against
                        // the first's, so newer entries sort first; for example, createdAt 200
                        // sorts before 100.
                        ScannerLogModel viewModel1 = (ScannerLogModel) o1;
                        ScannerLogModel viewModel2 = (ScannerLogModel) o2;
                        Long createdAt1 = ((BaseScannerLogEntity) viewModel2.scannerLogEntity).createdAt;
                        Long createdAt2 = ((BaseScannerLogEntity) viewModel1.scannerLogEntity).createdAt;
                        return createdAt1.compareTo(createdAt2);
                    }

                    @Override
                    public boolean areContentsTheSame(Object o, Object t1) {
                        // Both the identity check and the content check use equals, so any changed
                        // field makes an item count as a different one.
                        return ((ConfigBase3) o).equals(t1);
                    }

                    @Override
                    public boolean areItemsTheSame(Object t, Object t1) {
                        return ((ConfigBase3) t).equals(t1);
                    }

                    @Override
                    public void onInserted(int index, int count) {
                        super.onInserted(index, count);
                        recyclerView.scrollToPosition(index);
                    }
                }));
    }
}
