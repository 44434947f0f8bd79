/*
 * Keeps geofence regions in a local store. Adding appends the given regions to the saved list.
 * Removing drops those whose hashCode, as text, matches one of the given ids. Each call loads the
 * whole list from storage, changes it and saves it back.
 */
package app.usher;

import android.annotation.SuppressLint;
import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("MissingPermission")
public class TransitionRegistry implements RegionRegistry {
    public final PendingIntent pendingIntent;

    public final com.google.android.gms.location.GeofencingClient registrationClient;
    public final MarkerInterface2 storage;

    public TransitionRegistry(com.google.android.gms.location.GeofencingClient registrationClient, PendingIntent pendingIntent, MarkerInterface2 storage) {
        this.registrationClient = registrationClient;
        this.pendingIntent = pendingIntent;
        this.storage = storage;
    }

    /**
     * items must hold GeoLocation values. Duplicates are not checked, so a saved [A] plus added
     * [A, B] gives [A, A, B].
     */
    public void addItems(List items, com.google.android.gms.tasks.Task callback) {
        RegionStorage regionStorage = (RegionStorage) this.storage;
        List<GeoLocation> cachedRegion = regionStorage.loadRegions();
        cachedRegion.addAll(items);
        regionStorage.saveRegions(cachedRegion);
    }

    public void removeItems(List ids, com.google.android.gms.tasks.Task callback) {
        RegionStorage regionStorage = (RegionStorage) this.storage;
        List<GeoLocation> cachedRegion = regionStorage.loadRegions();
        List<GeoLocation> deleteRegion = new ArrayList<>();
        // ids must be strings; an id with no matching region is ignored.
        for (String id : (List<String>) ids) {
            // 区域ID即其hashCode的字符串形式
            GeoLocation regionWillDeleted = null;
            for (GeoLocation item : cachedRegion) {
                if (String.valueOf(item.hashCode()).equals(id)) {
                    regionWillDeleted = item;
                    break;
                }
            }
            if (regionWillDeleted != null) {
                deleteRegion.add(regionWillDeleted);
            }
        }
        // removeAll drops every element equal to a matched region, so its duplicates go too; for
        // example, [R, R, S] with R's id leaves [S].
        cachedRegion.removeAll(deleteRegion);
        regionStorage.saveRegions(cachedRegion);
    }
}
