package stubs.badgeserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stands in for the badge server's metadata call, GET meta/version (app.usher.OneWayApi through
 * VersionMetaLoader), with the keys app.usher.SupportConfig's adapter reads, and the desktop
 * unlock setting of GET configuration/org/{orgId}/desktopUnlockConfirmation
 * (app.usher.DesktopAutoApproveConfig's adapter).
 */
public final class MetaHandler {
    public final BadgeServer server;

    public MetaHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("GET", "/meta/version", this::version);
        server.route("GET", "/configuration/org/(-?\\d+)/desktopUnlockConfirmation", (call, path) -> {
            call.session();
            if (Integer.parseInt(path.group(1)) != server.state.seed.organization.id) {
                throw new Call.Failure(404, "ORG_NOT_FOUND", "No such organization");
            }
            JsonObject json = new JsonObject();
            json.addProperty("desktopUnlockConfirmation", server.state.seed.server.desktopUnlockConfirmation);
            call.json(json);
        });
    }

    public void version(Call call, java.util.regex.Matcher path) throws Exception {
        State.Server meta = server.state.seed.server;
        // the address the request reached, as the app names this server
        String host = call.header("Host");
        String address = host != null ? host : BadgeServer.HOST + ":" + server.port();
        JsonObject json = new JsonObject();
        json.addProperty("system_name", meta.systemName);
        json.addProperty("code_version", meta.codeVersion);
        json.addProperty("serverHost", address);
        json.addProperty("idmServerHost", address);
        json.addProperty("should_verify_cert", meta.verifyCertificate);
        json.addProperty("root_ca_id", server.pki.rootCaId);
        json.addProperty("min_version_supported", meta.minVersionSupported);
        json.addProperty("minimal_version_recommended", meta.minVersionRecommended);
        json.addProperty("supportEmail", meta.supportEmail);
        json.addProperty("supportEmailLabel", meta.supportEmailLabel);
        json.addProperty("supportPhone", meta.supportPhone);
        json.addProperty("supportPhoneLabel", meta.supportPhoneLabel);
        json.addProperty("feedbackEmail", meta.feedbackEmail);
        json.addProperty("feedbackEmailLabel", meta.feedbackEmailLabel);
        json.add("notRenewAfterExpires", period(meta.renewAfterExpiresDays));
        json.add("notRenewBeforeExpires", period(meta.renewBeforeExpiresDays));
        JsonObject privacy = new JsonObject();
        for (Map.Entry<String, String> entry : meta.privacy.entrySet()) {
            JsonObject constraint = new JsonObject();
            constraint.addProperty("constraint", entry.getValue());
            privacy.add("privacy." + entry.getKey(), constraint);
        }
        json.add("privacyInstruction", privacy);
        call.json(json);
    }

    /** A period in days as app.usher.PeriodValueModel's adapter reads it. */
    public static JsonObject period(long days) {
        JsonObject json = new JsonObject();
        json.addProperty("period_type", "day");
        json.addProperty("period_value", days);
        return json;
    }
}
