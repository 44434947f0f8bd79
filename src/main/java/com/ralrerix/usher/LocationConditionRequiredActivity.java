/*
 * Runs a dialog-style activity that checks Google Play Services, the fine location permission and
 * the device location setting, then finishes with RESULT_OK or RESULT_CANCELED for its caller. The
 * badge condition type arrives through createIntent, and @State keeps it and the Play Services
 * flag across recreation. initDependencies builds a LocationConditionPresenter from the app
 * component, and button clicks are forwarded to it. The LocationView methods here change the
 * dialog text, request the permission or open a settings screen. Request code 1 covers the
 * app-details settings screen and the Play Services error dialog, and code 3 covers the location
 * source settings; onActivityResult continues from each.
 */
package com.ralrerix.usher;

import android.Manifest.permission;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evernote.android.state.State;

import app.usher.core.ActivityModuleViewProvider;
import app.usher.di.AppComponent;
import app.usher.Callback4;
import app.usher.LocationProvider;
import app.usher.core.LocationPermissionUseCase;
import app.usher.LocationSettingsUseCase;
import app.usher.core.ObserveScheduler;
import app.usher.core.SubscribeScheduler;
import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;
import app.base.ui.BaseInjectedActivity;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import dagger.internal.Preconditions;

import io.reactivex.functions.Consumer;

/**
 * Dialog activity that checks Google Play Services, the location permission and the
 * location settings for a badge condition.
 */

public class LocationConditionRequiredActivity extends BaseInjectedActivity implements LocationConditionPresenter.LocationView {

  // Instance Members
  @State public int badgeConditionType;
  /**
   * Set by showLocationPrompt from the Play Services check and reported by
   * shouldRequestPermission.
   */
  @State public boolean googlePlayServiceAvailability;

  // Presenter
  public LocationConditionPresenter presenter;

  // Views
  public ImageView iconView;
  public TextView titleView;
  public TextView contentView;
  public Button positiveButton;
  public Button negativeButton;

  // Permissions
  public com.tbruyelle.rxpermissions2.RxPermissions permissionHelper;
  /**
   * The pending permission request; it is disposed before a new request starts and in onDestroy,
   * so no result is handled after the activity is gone.
   */
  public io.reactivex.disposables.Disposable permissionSubscription;

  @Override
  public int getLayoutResId() {
    return LayoutRes.activity_dialog_with_title;
  }

  @Override
  public void initViews() {
    iconView = (ImageView) findViewById(ViewIds.iv_icon);
    titleView = (TextView) findViewById(ViewIds.tv_title);
    contentView = (TextView) findViewById(ViewIds.tv_content);
    positiveButton = (Button) findViewById(ViewIds.btn_positive);
    // The positive button does not act by itself; it hands the condition type to the presenter.
    positiveButton.setOnClickListener(this::onPositiveClicked);
    negativeButton = (Button) findViewById(ViewIds.btn_negative);
    // Finishes without setResult, so the caller receives RESULT_CANCELED, the same answer as
    // finishWithResult(false).
    negativeButton.setOnClickListener(this::onNegativeClicked);
  }

  @Override
  public boolean hasToolbar() {
    return false;
  }

  @Override
  public boolean isCancelable() {
    return false;
  }

  @Override
  public void onInit(Bundle savedInstanceState) {
    // On recreation badgeConditionType is restored by @State, so the intent is read and validated
    // only on first creation.
    if (savedInstanceState == null) {
      // 100 marks a missing condition type.
      badgeConditionType = getIntent().getIntExtra("extra_badge_condition_type", 100);
      if (badgeConditionType == 100) {
        throw new RuntimeException("Invalid Badge Condition Type");
      }
    }
    // Created on every init, including after recreation, because permissionHelper is not a @State
    // field.
    permissionHelper = new com.tbruyelle.rxpermissions2.RxPermissions(this);
  }

