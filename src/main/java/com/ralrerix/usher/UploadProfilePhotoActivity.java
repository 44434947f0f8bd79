/*
 * Lets the user pick, crop and upload a profile photo for one badge. The badge id comes from the
 * launching intent and is kept across recreation. initDependencies builds the presenter from the
 * app component that Usher.init creates. The crop activity started by startCropActivity returns
 * its result to onActivityResult, which hands the cropped file path to the presenter for upload.
 * The activity ends with RESULT_OK after onUploadSuccess and with RESULT_CANCELED when the crop
 * fails or is cancelled.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evernote.android.state.State;
import com.ralrerix.usher.feature.action.consumer.UsherLoadingDialogFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.dialogs.StyledDialog;
import dagger.internal.Preconditions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import app.usher.ActionMarker;
import app.usher.di.AppComponent;
import app.usher.ProfileImageDeleteTask;
import app.usher.ProfilePhotoListener;
import app.usher.ProfileRepository;
import app.usher.SchedulerHolder;
import app.usher.SyncedKeyLoader;
import app.usher.TaskExecutor;
import app.usher.UploadProfilePhotoActivityProvider;
import app.usher.util.AvatarLoader;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.presenter.ErrorPresenter;
import app.base.ui.BaseInjectedActivity;
import dagger.internal.DoubleCheck;

import java.io.File;

/**
 * Upload a new user profile photo.
 */
public class UploadProfilePhotoActivity extends BaseInjectedActivity implements UploadProfilePhotoPresenter.UploadProfilePhotoView, ErrorPresenter.Listener {

    /**
     * This code is used both to launch the crop activity and to filter onActivityResult; results
     * for any other request code are ignored there.
     */
    private static final int REQUEST_CODE_CROP_PHOTO = 203;

