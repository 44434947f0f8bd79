/*
 * Decides whether the client certificate held in a PKCS#12 store needs renewing and, when it does,
 * renews it and records the outcome against the current server token. createObservable fetches
 * metadata through renewalTrigger, evaluateCertificate turns it into a CertificateState, and
 * handleStatus maps that state to a RenewResult. Only RENEW_NEEDED goes to the network: fetchCode,
 * then buildRenewRequest, then submitRenewal, whose success also runs saveCertificate. Failures
 * along that chain become RENEW_FAILURE, while a failure during evaluation is wrapped in
 * RuntimeException and reaches the subscriber as an error.
 */
package app.usher;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CertificateRenewer extends BaseLoader<CertificateRenewer.RenewResult> {

    public final Callback4 logger;
    public final ServiceMarker signer;
    public final Settings2 validityPolicy;
    public final SettingsListener encoder;
    public final DataSource accountStore;
    public final TaggedMarker deviceInfo;
    /**
     * The same passcode opens the stored PKCS#12 file in loadCertificate and is sent inside the
     * signed body built by buildRenewRequest.
     */
    public final String passcode;
    public final ServerCertificateStore certificateSource;
    public final Tagged renewalTrigger;

    /**
     * Intermediate classification made by evaluateCertificate; handleStatus turns each value into
     * a RenewResult, and only RENEW_NEEDED starts a renewal.
     */
    public enum CertificateState {

        VALID,
        RENEW_NEEDED,
        RENEW_EXPIRED,
        CERTIFICATE_NOT_NEEDED;
    }

    public enum RenewResult {

        CERTIFICATE_VALID,
        RENEW_SUCCESS,
        RENEW_FAILURE,
        RENEW_EXPIRED,
        CERTIFICATE_NOT_NEEDED;
    }

    public CertificateRenewer(Callback4 logger,
                               TaskExecutor taskExecutor,
                               ServiceMarker signer,
                               Settings2 validityPolicy,
                               SchedulerHolder schedulers,
                               SettingsListener encoder,
                               DataSource accountStore,
                               TaggedMarker deviceInfo,
                               String p12Passcode,
                               ServerCertificateStore certificateSource,
                               Tagged renewalTrigger) {
        super(taskExecutor, schedulers);

        this.logger = logger;
        this.signer = signer;
        this.validityPolicy = validityPolicy;
        this.encoder = encoder;
        this.accountStore = accountStore;
        this.deviceInfo = deviceInfo;
        this.passcode = p12Passcode;
        this.certificateSource = certificateSource;
        this.renewalTrigger = renewalTrigger;

    }

    @Override
    public Single<RenewResult> createObservable() {
        // The error fallback is attached inside handleStatus, so an exception thrown by
        // evaluateCertificate is not turned into RENEW_FAILURE and surfaces as an error of this
        // Single.
        return ((LocationRepositoryImpl) renewalTrigger).fetchCurrentLocation()
                .map(this::evaluateCertificate)
                .flatMap(this::handleStatus);
    }

    public CertificateState evaluateCertificate(SortOrder gr) {
        try {
            // When certificates are not enforced, this returns before the keystore is touched.
            if (!((MetaDataEntity) gr).certificateEnforced) {
                return CertificateState.CERTIFICATE_NOT_NEEDED;
            }

            // A missing or different stored root CA id forces renewal without looking at the
            // certificate dates.
            if (!isRootCaIdValid(((MetaDataEntity) gr).rootCaId)) {
                return CertificateState.RENEW_NEEDED;
            }

            long notAfterInFile = loadCertificate().getNotAfter().getTime();
            long ntpTimeInMilliSecond = ((NtpClock) this.validityPolicy).getNtpTime();
            long timeBeforeNextSuccessfulRenew =
                    ((MetaDataEntity) gr).gracePeriodForCertificateRenewal;

            // All values are milliseconds. Example: NTP time 1,000,000 and an earliest renew
            // period of 200,000 give 1,200,000; a certificate ending at 1,500,000 is VALID, and
            // one ending exactly at 1,200,000 already needs renewal because the comparison is
            // strict.
            long earliestRenewDate = ntpTimeInMilliSecond +
                    ((MetaDataEntity) gr).earliestRenewPeriodBeforeExpiration;

            if (notAfterInFile > earliestRenewDate) {
                return CertificateState.VALID;
            } else {
                // Inside the renewal window the grace period decides. With grace 50,000 and NTP
                // time 1,000,000: notAfter 1,100,000 gives 1,150,000, still later, so
                // RENEW_NEEDED; notAfter 900,000 gives 950,000, already passed, so RENEW_EXPIRED.
                if (ntpTimeInMilliSecond > notAfterInFile + timeBeforeNextSuccessfulRenew) {
                    return CertificateState.RENEW_EXPIRED;
                } else {
                    return CertificateState.RENEW_NEEDED;
                }
            }

        } catch (Exception e) {
            ((AppLogger) this.logger).logThrowable(e);
            // Keystore, I/O and clock failures are logged here and rethrown unchecked so they can
            // leave the RxJava map operator.
            throw new RuntimeException(e);
        }
    }

    public X509Certificate loadCertificate()
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {

        // The store is read from storage on every call, so evaluateCertificate and
        // buildRenewRequest each parse it separately.
        KeyStore p12Store = KeyStore.getInstance("pkcs12");
        CertificateRepository certificateRepository = (CertificateRepository) this.certificateSource;

        InputStream certificateInputStream = ((CertificateStreamProvider) certificateRepository.storage).openStream();
        p12Store.load(certificateInputStream, this.passcode.toCharArray());
        // Only the first alias is used; an empty store makes nextElement throw
        // NoSuchElementException, which callers wrap like any other failure.
        X509Certificate certificate = (X509Certificate) p12Store
                .getCertificate(p12Store.aliases().nextElement());
        Date notAfter = certificate.getNotAfter();
        Date notBefore = certificate.getNotBefore();
        ((AppLogger) this.logger).warning("notAfter:" + notAfter.toString());
        ((AppLogger) this.logger).warning("notBefore:" + notBefore.toString());
        return certificate;
    }

    public Single<RenewResult> handleStatus(CertificateState state) {
        switch (state) {
            case VALID:
                return Single.just(RenewResult.CERTIFICATE_VALID);
            case RENEW_EXPIRED:
                return Single.just(RenewResult.RENEW_EXPIRED);
            case CERTIFICATE_NOT_NEEDED:
                return Single.just(RenewResult.CERTIFICATE_NOT_NEEDED);
            case RENEW_NEEDED:
            // Default shares the renewal branch, so any state not listed above also triggers a
            // renewal attempt.
            default:

                CertificateRepository certificateRepository = (CertificateRepository) this.certificateSource;
                return certificateRepository.fetchCode()
                        .map(this::buildRenewRequest)
                        .flatMap(this::submitRenewal)
                        .onErrorReturnItem(RenewResult.RENEW_FAILURE);
        }
    }

    public ControlBase buildRenewRequest(BaseMarker hx) {

        String code = ((RenewClientCertificateEntity) hx).code;
        String p12Base64String = ((RenewClientCertificateEntity) hx).p12Base64String;

        UsherCredentialClient v2ConnectClient = (UsherCredentialClient) this.signer;
        // The signature covers exactly these three entries: the fetched code, the fetched PKCS#12
        // in base64, and this renewer's passcode.
        Map<String, String> reqBody = new HashMap<>();
        reqBody.put("code", code);
        reqBody.put("p12CertificateBase64", p12Base64String);
        reqBody.put("p12Passcode", this.passcode);

        String signature = v2ConnectClient.generateSignature(reqBody);

        String oldCertificateCert;
        try {
            X509Certificate oldCertificate = loadCertificate();
            SettingsListener certUtil = this.encoder;
            // The DER bytes of the current certificate are base64-encoded between PEM markers; the
            // end marker is appended directly after the encoder's output.
            String oldCertificateContent =
                    "-----BEGIN CERTIFICATE-----\n"
                            + ((Base64Codec) certUtil).encodeToString(oldCertificate.getEncoded())
                            + "-----END CERTIFICATE-----\n";
            oldCertificateCert = oldCertificateContent;
        } catch (Exception e) {
            ((AppLogger) this.logger).logThrowable(e);
            // Inside the map in handleStatus this rethrow becomes RENEW_FAILURE.
            throw new RuntimeException(e);
        }

        UsherCredentialClient v2ConnectClient2 = (UsherCredentialClient) this.signer;
        // CSR parameters come from device preferences; app_name carries the app version value.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("device_id", ((AppPreferences) this.deviceInfo).getDeviceUuid());
        mapParams.put("app_name", ((AppPreferences) this.deviceInfo).getAppVersion());
        mapParams.put("device_type", ((AppPreferences) this.deviceInfo).deviceType);
        String clientCertificateValue =
                v2ConnectClient2.getCsrCertificate(mapParams);

        // A null here also ends in RENEW_FAILURE through handleStatus.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        if (clientCertificateValue == null) {
            throw new NullPointerException("Null clientCertificateValue");
        }
        if (oldCertificateCert == null) {
            throw new NullPointerException("Null oldCertificateCert");
        }
        if (signature == null) {
            throw new NullPointerException("Null signature");
        }
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + "");
        }

        return new RenewCsrParam(signature,
                code,
                oldCertificateCert,
                clientCertificateValue,
                null);

    }

    public SingleSource<RenewResult> submitRenewal(ControlBase request){
        CertificateRepository certificateRepository= (CertificateRepository) this.certificateSource;
        // doOnSuccess runs saveCertificate before mapping, so the token is updated only when the
        // certificate fetch succeeds.
        return certificateRepository.fetchCertificate(request)
                .doOnSuccess(this::saveCertificate)
                .map(RenewSuccessMapper.INSTANCE);
    }

    /**
     * Replaces the current token with a ServerConfig3 that keeps its serverUrl, selected flag,
     * session and app version, and takes the discovery id from the returned certificate entity.
     */
    public void saveCertificate(NamedItem namedItem) {
        Tokener accountService = (Tokener) this.accountStore;
        Selection selection = accountService.getCurrentToken();
        ServerConfig2 account1 = (ServerConfig2) selection;

        NamedItem response = namedItem;
        NamedItem certificateUnit1 = response;
        ServerConfig3 account = new ServerConfig3(account1.serverUrl,
                ((ClientCertificate) certificateUnit1).discoveryId,
                account1.selected,
                account1.session,
                account1.appVersion);
        accountService.saveToken(account);
    }

    /**
     * A null id counts as valid. Otherwise it must equal the value stored under a fixed prefix
     * plus the hash code of the current server URL, so each server keeps its own id; a null stored
     * value never matches, which requests renewal.
     */
    public boolean isRootCaIdValid(String gr) {
        if (gr != null) {

            CertificateRepository certificateRepository = (CertificateRepository) this.certificateSource;
            CertificateStreamProvider certificateStreamProvider = (CertificateStreamProvider) certificateRepository.storage;

            UserDataStore userDataStore = certificateStreamProvider.keyHasher;
            Tokener serverTokenRepository = (Tokener) certificateStreamProvider.userHolder;
            ServerConfig2 serverConfig2 = (ServerConfig2) serverTokenRepository.getCurrentToken();
            String serverUrl = serverConfig2.serverUrl;
            String keyString = "key_prefix_certificate_root_ca_id" + String.valueOf(serverUrl.hashCode());
            String savedGr = userDataStore.getValue(keyString);
            if (!gr.equals(savedGr)) {
                return false;
            }
        }
        return true;
    }
}
