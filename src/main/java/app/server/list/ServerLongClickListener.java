/*
 * Long-click listener that keeps one row's listener and server and passes them to
 * ServerViewHolder.handleLongClick, returning its result so the press counts as consumed.
 */
package app.server.list;

import android.view.View;

import app.usher.SettingsBuilder;

public final class ServerLongClickListener implements View.OnLongClickListener {
    private final ServerListAdapter.ServerListener listener;
    private final SettingsBuilder server;

    public ServerLongClickListener(ServerListAdapter.ServerListener listener, SettingsBuilder server) {
        this.listener = listener;
        this.server = server;
    }

    @Override
    public final boolean onLongClick(View view) {
        return ServerViewHolder.handleLongClick(listener, server, view);
    }
}