  @Override
  public void initDependencies() {
    ActivityModule module = new ActivityModule(this);
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    // Fails fast when the singleton holds no component yet.
    if (appComponent == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(module, ActivityModule.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    // The view comes from a provider over the module, which wraps this activity.
    LocationConditionPresenter.LocationView view =
        (LocationConditionPresenter.LocationView) dagger.internal.DoubleCheck.provider(new ActivityModuleViewProvider(module)).get();
    Callback4 dataSource = appComponent.getHttpClient();
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
    TaskExecutor subscribeScheduler = appComponent.subscribeScheduler();
    Preconditions.checkNotNull(subscribeScheduler, "Cannot return null from a non-@Nullable component method");
    SchedulerHolder observeScheduler = appComponent.observeScheduler();
    Preconditions.checkNotNull(observeScheduler, "Cannot return null from a non-@Nullable component method");
    LocationProvider errorHandler = appComponent.getLocationProvider();
    Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
    // Both use cases are built from the same four component getters, each fetched and null-checked
    // separately.
    LocationSettingsUseCase settingsUseCase =
        new LocationSettingsUseCase(dataSource, subscribeScheduler, observeScheduler, errorHandler);
    Callback4 dataSource1 = appComponent.getHttpClient();
    Preconditions.checkNotNull(dataSource1, "Cannot return null from a non-@Nullable component method");
    TaskExecutor subscribeScheduler1 = appComponent.subscribeScheduler();
    Preconditions.checkNotNull(subscribeScheduler1, "Cannot return null from a non-@Nullable component method");
    SchedulerHolder observeScheduler1 = appComponent.observeScheduler();
    Preconditions.checkNotNull(observeScheduler1, "Cannot return null from a non-@Nullable component method");
    LocationProvider errorHandler1 = appComponent.getLocationProvider();
    Preconditions.checkNotNull(errorHandler1, "Cannot return null from a non-@Nullable component method");
    LocationPermissionUseCase permissionUseCase =
        new LocationPermissionUseCase(dataSource1, subscribeScheduler1, observeScheduler1, errorHandler1);
    // The presenter needs both use cases; it is rebuilt whenever dependencies are initialised.
    presenter = new LocationConditionPresenter(view, settingsUseCase, permissionUseCase);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // The resultCode is not consulted; the permission state is read again, so a grant made on
      // the settings screen still continues the flow.
      case 1:
        if (hasLocationPermission()) {
          onPermissionGranted();
        } else {
          denyAndFinish();
        }
        break;
      // Coming back from the location settings, the answer is simply whether a provider is now on.
      case 3:
        finishWithResult(isLocationEnabled(this));
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void onDestroy() {
    if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
      permissionSubscription.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void hideProgress() {
    // Only stops a touch outside the dialog from finishing the activity.
    setFinishOnTouchOutside(false);
  }

  @Override
  public void showPermissionRationale() {
    // Switches the dialog to the permission-request text, with deny and allow labels.
    iconView.setImageResource(DrawableRes.icon_alert_location);
    titleView.setText(StringIds.dialog_title_location_permission);
    contentView.setText(StringIds.dialog_content_location_permission);
    negativeButton.setText(StringIds.deny);
    positiveButton.setText(StringIds.allow);
  }

  @Override
  public void openLocationSettings() {
    // Only the dialog text changes; no settings screen is opened here.
    iconView.setImageResource(DrawableRes.icon_alert_location);
    titleView.setText(StringIds.dialog_title_location_services);
    contentView.setText(StringIds.dialog_content_location_services);
    negativeButton.setText(StringIds.cancel);
    positiveButton.setText(StringIds.turn_on);
  }

  @Override
  public boolean shouldRequestPermission() {
    return googlePlayServiceAvailability;
  }

  @Override
  public void showPermissionPrompt() {
    if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
      permissionSubscription.dispose();
    }

    // requestEach emits one Permission per requested permission; with a single permission,
    // handlePermissionResult runs once per request.
    permissionSubscription = permissionHelper.requestEach(permission.ACCESS_FINE_LOCATION).subscribe(this::handlePermissionResult);
  }

  @Override
  public void showLocationPrompt() {
    GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    int status = googleAPI.isGooglePlayServicesAvailable(this);
    // 0 is ConnectionResult.SUCCESS, so any other status marks Play Services as unavailable.
    googlePlayServiceAvailability = status == 0;

    // Check whether Google Play Services is available and show its error dialog when the
    // error allows it.
    if (!googlePlayServiceAvailability && GooglePlayServicesUtilLight.isUserRecoverableError(status)) {
      // The dialog's request code is 1, so returning from it goes through the permission branch of
      // onActivityResult.
      googleAPI.getErrorDialog(this, status, /* requestCode= */ 1,
          (DialogInterface.OnCancelListener) null).show();
    }
    // The presenter is told in either case, with the badge condition type as the request code.
    getComponent().onPermissionResult(getRequestCode());
  }

  public final void handlePermissionResult(com.tbruyelle.rxpermissions2.Permission result) {
    // There are three outcomes: granted continues to the settings check; a denial that may still
    // be asked again finishes with false; a denial without that flag, as after don't-ask-again,
    // opens the app details screen.
    if (result.granted) {
      getComponent().checkLocationSettings();
    } else if (result.shouldShowRequestPermissionRationale) {
      finishWithResult(false);
    } else {
      // Open the app's details settings so the permission can be granted there.
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.fromParts("package", getPackageName(), null));
      // The result returns under code 1, where the permission is checked again.
      startActivityForResult(intent, 1);
    }
  }

  @Override
  public void showSettingsPrompt() {
    // If a provider is already on, the activity finishes with success and no settings screen is
    // shown.
    if (isLocationEnabled(this)) {
      finishWithResult(true);
    } else {
      startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 3);
    }
  }

  @Override
  public int getRequestCode() {
    // Serves as the request code that showLocationPrompt passes to the presenter.
    return badgeConditionType;
  }

  @Override
  public LocationConditionPresenter getComponent() {
    return presenter;
  }

  public boolean hasLocationPermission() {
    // 0 is PackageManager.PERMISSION_GRANTED.
    return androidx.core.content.ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) == 0;
  }

