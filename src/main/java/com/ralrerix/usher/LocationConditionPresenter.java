/*
 * Drives the location checks behind a screen. onLoad only asks the view to show its prompt.
 * checkLocationSettings runs the settings use case when the view says shouldRequestPermission, and
 * otherwise shows the settings prompt. A true result from that use case runs the refresh use case
 * if the view reports location permission, or reports granted at once if it does not. The refresh
 * result then decides granted or denied. Every failure shows progress, reports the error and ends
 * in denied. Result codes 112 and 113 route retries through onSettingsResult and
 * onPermissionResult.
 */
package com.ralrerix.usher;

import app.usher.ErrorCodeException;
import app.usher.LocationRefreshPresenter;
import app.usher.LocationSettingsUseCase;

public class LocationConditionPresenter extends BasePresenter {
    public final LocationView locationView;
    public final LocationRefreshPresenter permissionUseCase;
    public final LocationSettingsUseCase locationUseCase;

    public LocationConditionPresenter(LocationView view,
                                      LocationRefreshPresenter permissionUseCase,
                                      LocationSettingsUseCase locationUseCase) {
        super(view, permissionUseCase, locationUseCase);
        this.locationView = view;
        this.permissionUseCase = permissionUseCase;
        this.locationUseCase = locationUseCase;
    }

    /**
     * The form the location condition screen builds it in: the settings check first, the
     * location refresh second.
     */
    public LocationConditionPresenter(LocationView view,
                                      LocationSettingsUseCase locationUseCase,
                                      LocationRefreshPresenter permissionUseCase) {
        // Reorders the arguments for the main constructor. Because the two use-case types differ,
        // Java picks the overload by static type, not by position.
        this(view, permissionUseCase, locationUseCase);
    }

    public void checkLocationSettings() {
        if (locationView.shouldRequestPermission()) {
            locationUseCase.execute(new LocationCheckSubscriber());
        } else {
            locationView.showSettingsPrompt();
        }
    }

    public void onSettingsResult(int resultCode) {
        // 113 reruns the whole check, 112 reports location enabled, and any other code is ignored.
        switch (resultCode) {
            case 113:
                checkLocationSettings();
                break;
            case 112:
                locationView.onLocationEnabled();
                break;
        }
    }

    public void onPermissionResult(int requestCode) {
        // Either code is handled the same way; the view's own request code decides. For example,
        // requestCode 113 while the view reports 112 shows the rationale, and any other view code
        // opens settings.
        if (requestCode == 112 || requestCode == 113) {
            boolean isFirstRequest = locationView.getRequestCode() == 112;
            if (isFirstRequest) {
                locationView.showPermissionRationale();
            } else {
                locationView.openLocationSettings();
            }
        }
    }

    @Override
    public void onLoad() {
        locationView.showLocationPrompt();
    }

    public final void handlePermissionGranted(Boolean permissionGranted) {
        // Unboxing needs a non-null Boolean; null throws NullPointerException.
        if (permissionGranted) {
            // With permission, the refresh use case decides the outcome. Without it, granted is
            // reported straight away.
            if (locationView.hasLocationPermission()) {
                permissionUseCase.execute(new LocationPermissionSubscriber());
            } else {
                locationView.onLocationGranted();
            }
        } else {
            locationView.onLocationDenied();
        }
    }

    public final void handleLocationEnabled(Boolean locationEnabled){
        if (locationEnabled) {
            locationView.onLocationGranted();
        } else {
            locationView.onLocationDenied();
        }
    }

    public class LocationCheckSubscriber extends SingleCallback {
        @Override public void onSuccess(Object data) {
            Boolean permissionGranted = (Boolean) data;
            handlePermissionGranted(permissionGranted);
        }

        /**
         * A failed settings check still ends the flow, by telling the view location was denied.
         */
        @Override public void onFailure(ErrorCodeException exception) {
            showProgressView();
            LocationConditionPresenter.this.onError(exception);
            locationView.onLocationDenied();
        }
    }

    public class LocationPermissionSubscriber extends SingleCallback {
        @Override public void onSuccess(Object data) {
            Boolean agreed = (Boolean) data;
            showProgressView();
            handleLocationEnabled(agreed);
        }

        /**
         * Progress is hidden when the refresh starts, and onSuccess or onFailure shows it again.
         */
        @Override public void onStart() {
            hideProgressView();
        }

        @Override public void onFailure(ErrorCodeException exception) {
            showProgressView();
            LocationConditionPresenter.this.onError(exception);
            locationView.onLocationDenied();
        }
    }

    /**
     * The view contract. Its boolean queries and getRequestCode steer the branches above, and the
     * remaining methods receive the outcomes.
     */
    public interface LocationView extends PresenterView {
        void showLocationPrompt();
        void openLocationSettings();
        boolean hasLocationPermission();
        void showPermissionRationale();
        void onLocationEnabled();
        boolean shouldRequestPermission();
        int getRequestCode();
        void showSettingsPrompt();
        void onLocationGranted();
        void onLocationDenied();
        void showPermissionPrompt();
    }
}
