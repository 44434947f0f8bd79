package com.ralrerix.usher;

import app.usher.ProfileImageDeleteTask;

/**
 * This class is responsible for coordinating between the model and the view.
 */
public class UploadProfilePhotoPresenter extends BasePresenter {

    public final UploadProfilePhotoView view;
    public final ProfileImageDeleteTask model;

    public UploadProfilePhotoPresenter(UploadProfilePhotoView view, ProfileImageDeleteTask model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void onLoad() {
        if (view.shouldShowInstructions()) {
            view.showPhotoChoiceDialog();
        } else {
            view.startCropActivity();
        }
    }

    public void uploadPhoto(String filePath) {
        // The badge id and file path are set on the task before the callback is attached.
        model.setImageParams(view.getBadgeId(), filePath);
        model.attach(new FinishCallback());
    }

    /**
     * The view driven by this presenter.
     */
    public interface UploadProfilePhotoView extends PresenterView {

        void showPhotoChoiceDialog();

        boolean shouldShowInstructions();

        void startCropActivity();

        void onUploadSuccess();

        int getBadgeId();
    }

    /**
     * Notifies the view once the photo has been uploaded.
     */
    public class FinishCallback extends ErrorOnlyCallback {
        @Override
        public void onComplete() {
            view.onUploadSuccess();
        }
    }
}
