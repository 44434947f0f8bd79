package stubs.badgeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the badge server's desktop pairing of app.usher.BadgeApi: POST computer/pairing/mobile
 * with app.usher.ComputerPairingRequest as its JSON body (the computer's guid, public key and
 * pairing id from the scanned C2 code, the badge and this device). A pairing of a badge the session
 * holds, with a guid, key and pairing id, is kept and answered true.
 */
public final class PairingHandler {
    public final BadgeServer server;
    /** The pairings made, each the request as it came with the time it came. */
    public final List<JsonObject> pairings = new ArrayList<>();

    public PairingHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("POST", "/computer/pairing/mobile", (call, path) -> {
            State.Session session = call.session();
            JsonElement body = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8));
            if (!body.isJsonObject()) {
                throw new Call.Failure(400, "INVALID_PARAMETER", "Invalid pairing request");
            }
            JsonObject request = body.getAsJsonObject();
            State.Badge badge = call.badge(session, integer(request, "badge_id", "badgeId"));
            for (String[] names : new String[][] {{"computer_guid", "computerGuid"}, {"computer_public_key", "computerPublicKey"}, {"pairing_id", "pairingId"}}) {
                if (text(request, names) == null || text(request, names).isEmpty()) {
                    throw new Call.Failure(400, "MISSING_PARAMETER", "Missing parameter " + names[0]);
                }
            }
            JsonObject kept = request.deepCopy();
            kept.addProperty("time", System.currentTimeMillis());
            pairings.add(kept);
            System.out.println("Computer " + text(request, "computer_guid", "computerGuid") + " paired with badge " + badge.id);
            call.json(new JsonPrimitive(true));
        });
    }

    public static String text(JsonObject object, String... names) {
        for (String name : names) {
            if (object.has(name) && !object.get(name).isJsonNull()) {
                return object.get(name).getAsString();
            }
        }
        return null;
    }

    public static int integer(JsonObject object, String... names) {
        String value = text(object, names);
        if (value == null) {
            throw new Call.Failure(400, "MISSING_PARAMETER", "Missing parameter " + names[0]);
        }
        return Integer.parseInt(value);
    }
}
