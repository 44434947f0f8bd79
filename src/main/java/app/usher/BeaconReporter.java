/*
 * Turns one beacon sighting into a BeaconRecord, serialises it to JSON with Gson and hands the
 * JSON, together with the server URL of the current token, to the store's save method. The three
 * collaborators are set once in the constructor and shared by every call.
 */
package app.usher;

import com.google.gson.Gson;

public class BeaconReporter {
    public final Gson gson;
    public final Observer beaconStore;
    public final AppMarker sessionProvider;

    public BeaconReporter(Gson gson,
                          Observer beaconStore,
                          AppMarker sessionProvider) {
        this.gson = gson;
        this.beaconStore = beaconStore;
        this.sessionProvider = sessionProvider;
    }

    public void reportBeacon(int beaconId, int badgeId,
                             long nowInSeconds, boolean isExit,
                             Pair2<Double, Double> location) {
        Integer boxedBadgeId = badgeId;
        Integer boxedBeaconId = beaconId;
        Long boxedNowInSeconds = nowInSeconds;
        Boolean boxedIsExit = isExit;
        // location and both of its coordinates must be non-null, or doubleValue throws
        // NullPointerException before any record is built.
        Double lat = location.first.doubleValue();
        Double lon = location.second.doubleValue();
        String missing = "";
        if (boxedBeaconId == null) {
            missing = "" + " beaconId";
        }
        if (boxedBadgeId == null) {
            missing = missing + " badgeId";
        }
        if (boxedNowInSeconds == null) {
            missing = missing + " nowInSeconds";
        }
        if (boxedIsExit == null) {
            missing = missing + " isExit";
        }
        if (lat == null) {
            missing = missing + " lat";
        }
        if (lon == null) {
            missing = missing + " lon";
        }
        // The message lists each missing name after a space, e.g. "Missing required properties:
        // badgeId lat".
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        BeaconRecord beaconEntry = new BeaconRecord(boxedBeaconId, boxedBadgeId, boxedNowInSeconds, boxedIsExit, lat, lon);
        Observer store = this.beaconStore;
        // sessionProvider must be a ServerTokenRepository whose current token is a ServerConfig2,
        // and beaconStore a SqliteSessionStore, or these casts throw ClassCastException.
        String serverUrl = ((ServerConfig2) ((ServerTokenRepository) sessionProvider).getCurrentToken()).serverUrl;
        String json = gson.toJson(beaconEntry);
        ((SqliteSessionStore) store).save(serverUrl, json);
    }
}
