package stubs.badgeserver;

import com.google.gson.JsonObject;

/**
 * Stands in for the badge server's admin console, certificate policy page: POST
 * admin/certificate-policy with should_verify_cert (true or false) and not_renew_before_expires_days
 * sets what meta/version tells the devices (should_verify_cert, notRenewBeforeExpires), so that a
 * device whose certificate expires within that many days renews it; root_ca_id changes the root CA
 * id that meta/version and signcsr give, as a new root CA does, so that every device renews.
 */
public final class CertificatePolicyHandler {
    public final BadgeServer server;

    public CertificatePolicyHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("POST", "/admin/certificate-policy", (call, path) -> {
            State.Server meta = server.state.seed.server;
            String verify = call.field("should_verify_cert");
            if (verify != null) {
                meta.verifyCertificate = Boolean.parseBoolean(verify);
            }
            String before = call.field("not_renew_before_expires_days");
            if (before != null) {
                meta.renewBeforeExpiresDays = Long.parseLong(before);
            }
            String rootCaId = call.field("root_ca_id");
            if (rootCaId != null) {
                server.pki.rootCaId = rootCaId;
            }
            JsonObject json = new JsonObject();
            json.addProperty("should_verify_cert", meta.verifyCertificate);
            json.addProperty("not_renew_before_expires_days", meta.renewBeforeExpiresDays);
            call.json(json);
        });
    }
}
