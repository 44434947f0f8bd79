/*
 * Drives the verification-code step of device provisioning. On load it fetches the enrollment
 * state for the fragment's enroll id and shows it as a hint. Resend and submit actions each pick
 * one of two request tasks from their arguments, and that task is configured through its public
 * fields before execute. All callbacks cast the view to DeviceProvisionVerifyCodeFragment, so the
 * view given to the constructor must be that fragment. A rejected code is shown inline, other
 * errors go to the base handleError, and success calls the fragment host's onVerified.
 */
package com.ralrerix.usher;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import app.usher.CompletableUseCase;
import app.usher.DeviceProvisionVerifyCodeFragment;
import app.usher.DeviceSyncTask;
import app.usher.EnrollmentState;
import app.usher.ErrorCodeException;
import app.usher.FavoriteSyncTask;
import app.usher.Pair2;
import app.usher.RefreshServerTask;
import app.usher.RevokeAccessTask;
import app.usher.ScanResultLoader;
import app.resources.StringIds;

public class DeviceProvisionVerifyCodePresenter extends BasePresenter {
    public final DeviceProvisionVerifyCodeView view;
    public final FavoriteSyncTask provisionRequest;
    public final RefreshServerTask codeRequest;
    public final ScanResultLoader loader;
    public final RevokeAccessTask passcodeRequest;
    public final DeviceSyncTask deviceRequest;

    /**
     * The loader is handed to the base class as well as stored here, while the other four tasks
     * are disposed only in destroy below.
     */
    public DeviceProvisionVerifyCodePresenter(DeviceProvisionVerifyCodeView view, FavoriteSyncTask provisionRequest, RefreshServerTask codeRequest, ScanResultLoader loader, RevokeAccessTask passcodeRequest, DeviceSyncTask deviceRequest) {
        super(view, loader);
        this.view = view;
        this.provisionRequest = provisionRequest;
        this.codeRequest = codeRequest;
        this.loader = loader;
        this.passcodeRequest = passcodeRequest;
        this.deviceRequest = deviceRequest;
    }

    @Override
    public void onLoad() {
        // pageIndex must be set before execute, because the loader reads it when it runs.
        loader.pageIndex = ((DeviceProvisionVerifyCodeFragment) view).getEnrollId();
        loader.execute(new ProvisionResultCallback());
    }

    /**
     * isDevice picks the task: true configures passcodeRequest through orgId, and false configures
     * deviceRequest through deviceId. For example, requestCode(7, true) sets passcodeRequest.orgId
     * to 7 and runs that task.
     */
    public void requestCode(int id, boolean isDevice) {
        final CompletableUseCase request;
        if (isDevice) {
            passcodeRequest.orgId = id;
            request = passcodeRequest;
        } else {
            deviceRequest.deviceId = id;
            request = deviceRequest;
        }
        request.execute(new ResendCodeCallback());
    }

    /**
     * A null label selects provisionRequest and stores the code as favoriteName. A non-null label
     * selects codeRequest, which receives id, label and code as serverId, serverName and
     * serverUuid. For example, submitCode(3, null, "1234") sets favoriteId 3 and favoriteName
     * "1234".
     */
    public void submitCode(int id, String label, String code) {
        if (label == null) {
            provisionRequest.favoriteId = id;
            provisionRequest.favoriteName = code;
            provisionRequest.execute(new VerifyCodeErrorCallback());
        } else {
            codeRequest.serverId = id;
            codeRequest.serverName = label;
            codeRequest.serverUuid = code;
            codeRequest.execute(new VerifyCodeErrorCallback());
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the four request tasks are disposed; the loader is
        // left to the base class.
        super.destroy();
        provisionRequest.dispose();
        codeRequest.dispose();
        deviceRequest.dispose();
        passcodeRequest.dispose();
    }

    /**
     * Used only by requestCode; on completion it shows a short toast, using the fragment's
     * context.
     */
    public class ResendCodeCallback extends ErrorOnlyCallback {
        @Override
        public void onComplete() {
            showProgressView();
            Toast.makeText(((DeviceProvisionVerifyCodeFragment) view).getContext(), StringIds.toast_verification_code, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showProgress() {
            hideProgressView();
        }
    }

    public class ProvisionResultCallback extends SingleCallback {
        @Override
        public void onSuccess(Object pair) {
            // The loader must emit a Pair2 holding an EnrollmentState first and a String second;
            // any other shape fails these casts with ClassCastException.
            final Pair2 result = (Pair2) pair;
            ((DeviceProvisionVerifyCodeFragment) view).showHint((EnrollmentState) result.first, (String) result.second);
        }
    }

    /**
     * Shared by both branches of submitCode, so a provision submit and a server-code submit finish
     * in the same way.
     */
    public class VerifyCodeErrorCallback extends ErrorOnlyCallback {
        @Override
        public void showError(ErrorCodeException e) {
            showProgressView();
            // A true result means the rejection is already shown inline, so the generic error
            // handling is skipped.
            if (!handleInvalidCode(e)) {
                showProgressView();
                DeviceProvisionVerifyCodePresenter.this.handleError(e);
            }
        }

        @Override
        public void onComplete() {
            DeviceProvisionVerifyCodeFragment.hostOf((DeviceProvisionVerifyCodeFragment) view).onVerified();
            showProgressView();
        }

        @Override
        public void showProgress() {
            hideProgressView();
        }
    }

    /**
     * Returns false for anything that is not an ErrorCodeException with code 684, which leaves the
     * error to the caller. It returns true only after it has updated the fragment's input and
     * error label.
     */
    public final boolean handleInvalidCode(Throwable t) {
        if (!(t instanceof ErrorCodeException)) {
            return false;
        }

        ErrorCodeException ce = (ErrorCodeException) t;
        // 684: the entered verification code was rejected
        if (ce.code != 684) {
            return false;
        }

        DeviceProvisionVerifyCodeFragment fragment = (DeviceProvisionVerifyCodeFragment) view;
        // Clearing the input makes the user type a new code instead of editing the rejected one.
        fragment.codeInput.setText("");

        fragment.errorMessage.setText(StringIds.invalid_code_msg);
        fragment.errorMessage.setVisibility(View.VISIBLE);
        // Accessibility focus moves to the message so that a screen reader announces the
        // rejection.
        fragment.errorMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        return true;
    }

    public interface DeviceProvisionVerifyCodeView extends PresenterView {
    }
}
