package stubs.badgeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the badge server's beacon and location endpoints of app.usher.BadgeApi: GET
 * beacons/{org_id} (filter_disable=1 leaves out disabled beacons), POST
 * beacon/accessresource/{beacon_id} (action_type 1 uses the beacon's key: "granted" or "denied";
 * other actions log the entry or exit: "Location logged", "Exit logged successfully"; keys of
 * app.usher.StatusMessage's adapter) and POST location/report (the body as
 * app.usher.BadgeLocationData's adapter writes it; {"result": "done"}, read by app.usher.FavoriteRequestBuilder.isDone). Each is kept as a
 * report of the badge.
 */
public final class LocationHandler {
    public final BadgeServer server;

    public LocationHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("GET", "/beacons/(-?\\d+)", (call, path) -> {
            call.session();
            if (Integer.parseInt(path.group(1)) != server.state.seed.organization.id) {
                throw new Call.Failure(404, "ORG_NOT_FOUND", "No such organization");
            }
            boolean enabledOnly = "1".equals(call.query.get("filter_disable"));
            JsonArray beacons = new JsonArray();
            for (State.Beacon beacon : server.state.seed.beacons) {
                if (beacon.enabled || !enabledOnly) {
                    beacons.add(server.state.beaconJson(beacon));
                }
            }
            call.json(beacons);
        });
        server.route("POST", "/beacon/accessresource/(-?\\d+)", (call, path) -> {
            State.Badge badge = call.badge(call.session(), call.intField("badge_id"));
            State.Beacon beacon = null;
            for (State.Beacon candidate : server.state.seed.beacons) {
                if (candidate.id == Integer.parseInt(path.group(1))) {
                    beacon = candidate;
                }
            }
            if (beacon == null || !beacon.enabled) {
                throw new Call.Failure(404, "BEACON_NOT_FOUND", "No such beacon");
            }
            String status;
            String message;
            if (call.intField("action_type") == 1) {
                State.Key key = beacon.keyId == null ? null : server.state.key(beacon.keyId);
                boolean granted = key != null && key.granted && !badge.adminRevoked && server.state.keysOf(badge.id).contains(key);
                status = granted ? "granted" : "denied";
                message = granted ? "Access granted: " + key.name : "Access denied";
            } else {
                boolean exit = "true".equals(call.field("is_exit"));
                status = exit ? "Exit logged successfully" : "Location logged";
                message = beacon.name + " " + (exit ? "exit" : "entry") + " at " + call.query.get("lat") + "," + call.query.get("lon");
            }
            JsonObject json = new JsonObject();
            json.addProperty("status", status);
            json.addProperty("message", message);
            keep(badge, "beacon", json);
            call.json(json);
        });
        server.route("POST", "/location/report", (call, path) -> {
            State.Session session = call.session();
            JsonElement body = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8));
            if (!body.isJsonObject() || !body.getAsJsonObject().has("badge_id")) {
                throw new Call.Failure(400, "INVALID_PARAMETER", "Invalid location report");
            }
            State.Badge badge = call.badge(session, body.getAsJsonObject().get("badge_id").getAsInt());
            JsonObject kept = body.getAsJsonObject().deepCopy();
            kept.addProperty("region_event", call.query.get("region_event"));
            keep(badge, "location", kept);
            JsonObject json = new JsonObject();
            json.addProperty("result", "done");
            call.json(json);
        });
        // the admin console's list of the location reports kept so far
        server.route("POST", "/admin/location-reports", (call, path) -> {
            JsonArray reports = new JsonArray();
            synchronized (server.state.reports) {
                for (JsonObject report : server.state.reports) {
                    if ("location".equals(report.get("kind").getAsString())) {
                        reports.add(report);
                    }
                }
            }
            JsonObject json = new JsonObject();
            json.add("reports", reports);
            call.json(json);
        });
    }

    public void keep(State.Badge badge, String kind, JsonObject value) {
        JsonObject kept = value.deepCopy();
        kept.addProperty("badge_id", badge.id);
        kept.addProperty("kind", kind);
        kept.addProperty("time", System.currentTimeMillis());
        server.state.reports.add(kept);
    }
}
