/*
 * Loads the device list for the current-device deletion screen and deletes the selected devices.
 * Both loading paths set currentDeviceId and fetchFromServer on the shared BadgeListUseCase before
 * executing it, so those settings must be in place before execute. DevicesSubscriber passes the
 * result to updateDeviceList. Deletion hands badge ids to the BatchRunner; on completion it shows
 * a toast and reloads the list.
 */
package com.ralrerix.usher;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.resources.StringIds;
import app.usher.BadgeDeletionCurrentDeviceFragment;
import app.usher.BadgeListUseCase;
import app.usher.BadgeMiniModel;
import app.usher.BadgeModel;
import app.usher.BatchRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of business logic of deleting devices.
 *
 */
public class BadgeDeletionCurrentDevicePresenter extends BasePresenter {
    public interface DeletionView extends PresenterView {
    }

    public DeletionView view3;
    public BadgeListUseCase deviceUseCase;
    public BatchRunner deleteUseCase;

    public BadgeDeletionCurrentDevicePresenter(
            DeletionView view3, BadgeListUseCase deviceUseCase, BatchRunner deleteUseCase) {
        super(view3, deviceUseCase, deleteUseCase);
        this.view3 = view3;
        this.deviceUseCase = deviceUseCase;
        this.deleteUseCase = deleteUseCase;
    }

    public void loadDevices() {
        // A normal load leaves fetchFromServer false; only a pull-to-refresh asks for server data.
        deviceUseCase.currentDeviceId = null;
        deviceUseCase.fetchFromServer = false;

        deviceUseCase.execute(new DevicesSubscriber());
    }

    public void refreshDevices() {
        ((BadgeDeletionCurrentDeviceFragment) view3).swipeRefreshLayout.setRefreshing(true);
        // The spinner is turned on before the request and turned off in updateDeviceList when the
        // list is not empty.
        deviceUseCase.currentDeviceId = null;
        deviceUseCase.fetchFromServer = true;

        deviceUseCase.execute(new DevicesSubscriber());
    }

    @Override
    public void onLoad() {
        loadDevices();
    }

    public final void updateDeviceList(List<BadgeMiniModel> conditions) {
        // An empty list finishes the activity instead of showing an empty state.
        if (conditions.size() == 0) {
            // in current view, when no device is available, close the activity
            ((BadgeDeletionCurrentDeviceFragment) view3).getActivity().finish();
        } else {
            BadgeDeletionCurrentDeviceFragment fragment = (BadgeDeletionCurrentDeviceFragment) view3;
            fragment.deviceAdapter.setItems((List) conditions);
            int size = conditions.size();
            fragment.listContainer.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            fragment.emptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            // getActivity may be null once the fragment is detached, and the menu refresh is
            // skipped then.
            if (fragment.getActivity() != null) {
                fragment.getActivity().invalidateOptionsMenu();
            }
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.loadingView.setVisibility(View.GONE);
        }
    }

    public void deleteDevices(List<BadgeMiniModel> items) {
        hideProgressView();
        // Each model's badgeId is boxed into the id list, and the ids must be set on the use case
        // before execute.
        List<Integer> ids = new ArrayList<>(items.size());
        for (BadgeMiniModel model : (List<BadgeMiniModel>) (List) items) {
            ids.add(Integer.valueOf(model.badgeId));
        }
        deleteUseCase.ids = ids;
        deleteUseCase.execute(new DeletionSuccessSubscriber());
    }

    public class DeletionSuccessSubscriber extends ErrorOnlyCallback {
        @Override
        public void onComplete() {
            Fragment fragment = (BadgeDeletionCurrentDeviceFragment) view3;
            Toast.makeText(fragment.getActivity(), fragment.getString(StringIds.toast_badge_deletion_successful), Toast.LENGTH_SHORT).show();
            showProgressView();
            // Reloads with fetchFromServer false after a deletion.
            loadDevices();
        }
    }

    public class DevicesSubscriber extends SingleCallback {
        @Override
        public void onSuccess(Object data) {
            List<BadgeMiniModel> conditions = (List<BadgeMiniModel>) data;
            // Renders the list first, then calls showProgressView.
            updateDeviceList(conditions);
            showProgressView();
        }
    }
}
