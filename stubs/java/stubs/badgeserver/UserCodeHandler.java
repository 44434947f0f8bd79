package stubs.badgeserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the badge server's user codes and badge links: each badge has a user code
 * "B3:SECRET:ORG_ID:BADGE_ID" (the form app.usher.UsherDataLoader reads as a user validation code;
 * the secret is made at start), which GET verify_qr (app.usher.BadgeApi.verifyQrCode) checks for
 * another badge of the organisation, answering the holder's badge as the badge list does, or no
 * content when no badge holds the code. At start it prints each badge's user code and each user's add-badge link (host
 * "ab", redeemed by GET code/network/{code}), as the admin console would send them.
 */
public final class UserCodeHandler {
    public static final String PRINTS_USER_CODE = "User code of ";
    public static final String PRINTS_ADD_BADGE_LINK = "Add-badge link for ";
    public final BadgeServer server;
    /** Per badge, the secret of its user code. */
    public final Map<Integer, String> secrets = new LinkedHashMap<>();

    public UserCodeHandler(BadgeServer server) {
        this.server = server;
        for (State.Badge badge : server.state.seed.badges) {
            secrets.put(badge.id, server.state.newToken());
        }
    }

    public void register() {
        server.route("GET", "/verify_qr", (call, path) -> {
            State.Session session = call.session();
            call.badge(session, Integer.parseInt(String.valueOf(call.header("badge_id")).trim()));
            State.Badge holder = holder(call.query.get("code"), call.intField("org_id"));
            if (holder == null) {
                call.send(204, null, new byte[0]); // no holder of this code
                return;
            }
            call.json(server.state.badgeJson(holder, null));
        });
    }

    /** The badge whose user code this is, in this organisation, or null. */
    public State.Badge holder(String code, int orgId) {
        String[] parts = code == null ? new String[0] : code.split(":", -1);
        if (parts.length != 4 || !parts[0].equals("B3") || orgId != server.state.seed.organization.id
                || !parts[2].equals(String.valueOf(orgId))) {
            return null;
        }
        try {
            int badgeId = Integer.parseInt(parts[3]);
            return parts[1].equals(secrets.get(badgeId)) ? server.state.badge(badgeId) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Prints each badge's user code and each user's add-badge link. */
    public void print() {
        State state = server.state;
        synchronized (state) {
            for (State.Badge badge : state.seed.badges) {
                State.User user = state.user(badge.userId);
                System.out.println(PRINTS_USER_CODE + user.username + ": B3:" + secrets.get(badge.id) + ":"
                        + state.seed.organization.id + ":" + badge.id);
            }
            for (State.User user : state.seed.users) {
                String code = state.newToken();
                state.recoveryCodes.put(code, user.id);
                System.out.println(PRINTS_ADD_BADGE_LINK + user.username + ": uniusher://ab?code=" + code
                        + "&qr=" + URLEncoder.encode(server.serverCode(), StandardCharsets.UTF_8));
            }
        }
    }
}
