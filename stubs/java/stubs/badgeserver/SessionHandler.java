package stubs.badgeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the badge server's sign-in: the organisation's form login POST
 * usher/internal/login (answered, as app.usher.RedirectResponseParser reads it, by a 303 whose
 * Location carries userId, badge_id and org_id in the query and the tokens and discovery id in the
 * fragment, with the badge credential in X-Usher-Credential), the token refresh GET oauth2/token
 * (app.usher.TokenInterceptor: a form-style body, 832 for an unknown refresh token), and badge
 * recovery: POST code/badge/recovery mails a link (printed here), POST badge/recovery/{code}
 * (app.usher.AuthToken2's keys) and GET code/network/{code} (app.usher.AuthToken's keys) redeem it;
 * a badge already on as many other devices as its deviceLimit stays out and is named in
 * reach_limit_badges.
 */
public final class SessionHandler {
    public final BadgeServer server;

    public SessionHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("POST", "/usher/internal/login", this::login);
        server.route("GET", "/oauth2/token", this::token);
        server.route("POST", "/code/badge/recovery", this::requestRecovery);
        server.route("POST", "/badge/recovery/([^/]+)", (call, path) -> recover(call, path.group(1)));
        server.route("GET", "/code/network/([^/]+)", (call, path) -> addBadge(call, path.group(1)));
    }

    public void login(Call call, java.util.regex.Matcher path) throws Exception {
        State state = server.state;
        if (call.intField("orgid") != state.seed.organization.id) {
            throw new Call.Failure(404, "ORG_NOT_FOUND", "No such organization");
        }
        State.User user = state.userByName(call.form().get("username"));
        if (user == null || user.password == null || !user.password.equals(call.form().get("password"))) {
            throw new Call.Failure(401, "INVALID_CREDENTIALS", "Invalid user name or password");
        }
        List<Integer> badges = new ArrayList<>();
        for (State.Badge badge : state.badgesOf(user.id)) {
            badges.add(badge.id);
        }
        if (badges.isEmpty()) {
            throw new Call.Failure(404, "NO_BADGE", "No badge for this user in the organization");
        }
        String deviceUuid = call.certificateDevice();
        State.Session session = state.openSession(user.id, deviceUuid, badges, true);
        State.Device device = deviceUuid == null ? null : state.device(deviceUuid);
        call.exchange.getResponseHeaders().set("X-Usher-Credential", session.credential);
        call.redirect(server.url() + "usher/internal/callback?userId=" + user.id + "&badge_id=" + badges.get(0)
                + "&org_id=" + state.seed.organization.id + "#access_token=" + session.accessToken
                + "&refresh_token=" + session.refreshToken + "&discovery_id=" + (device == null ? "" : device.discoveryId));
    }

    public void token(Call call, java.util.regex.Matcher path) throws Exception {
        State.Session session = server.state.sessionsByRefreshToken.get(call.query.get("refresh_token"));
        if (!"refresh_token".equals(call.query.get("grant_type")) || session == null) {
            throw new Call.Failure(832, "INVALID_REFRESH_TOKEN", "Refresh token invalid");
        }
        server.state.renew(session);
        call.text("application/x-www-form-urlencoded", "access_token=" + session.accessToken + "&refresh_token=" + session.refreshToken);
    }

    public void requestRecovery(Call call, java.util.regex.Matcher path) throws Exception {
        State.User user = server.state.userByEmail(call.form().get("email"));
        if (user == null || server.state.badgesOf(user.id).isEmpty()) {
            throw new Call.Failure(404, "NO_BADGE", "No badge for this e-mail address");
        }
        String code = server.state.newToken();
        server.state.recoveryCodes.put(code, user.id);
        System.out.println("Recovery e-mail to " + user.email + ": " + server.recoveryLink(call.form().get("uri_scheme"), code));
        call.empty();
    }

    /** Redeems a recovery code (once) for a session of its user on the calling device. */
    public State.Session redeem(Call call, String code) {
        Integer userId = server.state.recoveryCodes.remove(code);
        if (userId == null) {
            throw new Call.Failure(404, "INVALID_CODE", "Invalid or used code");
        }
        List<Integer> badges = new ArrayList<>();
        for (State.Badge badge : server.state.badgesOf(userId)) {
            if (!overLimit(badge, call.certificateDevice())) {
                badges.add(badge.id);
            }
        }
        return server.state.openSession(userId, call.certificateDevice(), badges, !server.state.seed.organization.requiresLogin);
    }

    /** Whether the badge is already on as many other devices as its limit allows. */
    public boolean overLimit(State.Badge badge, String deviceUuid) {
        int elsewhere = 0;
        for (State.Device device : server.state.seed.devices) {
            if (device.badges.contains(badge.id) && !device.uuid.equalsIgnoreCase(String.valueOf(deviceUuid))) {
                elsewhere++;
            }
        }
        return badge.deviceLimit > 0 && elsewhere >= badge.deviceLimit;
    }

    public void recover(Call call, String code) throws Exception {
        State.Session session = redeem(call, code);
        State.Device device = session.deviceUuid == null ? null : server.state.device(session.deviceUuid);
        JsonObject json = new JsonObject();
        json.addProperty("access_token", session.accessToken);
        json.addProperty("refresh_token", session.refreshToken);
        json.addProperty("userId", session.userId);
        json.addProperty("device_id", device == null ? 0 : device.id);
        json.addProperty("device_name", device == null ? null : device.name);
        json.addProperty("discovery_id", device == null ? null : String.valueOf(device.discoveryId));
        JsonArray authenticated = new JsonArray();
        JsonArray notAuthenticated = new JsonArray();
        for (Integer badgeId : session.badges) {
            JsonObject badge = server.state.badgeJson(server.state.badge(badgeId), session);
            (session.authenticated.contains(badgeId) ? authenticated : notAuthenticated).add(badge);
        }
        json.add("badges_auth", authenticated);
        json.add("badges_noauth", notAuthenticated);
        JsonArray overLimit = new JsonArray();
        for (State.Badge badge : server.state.badgesOf(session.userId)) {
            if (!session.badges.contains(badge.id) && overLimit(badge, session.deviceUuid)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", badge.id);
                entry.addProperty("organizationBadgeConfigName", badge.group);
                entry.addProperty("organizationName", server.state.seed.organization.name);
                overLimit.add(entry);
            }
        }
        json.add("reach_limit_badges", overLimit);
        call.json(json);
    }

    public void addBadge(Call call, String code) throws Exception {
        State.Session session = redeem(call, code);
        State.Device device = session.deviceUuid == null ? null : server.state.device(session.deviceUuid);
        int badgeId = session.badges.iterator().next();
        JsonObject json = new JsonObject();
        json.addProperty("access_token", session.accessToken);
        json.addProperty("refresh_token", session.refreshToken);
        json.addProperty("discovery_id", device == null ? null : String.valueOf(device.discoveryId));
        json.addProperty("badge_id", badgeId);
        json.addProperty("org_id", server.state.seed.organization.id);
        json.add("badge", server.state.badgeJson(server.state.badge(badgeId), session));
        call.json(json);
    }
}
