/*
 * Lists the other devices that hold a badge and deletes one of them. loadDevices sets the current
 * device id and a server-fetch flag on the list use case and runs it, and ListCallback passes the
 * result to showDevices, which either fills the fragment's adapter or finishes the activity.
 * deleteDevice runs the deletion task with the chosen device's id and uuid. On completion,
 * DeleteCallback shows a toast and reloads the list; on error codes 684 or 10007 it opens
 * provision code verification instead. Every method casts view to
 * BadgeDeletionOtherDeviceFragment, so the view passed in must be that fragment or a
 * ClassCastException follows.
 */
package com.ralrerix.usher;

import android.content.Intent;
import android.widget.Toast;

import com.ralrerix.usher.feature.device.security.ProvisionCodeVerificationActivity;

import app.usher.BadgeDeletionOtherDeviceFragment;
import app.usher.BadgeListUseCase;
import app.usher.BadgeMiniModel;
import app.usher.ConfigValue;
import app.usher.DeviceActivationTask;
import app.usher.ErrorCodeException;
import app.resources.StringIds;

import java.util.List;

public class BadgeDeletionOtherDevicePresenter extends BasePresenter {

    public View view;
    public BadgeListUseCase fetchUseCase;
    public DeviceActivationTask deleteUseCase;

    public BadgeDeletionOtherDevicePresenter(
            View view,
            BadgeListUseCase fetchUseCase,
            DeviceActivationTask deleteUseCase) {
        super(view, fetchUseCase, deleteUseCase);
        this.view = view;
        this.fetchUseCase = fetchUseCase;
        this.deleteUseCase = deleteUseCase;
    }

    @Override
    public void onLoad() {
        // The first load reads the list without forcing a server fetch, through reloadDevices.
        reloadDevices();
    }

    public void reloadDevices() {
        loadDevices(false);
    }

    /**
     * Pull-to-refresh path: the spinner is switched on here and switched off again in showDevices
     * once the server result arrives.
     */
    public void refresh() {
        ((BadgeDeletionOtherDeviceFragment) view).swipeRefreshLayout.setRefreshing(true);
        loadDevices(true);
    }

    /**
     * The id and uuid are stored on the shared deletion task just before it runs, and each call
     * creates a fresh DeleteCallback for its result.
     */
    public void deleteDevice(int deviceId, String deviceUuid) {
        hideProgressView();
        deleteUseCase.setParams(deviceId, deviceUuid);
        DeleteCallback observer = new DeleteCallback();
        deleteUseCase.execute(observer);
    }

    public final void loadDevices(boolean fetchFromServer) {
        // The current device id is read from the fragment on every load, so the use case always
        // gets the fragment's present value rather than one cached at construction.
        fetchUseCase.currentDeviceId = ((BadgeDeletionOtherDeviceFragment) view).getCurrentDeviceId();
        fetchUseCase.fetchFromServer = fetchFromServer;
        ListCallback observer = new ListCallback();
        fetchUseCase.execute(observer);
    }

    public final void showDevices(List<ConfigValue> devices) {
        if (devices.size() == 0) {
            // Nothing left to delete: leave the screen
            ((BadgeDeletionOtherDeviceFragment) view).getActivity().finish();
        } else {
            BadgeDeletionOtherDeviceFragment fragment = (BadgeDeletionOtherDeviceFragment) view;
            // The adapter receives the whole new list, replacing the rows it showed before.
            fragment.adapter.setItems(devices);
            int size = devices.size();
            fragment.contentView.setVisibility(size > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            fragment.emptyView.setVisibility(size > 0 ? android.view.View.GONE : android.view.View.VISIBLE);
            // Any selection is cleared after each list update. openProvisionCodeVerification reads
            // selectedBadge, so a badge must be selected again after the latest load before that
            // path runs.
            fragment.selectedBadge = null;
            // The activity can be null when the fragment is detached, so the options menu is only
            // rebuilt while an activity exists.
            if (fragment.getActivity() != null) {
                fragment.getActivity().invalidateOptionsMenu();
            }
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.loadingView.setVisibility(android.view.View.GONE);
        }
    }

    public class ListCallback extends SingleCallback {
        @Override
        public void onSuccess(Object value) {
            // The use case's result is cast unchecked to a list of ConfigValue, so it must deliver
            // that type.
            List<ConfigValue> list = (List<ConfigValue>) value;
            showDevices(list);
            BadgeDeletionOtherDevicePresenter.this.showProgressView();
        }

        public ListCallback() {
            super();
        }
    }

    public class DeleteCallback extends ErrorOnlyCallback {
        @Override
        public void onComplete() {
            BadgeDeletionOtherDeviceFragment fragment = (BadgeDeletionOtherDeviceFragment) view;
            Toast.makeText(fragment.getActivity(), fragment.getString(StringIds.toast_badge_deletion_successful),
                    Toast.LENGTH_SHORT).show();
            BadgeDeletionOtherDevicePresenter.this.showProgressView();
            // After a successful delete, the list is loaded again the same way as on first load;
            // if it comes back empty, showDevices finishes the screen.
            BadgeDeletionOtherDevicePresenter.this.reloadDevices();
        }

        @Override
        public void showError(ErrorCodeException cause) {
            // These error codes require the provision code to be verified first
            switch (cause.code) {
                case 684:
                case 10007:
                    openProvisionCodeVerification(BadgeDeletionOtherDevicePresenter.this);
                    break;
                default:
                    BadgeDeletionOtherDevicePresenter.this.showProgressView();
                    BadgeDeletionOtherDevicePresenter.this.onError(cause);
            }
            BadgeDeletionOtherDevicePresenter.this.showProgressView();
        }
    }

    /**
     * Builds the verification intent from the selected badge's badgeId, cast to BadgeMiniModel,
     * and the fragment's current device id. The result returns to the fragment with request code
     * 2.
     */
    public static void openProvisionCodeVerification(BadgeDeletionOtherDevicePresenter presenter) {
        BadgeDeletionOtherDeviceFragment fragment =
                (BadgeDeletionOtherDeviceFragment) presenter.view;

        Intent intent = ProvisionCodeVerificationActivity.newIntent(fragment.getActivity(),
                ((BadgeMiniModel) fragment.selectedBadge).badgeId, fragment.getCurrentDeviceId());
        int requestCode = 2;
        fragment.startActivityForResult(intent, requestCode, null);
    }

    /**
     * Marker type for the view this presenter drives; it adds no methods to PresenterView.
     */
    public interface View extends PresenterView {}

    /**
     * The view as BadgeDeletionOtherDeviceFragment implements it.
     */
    public interface View2 extends View {}
}
