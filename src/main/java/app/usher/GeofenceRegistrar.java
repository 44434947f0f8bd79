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
    public i.c.b buildCompletable() {
        return i.c.b.b(this::syncGeofences).c();
    }

    /**
     * Reconciles registered geofences with the wanted regions: removals first, then additions.
     * Request ids are String.valueOf(hashCode()), so equal regions share an id, and any change to
     * RegionItem's hashCode makes stored ids stop matching.
     */
    public final void syncGeofences() {
        // pendingStore gives the wanted regions, fusedClient the stored ones; both diffs rely on
        // RegionItem equals via contains, quadratic in list sizes.
        List<RegionItem> nonCompliantRegions = (List) pendingStore.createObservable().b();
        List<RegionItem> regionDTOListStored = (List) fusedClient.createObservable().b();

        // Stored regions that are no longer wanted get unregistered
        List<String> geofenceIdsToBeRemoved = new ArrayList<>();
        for (RegionItem regionDTO : regionDTOListStored) {
            if (!nonCompliantRegions.contains(regionDTO)) {
                geofenceIdsToBeRemoved.add(String.valueOf(regionDTO.hashCode()));
            }
        }

        if (geofenceIdsToBeRemoved.size() > 0) {
            TransitionRegistry transitionRegistry = (TransitionRegistry) geofenceClient;
            // removeItems receives the same id list that was sent to the registration client.
            transitionRegistry.registrationClient.a(geofenceIdsToBeRemoved).a(
                    (f.h.a.a.p.c_2<Object>) result -> transitionRegistry.removeItems(geofenceIdsToBeRemoved, result));
        }

        // Wanted regions that are not stored yet get registered
        List<RegionItem> geofencesToBeAdded = new ArrayList<>();
        for (RegionItem regionDTO : nonCompliantRegions) {
            if (!regionDTOListStored.contains(regionDTO)) {
                geofencesToBeAdded.add(regionDTO);
            }
        }

        // Runs only when at least one region is new, so builtGeofences is never empty here.
        if (geofencesToBeAdded.size() > 0) {
            TransitionRegistry transitionRegistry = (TransitionRegistry) geofenceClient;
            f.h.a.a.k.e_2 registrationClient = transitionRegistry.registrationClient;
            List geofences = new ArrayList<>();
            List builtGeofences = new ArrayList<>(geofencesToBeAdded.size());
            for (RegionItem regionDTO : geofencesToBeAdded) {
                String requestId = String.valueOf(regionDTO.hashCode());
                // Every RegionItem must be an AutoValue_RegionItem, or this cast throws
                // ClassCastException.
                AutoValue_RegionItem region = (AutoValue_RegionItem) regionDTO;
                double latitude = region.latitude;
                double longitude = region.longitude;
                float radius = region.radius;
                if (requestId == null) {
                    throw new IllegalArgumentException("Request ID not set.");
                }
                builtGeofences.add(new f.h.a.a.j.i.i0(requestId, 3, (short) 1, latitude, longitude, radius, -1L, 0, -1));
            }
            if (!builtGeofences.isEmpty()) {
                for (f.h.a.a.k.c_2 geofence : (List<f.h.a.a.k.c_2>) builtGeofences) {
                    if (geofence != null) {
                        d.u.v.a((Object) geofence, (Object) "geofence can't be null.");
                        d.u.v.a(geofence instanceof f.h.a.a.j.i.i0,
                                (Object) "Geofence must be created using Geofence.Builder.");
                        geofences.add((f.h.a.a.j.i.i0) geofence);
                    }
                }
            }
            d.u.v.a(!geofences.isEmpty(), (Object) "No geofence has been added to this request.");

            f.h.a.a.k.g_2 geofencingRequest = new f.h.a.a.k.g_2(geofences, 1, "");

            // On completion addItems records the regions from geofencesToBeAdded, the same set
            // that was sent.
            registrationClient.a(geofencingRequest, transitionRegistry.pendingIntent).a(
                    (f.h.a.a.p.c_2<Void>) result -> transitionRegistry.addItems(geofencesToBeAdded, result));
        }
    }
}