  public void denyAndFinish() {
    finishWithResult(false);
  }

  public final void onPermissionGranted() {
    // Shares the path of a granted runtime request: the next step is the location settings check.
    getComponent().checkLocationSettings();
  }

  @Override
  public void onLocationGranted() {
    finishWithResult(true);
  }

  @Override
  public void onLocationDenied() {
    finishWithResult(false);
  }

  /**
   * The location permission dialog was accepted (request code 112), so the system permission
   * prompt follows.
   */
  @Override
  public void onLocationEnabled() {
    // Disposes any pending request before asking again.
    showPermissionPrompt();
  }

  /**
   * Returns whether the network or the GPS location provider is enabled.
   */
  public final boolean isLocationEnabled(Context context) {
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    if (locationManager != null) {
      try {
        // Either provider is enough; for example, GPS off but network location on returns true.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  /**
   * Finish the permission request flow.
   */
  public void finishWithResult(boolean result) {
    // A true result becomes RESULT_OK and a false one RESULT_CANCELED, and the activity then
    // closes.
    setResult(result ? RESULT_OK : RESULT_CANCELED);
    finish();
  }

  public static Intent createIntent(Context context, int badgeConditionType) {
    Intent intent = new Intent(context, LocationConditionRequiredActivity.class);
    // The key must match the one onInit reads; without it the value defaults to 100 and onInit
    // throws.
    intent.putExtra("extra_badge_condition_type", badgeConditionType);
    return intent;
  }

  public void onPositiveClicked(View view) {
    // Passes the condition type so the presenter can tell which step the confirmation belongs to.
    getComponent().onSettingsResult(badgeConditionType);
  }

  public void onNegativeClicked(View view) {
    finish();
  }

  public static class ActivityModule {
    /**
     * Held for the view provider in initDependencies, which resolves the LocationView to this
     * activity.
     */
    public final LocationConditionRequiredActivity activity;

    public ActivityModule(LocationConditionRequiredActivity activity) {
      this.activity = activity;
    }
  }
}
