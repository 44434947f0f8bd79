/*
 * Shows the list of servers, lets the user mark one row as selected and switch to it, and offers a
 * backup action from the options menu. setupComponent builds the presenter and dialog helper by
 * hand from the app-wide component, so it has to run before createPresenter hands the presenter
 * out. bindViews finds the views and copies them into the alias fields the presenter reads, and
 * hideProgress then wires listeners and the hint text on those views. Selection changes replace
 * list rows with fresh copies and notify the adapter per row. The backup flow starts an activity
 * with request code 1 and picks a dialog message from its result.
 */
package app.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.build.tools.outline.OutlineSupport;
import app.server.list.ServerListAdapter;
import app.usher.presenter.LayoutBaseFragment;
import app.usher.resources.R;
import app.usher.text.StringFormatter;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ManageCloudServerInstanceActivity;
import com.ralrerix.usher.SwitchServerPresenter;
import com.ralrerix.usher.Usher;

import java.util.List;
import app.usher.di.AppComponent;

public class ServerSwitchFragment extends LayoutBaseFragment implements SwitchServerPresenter.SwitchServerView, ServerListAdapter.ServerListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Holds the list that updateSelection edits in place and the notifier that receives per-row
     * change events; onPrepareOptionsMenu copes with it being null.
     */
    public ServerListAdapter serverAdapter;

    public DialogHelper dialogHelper;

    public RecyclerView serverList;
    public FrameLayout loadingFrame;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout confirmLayout;
    public TextView hintText;
    public Button positiveButton;

    /**
     * The row last marked selected by replaceItem; onClick switches to its URL, so a row must be
     * selected before the confirm button is pressed.
     */
    public SettingsBuilder selectedServer;

    public SwitchServerPresenter presenter;
    /**
     * Set in hideProgress; onActivityResult and hasBackupPermission read it, so both depend on
     * hideProgress having run first.
     */
    public Activity activity;

    // The presenter's names for the views above and for the host activity.
    public FrameLayout progressView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout contentView;
    public Button actionButton;
    public Activity host;
    public ServerListAdapter adapter;
    /**
     * dialogHelper under the name the presenter reads it by: it builds the intent that starts the
     * app again once no server is left.
     */
    public DialogHelper messageFactory;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_servers;
    }

    @Override
    public void bindViews(View parent) {
        this.loadingFrame = parent.findViewById(R.id.fl_loading);
        this.serverList = parent.findViewById(R.id.rv_servers);
        this.positiveButton = parent.findViewById(R.id.btn_positive);
        this.confirmLayout = parent.findViewById(R.id.ll_confirm);
        this.hintText = parent.findViewById(R.id.tv_server_hint);
        this.refreshLayout = parent.findViewById(R.id.swipe_refresh_layout);
        this.progressView = this.loadingFrame;
        this.recyclerView = this.serverList;
        this.swipeRefreshLayout = this.refreshLayout;
        this.contentView = this.confirmLayout;
        this.actionButton = this.positiveButton;

        positiveButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the framework would not call onCreateOptionsMenu or onPrepareOptionsMenu,
        // and the backup item would never appear.
        this.setHasOptionsMenu(true);
    }


    @Override
    public void hideProgress() {
        // Caches the host activity for later use and mirrors it into the presenter-facing alias.
        activity = this.getActivity();
        host = activity;

        positiveButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        serverList.setLayoutManager(layoutManager);

        // INVISIBLE rather than GONE, so the confirm area keeps its space in the layout while
        // hidden.
        confirmLayout.setVisibility(View.INVISIBLE);

        String serverString = this.getString(R.string.settings_server);

        // Fills the change_server_message template, putting the server settings label in bold
        // under the key settings_server.
        StringFormatter formatter = StringFormatter.from(R.string.change_server_message, activity);
        formatter.put("settings_server", serverString, StringFormatter.Style.BOLD);

        hintText.setText(formatter.build());
    }

    @Override
    public BasePresenter createPresenter() {
        return this.presenter;
    }

    @Override
    public void onRefresh() {

        // A pull on the refresh layout is answered with the presenter's confirmSwitch, not a
        // reload of the list.
        this.presenter.confirmSwitch();
    }

    public void onServerConfirmed(final SettingsBuilder server, final com.afollestad.materialdialogs.MaterialDialog dialog, final com.afollestad.materialdialogs.DialogAction which) {
        // Deletes the server by its URL; the dialog and the chosen action are not consulted.
        this.presenter.deleteServer(((ServerModel) server).serverUrl);
    }

    public void onDialogDismissed(final com.afollestad.materialdialogs.MaterialDialog dialog, final com.afollestad.materialdialogs.DialogAction which) {
        this.getActivity();
    }

    @Override
    public void onClick(View v) {
        // Casts the stored selection to ServerModel to read its URL; with no selection,
        // selectedServer is null and the field read fails.
        this.presenter.switchServer(((ServerModel) this.selectedServer).serverUrl);
    }

    @Override
    public void setupComponent() {
        // Wraps this fragment so the view provider below can hand it to the presenter as its view.
        ServerSwitchFragment.FragmentHolder holder = new ServerSwitchFragment.FragmentHolder(this);

        AppComponent component = Usher.SingletonHolder.INSTANCE.component;

        // Fails fast before any wiring if the app-wide component has not been created yet.
        if (component == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(holder, ServerSwitchFragment.FragmentHolder.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // DoubleCheck memoizes the provider, so the view is resolved once; the result is cast to
        // the presenter's view interface.
        SwitchServerPresenter.SwitchServerView switchServerView = (SwitchServerPresenter.SwitchServerView) dagger.internal.DoubleCheck.provider(new ServerSwitchViewProvider(holder)).get();
        // The component is assumed to be a DefaultServer, whose providers and getters supply every
        // dependency below.
        DefaultServer defaultServer = (DefaultServer) component;
        ServerDataSource serverDataSource = defaultServer.serverDataSourceProvider.get();
        UserDataSource userDataSource = defaultServer.userDataSourceProvider.get();
        ServerListRepository serverListRepository = defaultServer.getServerListRepository();
        ServerSessionManager serverSessionManager = defaultServer.serverSessionManagerProvider.get();
        SettingsManager settingsManager = new SettingsManager(serverDataSource, userDataSource, serverListRepository, serverSessionManager);
        dagger.internal.Preconditions.checkNotNull(settingsManager, "Cannot return null from a non-@Nullable component method");
        ServerDataSource badgeServerDataSource = ((DefaultServer) component).getServerDataSource();
        dagger.internal.Preconditions.checkNotNull(badgeServerDataSource, "Cannot return null from a non-@Nullable component method");
        UserDataSource badgeUserDataSource = ((DefaultServer) component).getUserDataSource();
        dagger.internal.Preconditions.checkNotNull(badgeUserDataSource, "Cannot return null from a non-@Nullable component method");
        CredentialStore credentialStore = ((DefaultServer) component).getCredentialStore();
        dagger.internal.Preconditions.checkNotNull(credentialStore, "Cannot return null from a non-@Nullable component method");
        // The user data source is cast to SchedulerHolder for this task, so the component must
        // supply one that implements it.
        ProcessingTask badgeInfo = new ProcessingTask(badgeServerDataSource, (SchedulerHolder) badgeUserDataSource, credentialStore);
        ServerDataSource loadServerDataSource = ((DefaultServer) component).getServerDataSource();
        dagger.internal.Preconditions.checkNotNull(loadServerDataSource, "Cannot return null from a non-@Nullable component method");
        UserDataSource loadUserDataSource = ((DefaultServer) component).getUserDataSource();
        dagger.internal.Preconditions.checkNotNull(loadUserDataSource, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = ((DefaultServer) component).getNetworkClient();
        dagger.internal.Preconditions.checkNotNull(networkClient, "Cannot return null from a non-@Nullable component method");
        ServerSessionManager loadSessionManager = ((DefaultServer) component).getServerSessionManager();
        dagger.internal.Preconditions.checkNotNull(loadSessionManager, "Cannot return null from a non-@Nullable component method");
        BadgeDataSource badgeDataSource = ((DefaultServer) component).getBadgeDataSource();
        dagger.internal.Preconditions.checkNotNull(badgeDataSource, "Cannot return null from a non-@Nullable component method");
        EventTracker eventTracker = ((DefaultServer) component).getEventTracker();
        dagger.internal.Preconditions.checkNotNull(eventTracker, "Cannot return null from a non-@Nullable component method");
        InitialLoadProcessor load = new InitialLoadProcessor(loadServerDataSource, loadUserDataSource, networkClient, loadSessionManager, badgeDataSource, eventTracker);
        // Presenter gets the view, the settings manager, the badge task and the initial-load
        // processor; it must exist before createPresenter is called.
        this.presenter = new SwitchServerPresenter(switchServerView, settingsManager, badgeInfo, load);
        Context context = ((DefaultServer) component).getContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        String authority = ((DefaultServer) component).getAuthority();
        dagger.internal.Preconditions.checkNotNull(authority, "Cannot return null from a non-@Nullable component method");
        this.dialogHelper = new DialogHelper(context, authority);
        // Same helper under the name the presenter reads.
        this.messageFactory = this.dialogHelper;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_backup);
        ServerListAdapter adapter = this.serverAdapter;
        boolean visible = true;
        // The backup item is hidden when there is no adapter or it holds no servers, and otherwise
        // depends on the Play Services availability status.
        if (adapter != null && adapter.getServerCount() > 0) {
            // Backup is offered only while the availability status is 0 or 2
            int status = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.getActivity());
            if (status != 0 && status != 2) {
                visible = false;
            }
        } else {
            visible = false;
        }
        item.setVisible(visible);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_backup, menu);
    }

    /**
     * Rows are replaced rather than mutated: a new ServerConfig4 copies the old fields and changes
     * only the selected flag.
     */
    public final void replaceItem(List<SettingsBuilder> serverList, int index, SettingsBuilder newServer, boolean isSelected) {
        ServerModel tempServerBuilder = (ServerModel) newServer;
        // The copy takes every field from the given row except selected, which comes from
        // isSelected.
        ServerConfig4 tempServer = new ServerConfig4(((ServerModel) tempServerBuilder).serverUrl, ((ServerModel) tempServerBuilder).serverName, ((ServerModel) tempServerBuilder).serverVersion, ((ServerModel) tempServerBuilder).badgeCount, ((ServerModel) tempServerBuilder).reachable, isSelected, ((ServerModel) tempServerBuilder).current);
        serverList.set(index, tempServer);
        // Notifies only the one changed row, passing the new object as payload so the adapter can
        // apply a partial update.
        this.serverAdapter.notifier.notifyItemRangeChanged(index, 1, tempServer);
        // Only a newly selected row updates selectedServer; deselecting a row leaves the field as
        // it was.
        if (isSelected) {
            this.selectedServer = tempServer;
        }

    }

    public final void updateSelection(SettingsBuilder newSelection) {
        // The confirm button is disabled when the chosen row is already the current server, since
        // there is nothing to switch to.
        this.positiveButton.setEnabled(!((ServerModel) newSelection).current);
        List<SettingsBuilder> serverList = this.serverAdapter.servers;

        // Touches only rows whose flag is wrong: for rows [A selected, B, C] and a new selection
        // C, A is deselected at 0, C selected at 2, and B left alone, giving two notifications.
        // Size does not change, so index-based set calls inside the loop are fine.
        for (int i = 0; i < serverList.size(); ++i) {
            SettingsBuilder serverObject = serverList.get(i);
            if (((ServerModel) serverObject).selected && !serverObject.equals(newSelection)) {
                this.replaceItem(serverList, i, serverObject, false);
            } else if (!((ServerModel) serverObject).selected && serverObject.equals(newSelection)) {
                this.replaceItem(serverList, i, serverObject, true);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Non-cancelable, so the user must press OK to leave the dialog.
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this.activity);
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            // RESULT_OK (-1) selects the success message, result code 125 selects the offline-mode
            // message, and any other code selects the failure message.
            if (resultCode != -1) {
                if (resultCode == 125) {
                    builder.content(R.string.error_offline_mode_message);
                } else {
                    builder.content(R.string.dialog_content_backup_request_failure);
                }
            } else {
                builder.content(R.string.dialog_content_backup_request_success);
            }

            builder.positiveText(R.string.ok);
            // Applies the primary color theme to the configured builder.
            OutlineSupport.setDialogTheme(this.getContext(), R.color.color_primary, builder);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_backup) {
            Intent intent = ManageCloudServerInstanceActivity.createBackupIntent(this.getActivity());
            // Request code 1 is the one onActivityResult checks for to build the backup result
            // dialog.
            this.startActivityForResult(intent, 1, null);
            return true;
        }
        // Returning false lets other handlers process items other than backup.
        return false;
    }

    /**
     * Whether the host asks to switch to its pending server at once.
     */
    public boolean canBackup() {
        // Delegates to hasBackupPermission, so the answer comes from the host activity's own
        // permission check.
        return hasBackupPermission();
    }

    public void selectServer(ServerModel server) {
        // Selection from outside goes through the same row-replacement path as in-list selection.
        updateSelection(server);
    }

    /**
     * Starts the intent with the given options, under the name the presenter calls it by.
     */
    public void showMessage(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    public boolean hasBackupPermission() {
        // Requires the host activity to implement ServerSwitchHost and hideProgress to have set
        // activity.
        return ((ServerSwitchHost) this.activity).hasBackupPermission();
    }

    /**
     * Carries the fragment into the view provider used during setupComponent.
     */
    public static class FragmentHolder {
        public final ServerSwitchFragment fragment;

        public FragmentHolder(ServerSwitchFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Contract the host activity must meet; hasBackupPermission casts to it.
     */
    public interface ServerSwitchHost {
        String getServerName();

        boolean hasBackupPermission();

        void onServerSelected(String server, int position);

        /**
         * The server URL the host was started with, to be selected once the list is loaded.
         */
        default String getPendingServerUrl() {
            // Falls back to the server name unless the host overrides this.
            return getServerName();
        }
    }
}
