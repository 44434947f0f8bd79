/*
 * Adapts a MaterialDialog button callback to the upload-photo view, so that a click reaches the
 * view's crop-screen start.
 */
package app.usher;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrerix.usher.UploadProfilePhotoPresenter;

/**
 * The photo instruction dialog's positive button: opens the crop screen.
 */
public final class ProfilePhotoListener implements MaterialDialog.SingleButtonCallback {
    private final UploadProfilePhotoPresenter.UploadProfilePhotoView view;

    public ProfilePhotoListener(UploadProfilePhotoPresenter.UploadProfilePhotoView view) {
        this.view = view;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Neither dialog nor which is checked, so any button this callback is registered on starts
        // cropping.
        view.startCropActivity();
    }
}
