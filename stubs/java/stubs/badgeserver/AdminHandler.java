package stubs.badgeserver;

import com.google.gson.JsonObject;

/**
 * The organisation's admin console of the badge server stand-in, for what changes a badge or the
 * server after the seed: POST admin/version sets the app versions that GET meta/version answers
 * ({@code min_version_supported}, {@code minimal_version_recommended}) and the server's own
 * ({@code code_version}, "IDM 10.6.0" for a server older than the inbox); any may be left out; and
 * POST admin/revoke suspends a badge ({@code badge_id}), which the badge's answers then tell.
 */
public final class AdminHandler {
    public final BadgeServer server;

    public AdminHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("POST", "/admin/version", (call, path) -> {
            State.Server meta = server.state.seed.server;
            String supported = call.field("min_version_supported");
            String recommended = call.field("minimal_version_recommended");
            String server = call.field("code_version");
            if (supported == null && recommended == null && server == null) {
                throw new Call.Failure(400, "MISSING_PARAMETER", "Missing parameter min_version_supported, minimal_version_recommended or code_version");
            }
            if (server != null) {
                meta.codeVersion = server;
            }
            if (supported != null) {
                meta.minVersionSupported = supported;
            }
            if (recommended != null) {
                meta.minVersionRecommended = recommended;
            }
            JsonObject json = new JsonObject();
            json.addProperty("min_version_supported", meta.minVersionSupported);
            json.addProperty("minimal_version_recommended", meta.minVersionRecommended);
            json.addProperty("code_version", meta.codeVersion);
            call.json(json);
        });
        server.route("POST", "/admin/revoke", (call, path) -> {
            State.Badge badge = server.state.badge(call.intField("badge_id"));
            if (badge == null) {
                throw new Call.Failure(404, "BADGE_NOT_FOUND", "No such badge");
            }
            badge.adminRevoked = true;
            call.json(server.state.badgeJson(badge, null));
        });
    }
}
