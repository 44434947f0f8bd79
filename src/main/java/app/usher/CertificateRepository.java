/*
 * Requests client certificates from a remote signing service, converts each response into a
 * ClientCertificate and stores it encrypted, keyed by the current server. First issuance sends a
 * CSR and signature. Renewal first calls fetchCode, which returns the renewal code paired with the
 * locally stored p12 string, and then calls fetchCertificate with a RenewCsrParam. Both
 * certificate calls pass through processCertificates, so a successful response is always saved
 * before subscribers see it. The storage field, cast to CertificateStreamProvider, is the shared
 * store: persistCertificate writes to its keyHasher and clearServer removes the entry again.
 */
package app.usher;

import java.util.HashMap;
import java.util.Map;

public class CertificateRepository implements ServerCertificateStore, ServerConfigStore, app.usher.core.DataStore {
    public final CsrSigningService client;
    public final String certificateName;
    public final ServiceMarker encryptor;
    public final ConfigMarker4 storage;
    public final String password;

    public CertificateRepository(CsrSigningService client, ServiceMarker encryptor, String certificateName,
                                 ConfigMarker4 storage, String password) {
        this.client = client;
        this.certificateName = certificateName;
        this.encryptor = encryptor;
        this.storage = storage;
        this.password = password;
    }