    /**
     * badgeId is read from the extra_badge_id extra on first creation, defaulting to
     * Integer.MIN_VALUE when the extra is absent. After that the generated StateSaver restores it,
     * and the presenter reads it through getBadgeId at upload time.
     */
    @State
    public int badgeId;
    public UploadProfilePhotoPresenter presenter;

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Unlike the dialog's cancel button, this sets RESULT_CANCELED explicitly before finishing.
     */
    public final void finishWithFailure() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Wires the presenter by hand from the app component. It throws NullPointerException if
     * Usher.init has not yet given the singleton a component, and Dagger's checkBuilderRequirement
     * throws IllegalStateException for a null module or component.
     */
    @Override
    public void initDependencies() {
        ActivityModule module = new ActivityModule(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(module, ActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        UploadProfilePhotoPresenter.UploadProfilePhotoView view =
                (UploadProfilePhotoPresenter.UploadProfilePhotoView) DoubleCheck.provider(new UploadProfilePhotoActivityProvider(module)).get();
        AppComponent component = (AppComponent) appComponent;
        ProfileRepository profileRepository = component.profileRepositoryProvider.get();
        TaskExecutor taskExecutor = component.taskExecutorProvider.get();
        SchedulerHolder schedulerHolder = component.schedulerHolderProvider.get();
        SyncedKeyLoader syncedKeyLoader = component.syncedKeyLoaderProvider.get();
        ActionMarker actionMarker = component.actionMarker();
        // A new delete task is built on every call from the component's shared providers, and it
        // becomes the presenter's model.
        ProfileImageDeleteTask task = new ProfileImageDeleteTask(profileRepository, taskExecutor, schedulerHolder, syncedKeyLoader, actionMarker);
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable component method");
        presenter = new UploadProfilePhotoPresenter(view, task);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Runs only on first creation; on recreation, badgeId comes back from saved state and the
        // fragment manager restores its fragments, so neither step is repeated.
        if (savedInstanceState == null) {
            badgeId = getIntent().getIntExtra("extra_badge_id", Integer.MIN_VALUE);
           this.replaceFragment(ViewIds.fragment_container, new UsherLoadingDialogFragment());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the error presenter call onDismissed, which finishes the activity.
        getErrorPresenter().listener = this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CROP_PHOTO) {
            CropImageView.CropResult result = null;

            if (data != null) {
                result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }

            // On success, the cropped image's URI path becomes an absolute file path that is
            // uploaded through the presenter, which pairs it with badgeId.
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri = result.getUri();
                getComponent().uploadPhoto(new File(imageUri.getPath()).getAbsolutePath());
            } else if (resultCode == 204) {
                Exception error = result.getError();
                String errorMessage = (error != null) ? error.getMessage() : null;
                if (!TextUtils.isEmpty(errorMessage)) {
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                }
                finishWithFailure();
            } else {
                finishWithFailure();
            }
        }
    }

    /**
     * Neither a back press nor a touch outside dismisses the dialog, so only its two buttons end
     * it; the negative button finishes without setting a result.
     */
    @Override
    public void showPhotoChoiceDialog() {
        Drawable logo = AvatarLoader.loadDrawable(this, DrawableRes.icon_alert_photo_upload);
        StyledDialog.Builder builder = new StyledDialog.Builder(this);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.icon = logo;
        builder.limitIconSize = true;
        builder.title(StringIds.official_photo);
        builder.content(StringIds.photo_instruction);
        builder.positiveText(StringIds.change);
        builder.positiveColor(getResources().getColor(ColorRes.color_primary));
        builder.onPositive = new ProfilePhotoListener(this);
        builder.negativeText(StringIds.cancel);
        builder.negativeColor(getResources().getColor(ColorRes.color_primary));
        builder.onNegative = (dialog, which) -> finish();
        builder.show();
    }

    /**
     * Fixed at true, so the presenter's onLoad always shows the choice dialog instead of going
     * straight to cropping.
     */
    @Override
    public boolean shouldShowInstructions() {
        return true;
    }

    @Override
    public void startCropActivity() {
        // Options: guidelines on, a fixed 1:1 aspect ratio and a requested 400 by 400 output;
        // validate runs before the options are parceled.
        CropImageView.Guidelines options = CropImageView.Guidelines.ON;
        CropImageOptions mOptions = new CropImageOptions();
        mOptions.guidelines = options;
        mOptions.activityTitle = getString(StringIds.profile_photo);
        mOptions.showCropOverlay = true;
        mOptions.showProgressBar = true;
        mOptions.outputRequestWidth = 400;
        mOptions.outputRequestHeight = 400;
        mOptions.aspectRatioX = 1;
        mOptions.aspectRatioY = 1;
        mOptions.fixAspectRatio = true;
        mOptions.validate();
        mOptions.validate();

        CropImageOptions cropImageOptions = mOptions;

        Uri uri = null;
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        // The source URI and the options are nested together in one bundle under
        // CROP_IMAGE_EXTRA_BUNDLE, and the source entry here is null.
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    /**
     * The extra key must match the one onInit reads.
     */
    public static Intent createIntent(Context context, int badgeId) {
        Intent intent = new Intent(context, UploadProfilePhotoActivity.class);
        intent.putExtra("extra_badge_id", badgeId);
        return intent;
    }

    /**
     * Called from the presenter's FinishCallback when the upload task completes.
     */
    @Override
    public void onUploadSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * onActivityResult uploads through this presenter, so initDependencies must have run before a
     * crop result arrives.
     */
    @Override
    public UploadProfilePhotoPresenter getComponent() {
        return presenter;
    }

    @Override
    public int getBadgeId() {
        return badgeId;
    }

    @Override
    public void onDismissed() {
        finish();
    }

    /**
     * Carries the activity to UploadProfilePhotoActivityProvider inside initDependencies.
     */
    public static class ActivityModule {
        public final UploadProfilePhotoActivity activity;

        public ActivityModule(UploadProfilePhotoActivity activitity) {
            this.activity = activitity;
        }
    }
}
