/*
 * Turns location-tracking events into calls on a TrackingView. A new config starts or stops
 * tracking according to its alwaysTrackingLocation flag, and an empty list of regions clears
 * tracking. TrackingListener is the inner observer that sends errors to showError and result lists
 * to onRegionsChanged, through the enclosing controller's view. The static helpers
 * dispatchLocationConfig and handleConfigChange both end in onLocationConfigChanged.
 */
package app.usher;

import java.util.List;

public class LocationTrackingController {
    public TrackingView view;

    public LocationPermissionUseCase tracker;

    public KeyListLoader cache;

    public CachedDataTask settings;

    public LocationTrackingController(TrackingView view, LocationPermissionUseCase tracker, KeyListLoader cache, CachedDataTask settings) {
        this.view = view;
        this.tracker = tracker;
        this.cache = cache;
        this.settings = settings;
    }

    public static void dispatchLocationConfig(LocationTrackingController controller, ExpiringSettings newLocationTrackingConfig) {
        controller.onLocationConfigChanged(newLocationTrackingConfig);
    }

    /**
     * A non-empty list leaves the view as it is; only an empty list clears tracking.
     */
    public final void onRegionsChanged(List<Pair2<Integer, Boolean>> regionPairs) {
        if (regionPairs.size() == 0) {
            view.clearTracking();
        }
    }

    /**
     * The config must be a LocationTrackingParam; other ExpiringSettings types throw
     * ClassCastException after logging, before the view changes.
     */
    public final void onLocationConfigChanged(ExpiringSettings newLocationTrackingConfig) {
        timber.log.Timber.v("newLocationTrackingConfig:" + newLocationTrackingConfig, new Object[0]);
        if (((LocationTrackingParam) newLocationTrackingConfig).alwaysTrackingLocation) {
            view.startTracking();
        } else {
            view.stopTracking();
        }
    }

    public interface TrackingView {
        void stopTracking();


        void startTracking();


        void clearTracking();


        void showError(Throwable error);

        /**
         * The tracking service's names for the four roles above: clearTracking, stopTracking,
         * showError and startTracking.
         */
        void stop();

        void hideNotification();

        void handleError(Throwable error);

        void onTrackingStarted();
    }

    /**
     * An inner, non-static class, so it needs a controller instance and calls that controller's
     * view.
     */
    public class TrackingListener extends ErrorObserver {
        public TrackingListener(LocationTrackingAccess access) {}

        @Override
        public void onUsherError(ErrorCodeException error) {
            view.showError(error);
        }

        @Override
        public void onNext(Object result) {
            // The result must be a List, or the cast throws ClassCastException; its elements are
            // handed on unchecked as Pair2 values.
            List nonCompliantRegions = (List) result;
            onRegionsChanged(nonCompliantRegions);
        }

        /**
         * Completion leaves the view in whatever state the last event set.
         */
        @Override
        public void onComplete() {}
    }

    /**
     * The loaded settings' observer hands them on under this name.
     */
    public static void handleConfigChange(LocationTrackingController controller, ExpiringSettings settings) {
        dispatchLocationConfig(controller, settings);
    }
}