    /**
     * The CSR is sent as an octet-stream part and the other values as text/plain parts. Composing
     * with processCertificates means a successful Single has already stored the certificate.
     */
    public io.reactivex.Single<NamedItem> fetchCertificateFor(String signature, String csr) {
        okhttp3.RequestBody csrParam = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), csr);
        okhttp3.RequestBody signatureParam = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), signature);
        okhttp3.RequestBody deviceNameParam = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), signature);
        okhttp3.RequestBody certificateNameParam = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), certificateName);

        return client.signDeviceCsr(csrParam, signatureParam, deviceNameParam, certificateNameParam)
                .compose((io.reactivex.SingleTransformer) this::processCertificates);

    }

    /**
     * The steps run in order: unwrap the body, convert it, then persist only on success. If
     * toCertificate throws, the Single fails and nothing is stored.
     */
    public final io.reactivex.Single<NamedItem> processCertificates(io.reactivex.Single<retrofit2.Response<CertificateBean>> call) {
        return call.map(this::unwrapCertificate).map(this::toCertificate).doOnSuccess(this::persistCertificate);
    }

    /**
     * The request carries only the fixed text "code". The result couples the server's renewal code
     * with the p12 string already held in storage.
     */
    public io.reactivex.Single<BaseMarker> fetchCode() {

        okhttp3.RequestBody codeDryRord = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), "code");

        return client.signRenewal(codeDryRord).map(this::unwrapCode).map(this::toCodeResponse);

    }

    /**
     * The request carries the fixed text "request" and four values from the renewal parameter; the
     * renewal code goes in the third part. The result is unwrapped, converted and stored exactly
     * as on first issuance.
     */
    public io.reactivex.Single<NamedItem> fetchCertificate(RenewCsrParam ix) {
        RenewCsrParam renewRequest = ix;

        okhttp3.RequestBody request = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), "request");
        okhttp3.RequestBody signature = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), renewRequest.signature);
        okhttp3.RequestBody oldCertificateName = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), renewRequest.code);
        okhttp3.RequestBody clientCertificateCert = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), renewRequest.oldCertificateCert);
        okhttp3.RequestBody clientCertificateValue = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), renewRequest.clientCertificateValue);

        return client.signRenewalWithCertificate(request, signature, oldCertificateName, clientCertificateCert, clientCertificateValue)
                .compose((io.reactivex.SingleTransformer) this::processCertificates);

    }

    /**
     * Retrofit returns a null body for a non-successful response, so toCertificate then fails with
     * a NullPointerException and the Single errors.
     */
    public final CertificateBean unwrapCertificate(retrofit2.Response<CertificateBean> response) {
        return response.body();
    }

    public final BaseHolder unwrapCode(retrofit2.Response<BaseHolder> response) {
        return response.body();
    }

    /**
     * A null certificate throws here, which fails the whole stream. rootCaId is passed through
     * without a check and may be null.
     */
    public final NamedItem toCertificate(CertificateBean remoteCertificate) {
        String certificate = remoteCertificate.certificate;
        if (certificate == null) {
            throw new NullPointerException("Null certificate");
        }
        CertificateBean remote = remoteCertificate;
        String rootCaId = remote.rootCaId;
        String discoveryId = String.valueOf(remote.discoveryId);
        if (discoveryId == null) {
            throw new NullPointerException("Null discoveryId");
        }
        String missing = "";
        if (discoveryId == null) {
            missing = "" + " discoveryId";
        }
        if (certificate == null) {
            missing = missing + " certificate";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new ClientCertificate(discoveryId, certificate, rootCaId);
    }

    /**
     * The body must be a RenewCertificate, or the cast throws. A null code, or no p12 string in
     * storage, throws a NullPointerException and fails fetchCode.
     */
    public final BaseMarker toCodeResponse(BaseHolder remoteCode) {
        String code = ((RenewCertificate) remoteCode).code;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        String p12Base64String = ((CertificateStreamProvider) storage).getP12Base64String();
        if (p12Base64String == null) {
            throw new NullPointerException("Null p12Base64String");
        }
        String missing = "";
        if (code == null) {
            missing = "" + " code";
        }
        if (p12Base64String == null) {
            missing = missing + " p12Base64String";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new RenewClientCertificateEntity(code, p12Base64String);
    }

    /**
     * The certificate value (the entity's name), the configured name and the password go to the
     * encryptor, which returns the p12 data to store. The entity must be the ClientCertificate
     * built by toCertificate for the root CA cast below.
     */
    public void persistCertificate(NamedItem deviceEntity) {

        ServiceMarker aESEncryption = encryptor;
        Map<String, Object> certificateDataMap = new HashMap<>();

        certificateDataMap.put("certificate_value", deviceEntity.getName());
        certificateDataMap.put("certificate_name", certificateName);
        certificateDataMap.put("certificate_password", password);

        String encryptedKeyData = ((UsherCredentialClient) aESEncryption).getP12Certificate(certificateDataMap);

        CertificateStreamProvider certificateUpdateEvent = (CertificateStreamProvider) storage;
        // The server URL is read when the certificate is stored, not when it was requested.
        String currentServer = ((ServerConfig2) ((ServerTokenRepository) certificateUpdateEvent.userHolder)
                .getCurrentToken()).serverUrl;

        // This uses the same hashKey as clearServer, so clearing a server removes exactly this
        // entry.
        certificateUpdateEvent.keyHasher.put(certificateUpdateEvent.hashKey(currentServer), encryptedKeyData);
        // the root CA id it came with, under the key that the certificate renewer's isRootCaIdValid reads
        certificateUpdateEvent.keyHasher.put("key_prefix_certificate_root_ca_id" + String.valueOf(currentServer.hashCode()),
                ((ClientCertificate) deviceEntity).rootCaId);

    }

    /**
     * Removes the certificate stored under the hash of the given server URL.
     */
    public void clearServer(String serverUrl) {
        // Only the certificate entry is removed; the root CA id entry written by
        // persistCertificate stays in place.
        CertificateStreamProvider certificateStore = (CertificateStreamProvider) storage;
        certificateStore.keyHasher.remove(certificateStore.hashKey(serverUrl));
    }

    /**
     * The renewal request as the certificate renewer hands it on; it must be a RenewCsrParam.
     */
    public io.reactivex.Single<NamedItem> fetchCertificate(ControlBase request) {
        return fetchCertificate((RenewCsrParam) request);
    }
}
