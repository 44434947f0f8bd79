/*
 * Brings the device's registered geofences in line with a wanted list of regions. syncGeofences
 * blocks to load the wanted list from pendingStore and the stored list from fusedClient. It
 * removes stored regions that are not wanted and adds wanted regions that are not stored, using
 * each region's hashCode as its request id. Both calls go through the GeofencingClient and
 * PendingIntent held by the TransitionRegistry behind geofenceClient, whose removeItems and
 * addItems get the task results.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class GeofenceRegistrar extends CompletableUseCase {

    public SecondaryMarkerInterface geofenceClient;

    public BadgeListLoader fusedClient;

    public RetryingListLoader pendingStore;

    public GeofenceRegistrar(TaskExecutor executor, ConfigMarker5 config,
                             SecondaryMarkerInterface geofenceClient,
                             BadgeListLoader  fusedClient,
                             RetryingListLoader pendingStore) {
        super(executor, config);
        this.geofenceClient = geofenceClient;
        this.fusedClient = fusedClient;
        this.pendingStore = pendingStore;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        // fromAction defers syncGeofences until subscription, and onErrorComplete turns any thrown
        // error, such as a failed blockingGet, into normal completion, so subscribers never see a
        // failure.
        return io.reactivex.Completable.fromAction(this::syncGeofences).onErrorComplete();
    }

    public final void syncGeofences() {
        // blockingGet waits on the calling thread for each list, so the Completable has to be
        // subscribed on a thread that may block.
        List<RegionItem> nonCompliantRegions = (List) pendingStore.createObservable().blockingGet();
        List<RegionItem> regionDTOListStored = (List) fusedClient.createObservable().blockingGet();

        // Stored regions that are no longer wanted get unregistered
        List<String> geofenceIdsToBeRemoved = new ArrayList<>();
        for (RegionItem regionDTO : regionDTOListStored) {
            if (!nonCompliantRegions.contains(regionDTO)) {
                // The request id is the decimal string of hashCode, so a removal matches only if
                // the region hashes the same as when it was added; contains relies on equals
                // agreeing with that.
                geofenceIdsToBeRemoved.add(String.valueOf(regionDTO.hashCode()));
            }
        }

        if (geofenceIdsToBeRemoved.size() > 0) {
            TransitionRegistry transitionRegistry = (TransitionRegistry) geofenceClient;
            // Removal is asynchronous: removeItems gets the id list and the task result once the
            // client finishes, and the add step below starts without waiting for it.
            transitionRegistry.registrationClient.removeGeofences(geofenceIdsToBeRemoved).addOnCompleteListener(
                    (com.google.android.gms.tasks.OnCompleteListener<Void>) result -> transitionRegistry.removeItems(geofenceIdsToBeRemoved, result));
        }

        // Wanted regions that are not stored yet get registered
        List<RegionItem> geofencesToBeAdded = new ArrayList<>();
        for (RegionItem regionDTO : nonCompliantRegions) {
            if (!regionDTOListStored.contains(regionDTO)) {
                geofencesToBeAdded.add(regionDTO);
            }
        }

        if (geofencesToBeAdded.size() > 0) {
            TransitionRegistry transitionRegistry = (TransitionRegistry) geofenceClient;
            com.google.android.gms.location.GeofencingClient registrationClient = transitionRegistry.registrationClient;
            List builtGeofences = new ArrayList<>(geofencesToBeAdded.size());
            for (RegionItem regionDTO : geofencesToBeAdded) {
                String requestId = String.valueOf(regionDTO.hashCode());
                // The cast to RegionEntity gives the coordinates and radius; a RegionItem of
                // another class throws ClassCastException here.
                RegionEntity region = (RegionEntity) regionDTO;
                double latitude = region.latitude;
                double longitude = region.longitude;
                float radius = region.radius;
                if (requestId == null) {
                    throw new IllegalArgumentException("Request ID not set.");
                }
                // Transition types 3 combines enter (1) and exit (2), and an expiration of -1
                // means the geofence never expires.
                builtGeofences.add(new com.google.android.gms.location.Geofence.Builder().setRequestId(requestId).setTransitionTypes(3).setCircularRegion(latitude, longitude, radius).setExpirationDuration(-1L).build());
            }
            // Initial trigger 1 is enter, so a device already inside a newly added region gets an
            // enter event right away.
            com.google.android.gms.location.GeofencingRequest geofencingRequest = new com.google.android.gms.location.GeofencingRequest.Builder().addGeofences(builtGeofences).setInitialTrigger(1).build();

            // addItems gets the added regions and the task result once registration completes,
            // whether it succeeded or failed.
            registrationClient.addGeofences(geofencingRequest, transitionRegistry.pendingIntent).addOnCompleteListener(
                    (com.google.android.gms.tasks.OnCompleteListener<Void>) result -> transitionRegistry.addItems(geofencesToBeAdded, result));
        }
    }
}
