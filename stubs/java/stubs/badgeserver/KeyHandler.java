package stubs.badgeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the badge server's key and access endpoints of app.usher.BadgeApi: a badge's keys
 * GET badge/key/{badge_id} (from the key groups it belongs to, app.usher.IdentifiedResourceBean's
 * keys), its favourites GET and POST user/keys/favorite (app.usher.KeyOrder's keys; the posted
 * "data" is the ordered list app.usher.FavoriteKey's adapter writes), key use POST usekey/{keyId}
 * and usemultikey/{keyId}, and POST accessresource for scanned codes and their reports; the
 * answers carry app.usher.ComputerBadgeReport's keys and every use is kept as a report.
 */
public final class KeyHandler {
    public final BadgeServer server;
    /** Per badge, the keys that expose its identity which its holder chose to always trust. */
    public final java.util.Map<Integer, java.util.Set<Integer>> alwaysTrusted = new java.util.HashMap<>();

    public KeyHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("GET", "/badge/key/(-?\\d+)", (call, path) -> {
            State.Badge badge = call.badge(call.session(), Integer.parseInt(path.group(1)));
            JsonArray keys = new JsonArray();
            for (State.Key key : server.state.keysOf(badge.id)) {
                keys.add(server.state.keyJson(key));
            }
            call.json(keys);
        });
        server.route("GET", "/user/keys/favorite", (call, path) -> {
            State.Badge badge = call.badge(call.session(), call.intField("badge_id"));
            List<State.Key> keys = server.state.keysOf(badge.id);
            JsonArray favorites = new JsonArray();
            int order = 0;
            for (Integer keyId : badge.favorites) {
                State.Key key = server.state.key(keyId);
                if (key != null && keys.contains(key)) {
                    JsonObject favorite = new JsonObject();
                    favorite.add("key", server.state.keyJson(key));
                    favorite.addProperty("keyOrder", order++);
                    favorites.add(favorite);
                }
            }
            call.json(favorites);
        });
        server.route("POST", "/user/keys/favorite", (call, path) -> {
            State.Badge badge = call.badge(call.session(), call.intField("current_badge_id"));
            List<State.Key> keys = server.state.keysOf(badge.id);
            List<Integer> favorites = new ArrayList<>();
            String data = call.field("data");
            JsonElement list = data == null ? null : JsonParser.parseString(data);
            if (list == null || !list.isJsonArray()) {
                throw new Call.Failure(400, "INVALID_PARAMETER", "Invalid parameter data");
            }
            for (JsonElement item : list.getAsJsonArray()) {
                int keyId = item.isJsonObject() ? item.getAsJsonObject().get("key_id").getAsInt() : item.getAsInt();
                State.Key key = server.state.key(keyId);
                if (key == null || !keys.contains(key)) {
                    throw new Call.Failure(400, "INVALID_PARAMETER", "Key " + keyId + " is not a key of this badge");
                }
                if (!favorites.contains(keyId)) {
                    favorites.add(keyId);
                }
            }
            badge.favorites = favorites;
            call.json(new com.google.gson.JsonPrimitive(true));
        });
        server.route("POST", "/usekey/(-?\\d+)", (call, path) -> use(call, Integer.parseInt(path.group(1)), null));
        server.route("POST", "/usemultikey/(-?\\d+)", (call, path) -> use(call, Integer.parseInt(path.group(1)), call.field("resource_id")));
        server.route("POST", "/accessresource", this::access);
    }

    public int headerBadge(Call call) {
        String value = call.header("badge_id");
        if (value == null) {
            throw new Call.Failure(400, "MISSING_PARAMETER", "Missing header badge_id");
        }
        return Integer.parseInt(value.trim());
    }

    /** A key use: granted when the badge holds the key (and the key the resource), else denied. */
    public void use(Call call, int keyId, String resourceId) throws Exception {
        State.Badge badge = call.badge(call.session(), headerBadge(call));
        State.Key key = server.state.key(keyId);
        boolean held = key != null && server.state.keysOf(badge.id).contains(key);
        String resourceName = key == null ? null : key.name;
        if (held && resourceId != null) {
            State.Resource resource = resource(key, resourceId);
            held = resource != null;
            resourceName = resource == null ? resourceName : resource.resourceName;
        }
        boolean granted = held && key.granted && !badge.adminRevoked;
        call.json(report(badge, granted ? "granted" : "denied", resourceName,
                granted ? "Access granted" : held ? "Access denied" : "This badge holds no such key", "key_use"));
    }

    public static State.Resource resource(State.Key key, String resourceId) {
        if (key.columns != null) {
            for (List<State.Resource> column : key.columns) {
                for (State.Resource resource : column) {
                    if (resource.resourceId.equals(resourceId)) {
                        return resource;
                    }
                }
            }
        }
        return null;
    }

    /**
     * POST accessresource: a report of scanned data (type=bar_code) is kept and answered "valid";
     * an access with tag_code is granted when the code names a key (its id, or a resource of it)
     * the badge holds, after the identity is allowed to be shown when the organisation asks for it.
     */
    public void access(Call call, java.util.regex.Matcher path) throws Exception {
        State.Session session = call.session();
        State.Badge badge = call.badge(session, call.intField("badge_id"));
        String tagCode = call.field("tag_code");
        if ("bar_code".equals(call.field("type"))) {
            call.json(report(badge, "valid", null, "Scanned data reported: " + tagCode, "bar_code"));
            return;
        }
        String credential = call.field("credential");
        if (server.state.seed.organization.requiresLogin && !session.authenticated.contains(badge.id)
                && (credential == null || !credential.equals(session.credential))) {
            call.json(report(badge, "credential_required", null, "Login required", "access"));
            return;
        }
        State.Key match = null;
        String resourceName = null;
        String resourceCode = resourceCode(tagCode);
        for (State.Key key : server.state.keysOf(badge.id)) {
            State.Resource resource = resourceCode == null ? null : resource(key, resourceCode);
            if (String.valueOf(key.id).equals(resourceCode) || resource != null) {
                match = key;
                resourceName = resource != null ? resource.resourceName : key.name;
                break;
            }
        }
        if (match != null && match.exposeIdentity) {
            java.util.Set<Integer> trusted = alwaysTrusted.computeIfAbsent(badge.id, id -> new java.util.HashSet<>());
            if (!"true".equals(call.field("allow_expose")) && !trusted.contains(match.id)) {
                call.json(report(badge, "need_perm_to_expose", resourceName, null, "access"));
                return;
            }
            if ("true".equals(call.field("save_allow_expose"))) {
                trusted.add(match.id);
            }
        }
        if (match != null && match.legacyLogin) {
            // the computer's legacy login refuses the password it keeps: the user updates it on the computer
            JsonObject refused = report(badge, "denied", resourceName, null, "access");
            refused.addProperty("computer_message", "Invalid login or password");
            call.json(refused);
            return;
        }
        boolean granted = match != null && match.granted && !badge.adminRevoked;
        call.json(report(badge, granted ? "granted" : "denied", resourceName, null, "access"));
    }

    /**
     * The resource a scanned code names: the code itself, or the part before its first ":" (what
     * follows is the organisation, or -3 for a network badge); a first part ending in "==" is the
     * resource's code in base64.
     */
    public static String resourceCode(String tagCode) {
        if (tagCode == null) {
            return null;
        }
        String code = tagCode.split(":", -1)[0];
        if (code.endsWith("==")) {
            try {
                return new String(java.util.Base64.getDecoder().decode(code), java.nio.charset.StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return code;
            }
        }
        return code;
    }

    /** The answer in app.usher.ComputerBadgeReport's keys, kept as a report of the badge. */
    public JsonObject report(State.Badge badge, String status, String resourceName, String message, String kind) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("resource_name", resourceName);
        json.addProperty("message", message);
        json.addProperty("badge_name", badge.name);
        json.addProperty("org_name", server.state.seed.organization.name);
        JsonObject kept = json.deepCopy();
        kept.addProperty("badge_id", badge.id);
        kept.addProperty("kind", kind);
        kept.addProperty("time", System.currentTimeMillis());
        server.state.reports.add(kept);
        return json;
    }
}
