/*
 * Turns a list of routes into a single enter-geofence event for the route whose id equals
 * sessionId. The route is picked from the list RouteStream emits, and an update may be submitted
 * for it. The event then asks for a notification when the location checker is flagged or the route
 * carries a message. sessionId must be set before subscribing.
 */
package app.usher;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class EnterEventSource extends RetryableObservable<GeofenceEvent> {
    public final RouteStream stream;
    public final ModelUpdater handler;
    public final KeyListLoader locationChecker;
    public int sessionId;

    public EnterEventSource(final TaskExecutor executor, final RetrySettings settings,
                            final RouteStream stream, final ModelUpdater handler,
                            final KeyListLoader locationChecker) {
        super(executor, settings);
        this.stream = stream;
        this.handler = handler;
        this.locationChecker = locationChecker;
    }

    @Override
    public Single<GeofenceEvent> createObservable() {
        // singleOrError fails when no route or more than one route matches. doOnNext runs first,
        // so with two matches handleEnter runs for both before the error.
        return stream.createObservable()
                .flattenAsObservable(ListCaster.INSTANCE)
                .filter((Predicate<Route>) this::matches)
                // Handles the 'enter' event if applicable
                .doOnNext((Consumer<Route>) this::handleEnter)
                .singleOrError()
                .map((io.reactivex.functions.Function<Route, GeofenceEvent>) this::createEvent);
    }

    public final boolean matches(final Route route) {
        return ((BeaconEntity) route).id == sessionId;
    }

    // Submits an update for the beacon when its crowd location value is 0 or 2
    public final void handleEnter(final Route route) {
        BeaconEntity beacon = (BeaconEntity) route;

        boolean shouldUpdate = false;
        if (beacon.configType == 2 || beacon.configType == 0) {
            shouldUpdate = true;
        }

        if (shouldUpdate) {
            handler.submitUpdate(beacon.id, true);
        }
    }

    public final GeofenceEvent createEvent(final Route route) {
        final boolean flagged = locationChecker.isFlagged();
        final boolean message = ((BeaconEntity) route).message != null;

        return GeofenceEvent
                .defaultBuilder()
                .setBeacon(route)                                           // Set beacon object
                .setShouldShowNotification(flagged || message)         // Set whether it needs to show notification
                .setBeaconId(sessionId)                                     // Set ID of beacon
                .setEvent(GeofenceEvent.GeofenceTransition.ENTER)  // Set ENTER geofence event
                .build();

    }
}
