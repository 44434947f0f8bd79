/*
 * Presenter for the server-switching screen, coordinating three use cases: a list fetch, a server
 * switch and a server delete. A load fetches the list with a force flag and the fragment's
 * canBackup value. When the list arrives, the fragment's views are rebuilt, and if the host
 * activity has a pending server URL, that server is selected and switched to at once when
 * canBackup allows. A switch reports the selected server to the host, and a delete that succeeds
 * reloads the list. The view is assumed throughout to be a ServerSwitchFragment, whose fields are
 * written directly.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.view.View;


import com.afollestad.materialdialogs.MaterialDialog;
import app.usher.AtomicDisposable;
import app.usher.BadgeListTask;
import app.usher.ErrorCodeException;
import app.usher.ProcessingTask;
import app.usher.RefreshParamsImpl;
import app.usher.ServerModel;
import app.usher.core.ServerModelImpl;
import app.usher.ServerRemovalPresenter;
import app.usher.ServerSwitchFragment;
import app.resources.ColorRes;
import app.resources.StringIds;
import app.server.list.ServerListAdapter;

import java.util.List;

public class SwitchServerPresenter extends BasePresenter {

  public interface SwitchServerView extends PresenterView {}

  public final SwitchServerView view;
  public final ProcessingTask switchUseCase;
  public final ServerRemovalPresenter deleteUseCase;
  public final BadgeListTask fetchUseCase;

  public SwitchServerPresenter(SwitchServerView view,
      ServerRemovalPresenter deleteUseCase,
      ProcessingTask switchUseCase,
      BadgeListTask fetchUseCase) {
    super(view, deleteUseCase, switchUseCase, fetchUseCase);
    this.view = view;
    this.switchUseCase = switchUseCase;
    this.deleteUseCase = deleteUseCase;
    this.fetchUseCase = fetchUseCase;
  }

  @Override
  public void onLoad() {
    // The first load does not force a refresh; confirmSwitch forces one.
    refreshServers(false);
  }

  public void confirmSwitch() {
    refreshServers(true);
  }

  public void switchServer(String serverUrl) {
    // Hides the progress view before each operation. Every callback for the switch and delete
    // calls showProgressView again, on both success and failure.
    hideProgressView();
    ProcessingTask task = switchUseCase;
    // The URL reaches the task through its field, so it must be set before execute.
    task.pendingValue = serverUrl;
    task.execute(new SwitchServerCallback());
  }

  public void deleteServer(String serverUrl) {
    hideProgressView();
    ServerRemovalPresenter task = deleteUseCase;
    task.serverUrl = serverUrl;
    task.execute(new DeleteServerCallback());
  }

  public final void refreshServers(boolean forceRefresh) {
    // Boxed here because RefreshParamsImpl takes Boolean values.
    Boolean force = forceRefresh;
    Boolean autoSwitch = ((ServerSwitchFragment) view).canBackup();
    String missing = "";
    if (force == null) {
      missing = "" + " forceRefresh";
    }
    if (autoSwitch == null) {
      missing = missing + " autoSwitchTargetServer";
    }
    // Builds one message listing every missing property. For example, if both are null the message
    // is "Missing required properties: forceRefresh autoSwitchTargetServer".
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    RefreshParamsImpl params = new RefreshParamsImpl(force, autoSwitch, null);
    BadgeListTask task = this.fetchUseCase;
    // As with the switch and delete tasks, the parameters go through a task field and must be set
    // before execute.
    task.settings = params;
    task.execute(new LoadServersCallback());
  }

  public class LoadServersCallback extends SingleCallback {

    public LoadServersCallback() {
      super();
    }

    @Override
    public void onSuccess(Object result) {
      // Raw list from the fetch use case; it is stored on the adapter as it is.
      List servers = (List) result;
      SwitchServerPresenter presenter = SwitchServerPresenter.this;
      ServerSwitchFragment fragment = (ServerSwitchFragment) presenter.view;
      fragment.progressView.setVisibility(View.GONE);
      // Each successful load creates a new adapter and stores it in both fragment fields,
      // replacing any earlier adapter reference.
      fragment.adapter = fragment.serverAdapter = new ServerListAdapter(fragment, fragment.getActivity());
      ServerListAdapter adapter = fragment.adapter;
      adapter.servers = servers;
      fragment.recyclerView.setAdapter(adapter);
      fragment.adapter.notifyDataSetChanged();
      fragment.swipeRefreshLayout.setRefreshing(false);
      fragment.contentView.setVisibility(View.VISIBLE);
      // The action button starts disabled after every reload.
      fragment.actionButton.setEnabled(false);

      final Activity activity = fragment.getActivity();
      if (activity != null) {
        // Rebuilds the options menu now that the list has changed. This is skipped when the
        // fragment has no activity.
        activity.invalidateOptionsMenu();
      }

      Activity host = ((ServerSwitchFragment) presenter.view).getActivity();
      String serverUrl;
      // With no host activity there is no pending URL, and the auto-select step is skipped.
      if (host != null) {
        serverUrl = ((ServerSwitchFragment.ServerSwitchHost) host).getPendingServerUrl();
      } else {
        serverUrl = null;
      }
      if (serverUrl != null) {
        ServerSwitchFragment switchFragment = (ServerSwitchFragment) presenter.view;
        ServerModel match = null;
        // Linear search for an exact serverUrl match; the first match wins. Every item is cast to
        // ServerModelImpl.
        for (ServerModel server : switchFragment.adapter.getItems()) {
          if (((ServerModelImpl) server).serverUrl.equals(serverUrl)) {
            match = server;
            break;
          }
        }
        if (match != null) {
          switchFragment.selectServer(match);
        }
        // When canBackup is true, the switch starts at once even if no listed server matched.
        // Otherwise the pending URL waits for the user, and only a log line is written.
        if (((ServerSwitchFragment) presenter.view).canBackup()) {
          presenter.switchServer(serverUrl);
          return;
        }
        timber.log.Timber.v("Pending user action to switch server.", new Object[0]);
      }
    }
  }

  /**
   * On completion, the host is told which server is selected. selectedServer must be a non-null
   * ServerModelImpl.
   */
  public class SwitchServerCallback extends AtomicDisposable {
    @Override
    public void showError(ErrorCodeException e) {
      showProgressView();
      view.showError(e);
    }

    @Override
    public void onComplete() {
      showProgressView();
      ServerSwitchFragment fragment = (ServerSwitchFragment) view;
      ServerSwitchFragment.ServerSwitchHost host =
          (ServerSwitchFragment.ServerSwitchHost) fragment.host;
      ServerModelImpl selected = (ServerModelImpl) fragment.selectedServer;
      host.onServerSelected(selected.serverId, selected.displayName);
    }
  }

  public class DeleteServerCallback extends SingleCallback {

    public DeleteServerCallback() {
      super();
    }

    @Override
    public void onFailure(ErrorCodeException e) {
      // Code 10001 shows a non-cancelable dialog with the cannot-delete-current-server message and
      // an OK button. Any other code goes to the presenter's shared error handling.
      if (e.code == 10001) {
        ServerSwitchFragment fragment = (ServerSwitchFragment) view;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.host);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.content(StringIds.dialog_content_cannot_delete_current_server);
        builder.positiveText(StringIds.ok);
        builder.positiveColor(fragment.getResources().getColor(ColorRes.color_primary));
        builder.show();
        showProgressView();
      } else {
        showProgressView();
        SwitchServerPresenter.this.onError(e);
      }
    }

    @Override
    public void onSuccess(Object result) {
      // The delete result must be a Boolean.
      Boolean success = (Boolean) result;
      showProgressView();
      handleSwitchResult(success);
    }
  }

  /**
   * true reloads the list through onLoad; false shows a message from the fragment's factory.
   * Unboxing means a null result throws NullPointerException.
   */
  public final void handleSwitchResult(Boolean success) {
    if (success) {
      onLoad();
    } else {
      ServerSwitchFragment fragment = (ServerSwitchFragment) view;
      fragment.showMessage(fragment.messageFactory.create(), null);
    }
  }
}
