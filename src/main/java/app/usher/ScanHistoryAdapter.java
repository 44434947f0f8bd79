/*
 * RecyclerView adapter that shows each entry of a history list as one row, inflated from a fixed
 * layout and bound through EventViewHolder with the listener given to the constructor.
 */
package app.usher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.resources.LayoutRes;

public class ScanHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ScanHistoryListener {
        boolean onItemLongClick(BeaconAttributes scanRecord);

        void onItemClick(BeaconAttributes scanRecord);
    }

    /**
     * This must be set before the RecyclerView asks for items, because getItemCount and
     * onBindViewHolder read history.list directly.
     */
    public ListAdapterHolder history;
    public final ScanHistoryListener listener;

    public ScanHistoryAdapter(ScanHistoryListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater li = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View view = li.inflate(LayoutRes.item_scanner_history, parent, false);
        return new EventViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ConfigBase3 beaconAttributes = history.list.get(position);

        final EventViewHolder scanHistoryViewHolder = (EventViewHolder) holder;
        scanHistoryViewHolder.bind(beaconAttributes, listener);
    }

    @Override
    public int getItemCount() {
        return history.list.size();
    }


}
