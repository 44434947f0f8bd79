/*
 * RxJava function that ignores its input and maps every item to RENEW_SUCCESS; the private
 * constructor leaves INSTANCE as the only one.
 */
package app.usher;

public final class RenewSuccessMapper implements io.reactivex.functions.Function<NamedItem, CertificateRenewer.RenewResult> {
    public static final RenewSuccessMapper INSTANCE = new RenewSuccessMapper();

    @Override
    public CertificateRenewer.RenewResult apply(NamedItem ProfileCertValidity) {
        return CertificateRenewer.RenewResult.RENEW_SUCCESS;
    }
    private RenewSuccessMapper() {

    }
}
