/*
 * Lists servers in a RecyclerView and falls back to a single placeholder row when there are none.
 * Both modes depend on getServerCount. With a null or empty list, getItemViewType returns 1 and
 * getItemCount returns 1, so one empty-server row is inflated and left unbound. Otherwise each row
 * is a ServerViewHolder filled from its entry, cast to ServerModel. Clicks and long clicks pass
 * the listener and that row's server to ServerViewHolder.handleClick and to
 * ServerLongClickListener.
 */
package app.server.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.StringIds;
import app.usher.ServerModel;
import app.usher.SettingsBuilder;
import app.usher.text.StringFormatter;

import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ServerListAdapter.ServerListener listener;
    /**
     * Server entries, each cast to ServerModel when bound, so every element must be one. Null is
     * treated as an empty list.
     */
    public List<SettingsBuilder> servers;
    public Context context;

    public ServerListAdapter(ServerListAdapter.ServerListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public List<SettingsBuilder> getServers() {
        return servers;
    }

    /**
     * The servers as their models; every row holds a ServerModel.
     */
    @SuppressWarnings("unchecked")
    public List<app.usher.ServerModel> getItems() {
        // This raw cast returns the same list object, typed by ServerModel elements. No copy is
        // made, so changes made through either reference show in both.
        return (List) servers;
    }

    /**
     * Where row changes are announced: the adapter itself.
     */
    public final ServerListAdapter notifier = this;

    @Override
    public long getItemId(int position) {
        // Rows report no stable ids.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list, not on the position: 1 is the placeholder shown when
        // there are no servers, and 0 is a server row.
        return getServerCount() == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.item_empty_server, parent, false);
                viewHolder = new EmptyServerViewHolder(view1);
                break;
            default:
                View view2 = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.item_server_url_entity, parent, false);
                viewHolder = new ServerViewHolder(view2, context);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no servers, the only row is the placeholder, which takes no data. Returning here
        // also keeps servers.get from running on a null or empty list.
        if (getServerCount() == 0) return;
        final SettingsBuilder server = servers.get(position);
        ServerViewHolder viewHolder = (ServerViewHolder) holder;
        // The listener and the server are held in final locals, so the click lambda and the
        // long-click listener capture this row's values.
        final ServerListAdapter.ServerListener currentListener = this.listener;

        // The name line is built from a template whose server_name and server_version keys are
        // filled in before formatting.
        StringFormatter formatter = StringFormatter.from(StringIds.server_name_version_template, viewHolder.context);
        formatter.put("server_name", ((ServerModel)server).name);
        formatter.put("server_version", ((ServerModel)server).version);
        viewHolder.nameView
            .setText(formatter.format());
        viewHolder.urlView
            .setText(((ServerModel)server).url);

        viewHolder.badgeCountView.setText(viewHolder.context.getResources().
            getString(StringIds.badge_count_string, ((ServerModel)server).badgeCount));

        // The checkbox holder stays invisible, keeping its space in the layout, unless the server
        // is selected.
        viewHolder.checkBoxHolder.setVisibility(((ServerModel)server).selected ? View.VISIBLE : View.INVISIBLE);
        viewHolder.checkBox.setChecked(((ServerModel)server).selected);
        // The status icon shows only when the server is offline.
        viewHolder.statusIcon.setVisibility(((ServerModel)server).online ? View.INVISIBLE : View.VISIBLE);

        viewHolder.itemView.setOnClickListener((view) ->
            ServerViewHolder.handleClick(currentListener, server, view));
        viewHolder.itemView.setOnLongClickListener(new ServerLongClickListener(currentListener, server));
    }

    @Override
    public int getItemCount() {
        // There is always at least one row: one server or none gives 1, and three servers give 3.
        return Math.max(getServerCount(), 1);
    }

    public final int getServerCount() {
        return servers != null ? servers.size() : 0;
    }

    public interface ServerListener {
    }
}
