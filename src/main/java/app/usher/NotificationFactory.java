/*
 * Dagger factory that builds a new TransitionRegistry on each get(), resolving the geofencing
 * client, the pending intent and the marker from their providers at that moment.
 */
package app.usher;

import android.app.PendingIntent;

public final class NotificationFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<com.google.android.gms.location.GeofencingClient> managerProvider;
    public final javax.inject.Provider<MarkerInterface2> markerProvider;
    public final javax.inject.Provider<PendingIntent> pendingIntentProvider;

    public NotificationFactory(javax.inject.Provider<com.google.android.gms.location.GeofencingClient> manager, javax.inject.Provider<PendingIntent> pendingIntent,
                               javax.inject.Provider<MarkerInterface2> marker) {
        this.managerProvider = manager;
        this.pendingIntentProvider = pendingIntent;
        this.markerProvider = marker;
    }

    @Override
    public Object get() {
        // Arguments go in client, pending intent, marker order, which matches the constructor's
        // parameters but not the order the fields are declared in.
        return new TransitionRegistry(
                managerProvider.get(), pendingIntentProvider.get(), markerProvider.get());
    }
}
