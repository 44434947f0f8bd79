/*
 * Holds a server row's views, looked up once in the constructor, plus static click handlers used
 * by ServerListAdapter. A tap asks the ServerSwitchFragment to update the selection. A long press
 * opens a confirmation dialog whose buttons call back into the same fragment. Both handlers
 * require the listener to be a ServerSwitchFragment, and neither uses the clicked view.
 */
package app.server.list;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.ServerSwitchFragment;
import app.usher.SettingsBuilder;
import com.afollestad.materialdialogs.MaterialDialog;

public class ServerViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView urlView;
    public TextView badgeCountView;
    public ImageView statusIcon;
    public CheckBox checkBox;
    public FrameLayout checkBoxHolder;
    /**
     * The adapter reads string resources through this context when binding the row.
     */
    public Context context;

    public ServerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        nameView = itemView.findViewById(ViewIds.tv_server_name_with_version);
        urlView = itemView.findViewById(ViewIds.tv_server_url);
        badgeCountView = itemView.findViewById(ViewIds.tv_badge_count);
        statusIcon = itemView.findViewById(ViewIds.iv_status);
        checkBox = itemView.findViewById(ViewIds.cb_selected);
        checkBoxHolder = itemView.findViewById(ViewIds.fl_check_box_holder);
    }

    /**
     * The fragment's updateSelection decides how the selection changes.
     */
    public static void handleClick(ServerListAdapter.ServerListener listener, SettingsBuilder server, View view) {
        ((ServerSwitchFragment) listener).updateSelection(server);
    }

    // Asks for confirmation before removing the server.
    public static boolean handleLongClick(ServerListAdapter.ServerListener listener, SettingsBuilder server, View view) {
        ServerSwitchFragment fragment = (ServerSwitchFragment) listener;
        // The dialog is built on the fragment's context, so the fragment must still be attached
        // when the long press happens.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getContext());
        // Neither Back nor a tap outside closes the dialog, so the user must choose Remove or
        // Cancel.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.title(StringIds.dialog_title_remove_server);
        builder.content(StringIds.dialog_content_remove_server);
        builder.positiveText(StringIds.remove);
        builder.positiveColor(fragment.getResources().getColor(ColorRes.color_primary));
        // Remove passes the server captured for this row to onServerConfirmed. Cancel only reports
        // the dismissal and passes no server.
        builder.onPositive((dialog, action) -> fragment.onServerConfirmed(server, dialog, action));
        builder.negativeText(StringIds.cancel);
        builder.negativeColor(fragment.getResources().getColor(ColorRes.color_primary));
        builder.onNegative((dialog, action) -> fragment.onDialogDismissed(dialog, action));
        builder.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
