package stubs.badgeserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for the badge server's certificate authority endpoint, multipart POST signcsr
 * (app.usher.CsrSigningService): a device's PKCS#10 request with mac_addr, device_id and
 * device_name gives it a certificate, registered with a new discovery id; a lone "renew" part
 * gives a renewal code; "renew" with the code, its signature by the old certificate's key, the old
 * certificate and a new request renews it. Certificates answer with the keys of
 * app.usher.CertificateConfig's adapter, codes with those of app.usher.UsherCodeSignature's.
 */
public final class CertificateHandler {
    public final BadgeServer server;
    public final Set<String> renewalCodes = new LinkedHashSet<>();

    public CertificateHandler(BadgeServer server) {
        this.server = server;
    }

    public void register() {
        server.route("POST", "/signcsr", this::sign);
    }

    public void sign(Call call, java.util.regex.Matcher path) throws Exception {
        String csr = call.part("csr");
        String oldCertificate = call.part("certificate");
        if (csr == null) {
            if (call.part("renew") == null) {
                throw new Call.Failure(400, "MISSING_PARAMETER", "Missing parameter csr");
            }
            String code = server.state.newToken();
            renewalCodes.add(code);
            JsonObject json = new JsonObject();
            json.addProperty("code", code);
            json.addProperty("signature_algorithm", "SHA256withRSA");
            call.json(json);
            return;
        }
        State.Device device;
        Pki.Issued issued;
        try {
            issued = server.pki.sign(csr, server.state.seed.server.certificateDays);
        } catch (Exception e) {
            throw new Call.Failure(967, "CERTIFICATE_NOT_VALID", "Invalid certificate signing request");
        }
        if (oldCertificate == null) {
            String deviceId = call.part("device_id");
            device = server.state.registerDevice(deviceId != null && !deviceId.isEmpty() ? deviceId : issued.commonName,
                    call.part("device_name"), call.part("mac_addr"));
        } else {
            X509Certificate old = certificate(call.parts().get("certificate"));
            String code = call.part("code");
            if (code == null || !renewalCodes.remove(code)) {
                throw new Call.Failure(967, "CERTIFICATE_NOT_VALID", "Unknown renewal code");
            }
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(old.getPublicKey());
            verifier.update(code.getBytes(StandardCharsets.UTF_8));
            boolean signed;
            try {
                old.verify(server.pki.caCertificate.getPublicKey());
                signed = verifier.verify(Base64.getMimeDecoder().decode(call.part("signature").trim()));
            } catch (Exception e) {
                signed = false;
            }
            if (!signed) {
                throw new Call.Failure(967, "CERTIFICATE_NOT_VALID", "The renewal is not signed by a certificate issued here");
            }
            device = server.state.registerDevice(Pki.commonName(old), null, null);
        }
        JsonObject json = new JsonObject();
        json.addProperty("certificate", Pki.toPem(issued.certificate));
        json.addProperty("root_ca_id", server.pki.rootCaId);
        json.addProperty("discovery_id", device.discoveryId);
        call.json(json);
    }

    /** A certificate sent as PEM, base64 DER or DER. */
    public static X509Certificate certificate(byte[] value) throws Exception {
        String text = new String(value, StandardCharsets.ISO_8859_1);
        byte[] der = text.contains("-----BEGIN") || text.matches("[A-Za-z0-9+/=\\s]+") ? Pki.fromPem(text) : value;
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }
}
