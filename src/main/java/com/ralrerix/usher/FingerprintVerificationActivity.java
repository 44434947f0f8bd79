/*
 * Runs a fingerprint check for one badge and reports the outcome to the calling activity as a
 * result code. createIntent packs a passcode-optional flag and a badge id, and onInit reads them
 * back from the intent or from the saved-state bundle. initDependencies builds the presenter from
 * app-component providers, with this activity as its FingerprintView. The show, delay and finish
 * methods are the view side handed to that presenter. The verified flag set in showSuccess decides
 * what Back reports, and the passcode route runs as a sub-activity whose result is passed straight
 * back to the caller.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.usher.di.AppComponent;
import app.usher.BadgeStore;
import app.usher.PageLoader;
import app.usher.FingerprintActivityProvider;
import app.usher.core.FingerprintSource;
import app.usher.IntervalTimerSource;
import app.usher.ReadinessViewModel;
import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;
import app.usher.UpdateObserver;
import app.base.ui.BaseInjectedActivity;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.ralrerix.usher.feature.passcode.PasscodeValidationActivity;

import dagger.internal.Preconditions;

public class FingerprintVerificationActivity extends BaseInjectedActivity implements FingerprintVerificationPresenter.FingerprintView {
    /**
     * The same two keys name the intent extras and the saved-state entries, so both branches of
     * onInit read identical names.
     */
    private static final String KEY_PASSCODE_OPTIONAL = "extra_passcode_optional";
    private static final String KEY_BADGE = "extra_badge_id";
    /**
     * Request code for the passcode sub-activity; onActivityResult matches it to tell that result
     * apart from any other.
     */
    private static final int COMPLETE_AUTH_REQUEST = 1;
    public FingerprintVerificationPresenter presenter;

    public ImageView iconView;
    public TextView statusView;
    public Button negativeButton;
    public Button positiveButton;

    public boolean passcodeOptional;
    public int badgeId;
    /**
     * Set only in showSuccess and never cleared, so after a success Back reports RESULT_OK instead
     * of cancelling.
     */
    public boolean verified;

    /**
     * Callers should start the returned intent for a result, since every exit path calls setResult
     * before finishing.
     */
    public static Intent createIntent(Activity context, boolean passcodeOptional, int badgeId) {
        final Intent intent = new Intent(context, FingerprintVerificationActivity.class);
        intent.putExtra(KEY_PASSCODE_OPTIONAL, passcodeOptional);
        intent.putExtra(KEY_BADGE, badgeId);
        return intent;
    }

    @Override
    public void initViews() {
        iconView = (ImageView) findViewById(ViewIds.iv_fingerprint_icon);
        statusView = (TextView) findViewById(ViewIds.tv_fingerprint_status);
        negativeButton = (Button) findViewById(ViewIds.btn_negative);
        positiveButton = (Button) findViewById(ViewIds.btn_positive);

        // The negative button cancels, and the positive button leaves fingerprint for the passcode
        // flow.
        negativeButton.setOnClickListener(this::onNegativeClicked);
        positiveButton.setOnClickListener(v -> openPasscode());
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_fingerprint_verification;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    public void onNegativeClicked(View v) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void initDependencies() {
        // The wrapper around this activity is what FingerprintActivityProvider turns into the view
        // given to the presenter.
        FingerprintVerificationActivity.ActivityRef module = new FingerprintVerificationActivity.ActivityRef(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        // Fails fast when the application component has not been set, so the Usher singleton must
        // be initialised before this screen is created.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(module, FingerprintVerificationActivity.ActivityRef.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        // DoubleCheck caches what the provider returns, but the provider here is new on each call,
        // so get() builds the view once for this presenter.
        FingerprintVerificationPresenter.FingerprintView view = (FingerprintVerificationPresenter.FingerprintView) dagger.internal.DoubleCheck.provider(new FingerprintActivityProvider(module)).get();
        IntervalTimerSource timerSource = appComponent.intervalTimerSource();
        Preconditions.checkNotNull(timerSource, "Cannot return null from a non-@Nullable component method");
        AppComponent component = appComponent;
        TaskExecutor executor = component.taskExecutorProvider.get();
        SchedulerHolder scheduler = component.resultSchedulerProvider.get();
        FingerprintSource fingerprintSource = component.fingerprintSourceProvider.get();
        // The status request and the verify request below each fetch their own executor, scheduler
        // and fingerprint source; whether these are shared instances depends on how the component
        // providers are scoped.
        UpdateObserver statusRequest = new UpdateObserver(executor, scheduler, fingerprintSource);
        Preconditions.checkNotNull(statusRequest, "Cannot return null from a non-@Nullable component method");
        AppComponent verifyComponent = appComponent;
        TaskExecutor verifyExecutor = verifyComponent.taskExecutorProvider.get();
        SchedulerHolder verifyScheduler = verifyComponent.resultSchedulerProvider.get();
        FingerprintSource verifyFingerprintSource = verifyComponent.fingerprintSourceProvider.get();
        PageLoader badgeStore = verifyComponent.pageLoader();
        // Unlike the status request, the verify request also takes the component's PageLoader.
        ReadinessViewModel verifyRequest = new ReadinessViewModel(verifyExecutor, verifyScheduler, verifyFingerprintSource, badgeStore);
        Preconditions.checkNotNull(verifyRequest, "Cannot return null from a non-@Nullable component method");
        // Built last because it needs the view, the timer source and both requests.
        presenter = new FingerprintVerificationPresenter(view, timerSource, statusRequest, verifyRequest);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // A fresh launch reads the intent, and a recreated activity reads what onSaveInstanceState
        // stored; a missing badge id comes back as Integer.MIN_VALUE and a missing flag as false.
        if (savedInstanceState == null) {
            final Intent intent = getIntent();
            passcodeOptional = intent.getBooleanExtra(KEY_PASSCODE_OPTIONAL, false);
            badgeId = intent.getIntExtra(KEY_BADGE, Integer.MIN_VALUE);
        } else {
            passcodeOptional = savedInstanceState.getBoolean(KEY_PASSCODE_OPTIONAL, false);
            badgeId = savedInstanceState.getInt(KEY_BADGE, Integer.MIN_VALUE);
        }

        // The passcode button appears only when passcode is optional, so otherwise the user can
        // only verify or cancel.
        positiveButton.setVisibility(passcodeOptional ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_PASSCODE_OPTIONAL, passcodeOptional);
        outState.putInt(KEY_BADGE, badgeId);
    }

    @Override
    public FingerprintVerificationPresenter getComponent() {
        return presenter;
    }

    @Override
    public int getBadgeId() {
        return badgeId;
    }

    @Override
    public void showTouchPrompt() {
        iconView.setImageResource(DrawableRes.icon_fingerprint);
        iconView.setImageTintList(ColorStateList.valueOf(getResources().getColor(ColorRes.color_primary)));

        iconView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setTextColor(getResources().getColor(ColorRes.very_dark_gray_transparent));
        statusView.setText(StringIds.touch_sensor);
        // Moving accessibility focus makes a screen reader announce the new status text.
        statusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    @Override
    public void showError(String errorMsg) {
        iconView.setImageResource(DrawableRes.icon_alert_fingerprint);
        iconView.setImageTintList(ColorStateList.valueOf(getResources().getColor(ColorRes.red)));

        statusView.setText(errorMsg);
        statusView.setTextColor(getResources().getColor(ColorRes.red));
        statusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    @Override
    public void showSuccess() {
        // Recorded before the UI changes so that Back already reports success while the success
        // state is on screen.
        verified = true;

        iconView.setImageResource(DrawableRes.icon_fingerprint);
        iconView.setImageTintList(ColorStateList.valueOf(getResources().getColor(ColorRes.success_green)));

        statusView.setText(getString(StringIds.fingerprint_success));
        statusView.setTextColor(getResources().getColor(ColorRes.success_green));
        statusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

        // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not shift on
        // success.
        negativeButton.setVisibility(View.INVISIBLE);
        positiveButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideProgress() {
        // After this call a touch outside the window no longer finishes the activity.
        setFinishOnTouchOutside(false);
    }

    @Override
    public int getErrorDelay() {
        // Fixed values handed to whatever reads them through the view interface: error 1600,
        // success 1300, locked 2400.
        return 1600;
    }

    @Override
    public int getSuccessDelay() {
        return 1300;
    }

    @Override
    public int getLockedDelay() {
        return 2400;
    }

    @Override
    public void openPasscode() {
        // The badge id goes with the request, and the reply arrives in onActivityResult under
        // COMPLETE_AUTH_REQUEST.
        final Intent intent = PasscodeValidationActivity.createIntent(this, 2, badgeId);
        startActivityForResult(intent, COMPLETE_AUTH_REQUEST);
    }

    @Override
    public void finishWithSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void finishWithCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case COMPLETE_AUTH_REQUEST:
                // Passes the passcode screen's code and data through unchanged; RESULT_OK there
                // becomes RESULT_OK for this activity's caller, and the fingerprint screen closes
                // either way.
                setResult(resultCode, data);
                finish();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A finished verification turns Back into success, and any other state turns it into a
        // cancel.
        if (verified) {
            finishWithSuccess();
            return;
        }

        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Holds this activity so the provider can hand it out as the presenter's view.
     */
    public static class ActivityRef {
        public final FingerprintVerificationActivity activity;

        public ActivityRef(FingerprintVerificationActivity activity) {
            this.activity = activity;
        }
    }
}
