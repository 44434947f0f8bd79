package stubs.badgeserver;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

/**
 * Stands in for the badge server's usher code endpoints of app.usher.BadgeApi: GET shared_key
 * gives a badge its code keys and a fresh online code (app.usher.TotpKeyInfo's keys; times in
 * seconds), GET verify_code checks a code someone shows and answers that holder's badge, or 645
 * when no badge of the organisation shows it. The stand-in checks the online code it handed out,
 * alone or as the middle of the "org_id:badge_id:code" QR text.
 */
public final class CodeHandler {
    public final BadgeServer server;
    /** Per badge: its code keys and the online code it holds with its expiry. */
    public final Map<Integer, Codes> codes = new LinkedHashMap<>();

    public static final class Codes {
        public String usherKey;
        public String totpKey;
        public long keyExpires;
        public int onlineCode;
        public long onlineExpires;
    }

    public CodeHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("GET", "/shared_key", (call, path) -> {
            State.Badge badge = call.badge(call.session(), call.intField("badge_id"));
            State.Server settings = server.state.seed.server;
            long now = System.currentTimeMillis() / 1000;
            Codes badgeCodes = codes.get(badge.id);
            if (badgeCodes == null || badgeCodes.keyExpires <= now) {
                badgeCodes = new Codes();
                badgeCodes.usherKey = server.state.newToken();
                badgeCodes.totpKey = server.state.newToken();
                badgeCodes.keyExpires = now + 86400L * settings.sharedKeyDays;
                codes.put(badge.id, badgeCodes);
            }
            badgeCodes.onlineCode = server.state.random.nextInt((int) Math.pow(10, settings.onlineCodeLength));
            badgeCodes.onlineExpires = now + settings.onlineCodeSeconds;
            JsonObject json = new JsonObject();
            json.addProperty("skey", badgeCodes.usherKey);
            json.addProperty("skey_id", badgeCodes.onlineCode);
            json.addProperty("totp_key", badgeCodes.totpKey);
            json.addProperty("expires", badgeCodes.keyExpires);
            json.addProperty("usher_code_expires", badgeCodes.onlineExpires);
            json.addProperty("totp_code_length", settings.totpCodeLength);
            json.addProperty("online_code_length", settings.onlineCodeLength);
            json.addProperty("offline_code_length", settings.offlineCodeLength);
            call.json(json);
        });
        server.route("GET", "/verify_code", (call, path) -> {
            State.Session session = call.session();
            call.badge(session, call.intField("current_badge_id"));
            if (call.intField("orgid") != server.state.seed.organization.id) {
                throw new Call.Failure(645, "INVALID_CODE", "Invalid code");
            }
            String code = call.field("code");
            String[] parts = code == null ? new String[0] : code.split(":");
            String digits = parts.length == 3 ? parts[2] : code;
            int length = server.state.seed.server.onlineCodeLength;
            long now = System.currentTimeMillis() / 1000;
            for (Map.Entry<Integer, Codes> entry : codes.entrySet()) {
                Codes badgeCodes = entry.getValue();
                boolean forBadge = parts.length != 3 || parts[1].equals(String.valueOf(entry.getKey()));
                if (forBadge && digits != null && digits.length() >= length && badgeCodes.onlineExpires > now
                        && digits.startsWith(String.format("%0" + length + "d", badgeCodes.onlineCode))) {
                    call.json(server.state.badgeJson(server.state.badge(entry.getKey()), null));
                    return;
                }
            }
            throw new Call.Failure(645, "INVALID_CODE", "Invalid code");
        });
    }
}
