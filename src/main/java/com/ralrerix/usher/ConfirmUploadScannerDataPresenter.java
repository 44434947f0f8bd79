/*
 * Passes the user's upload consent to the permission upload task through its permissionRequired
 * field and runs the task. Completion does nothing, and errors take the shared path that calls
 * showProgress and then shows the error.
 */
package com.ralrerix.usher;

import app.usher.PermissionUploadTask;

public class ConfirmUploadScannerDataPresenter extends BasePresenter {
    public final PermissionUploadTask useCase;

    public ConfirmUploadScannerDataPresenter(
            ConfirmUploadView view,
            PermissionUploadTask useCase) {
        super(view, useCase);
        this.useCase = useCase;
    }

    public void setUploadConsent(boolean consent) {
        // The consent must be set before execute, because the task reads it only from this field.
        useCase.permissionRequired = consent;
        useCase.execute(new UploadCallback());
    }

    public class UploadCallback extends ErrorOnlyCallback {

        @Override
        public void onComplete() {

        }

    }

    public interface ConfirmUploadView extends PresenterView {
    }
}
