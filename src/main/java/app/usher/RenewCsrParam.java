/*
 * Immutable value holding a signature, a code, an old certificate and a client certificate value;
 * it is compared, hashed and printed using all four strings.
 */
package app.usher;

public final class RenewCsrParam extends ControlBase {

    public final String signature;
    public final String code;
    public final String oldCertificateCert;
    public final String clientCertificateValue;

    /**
     * Stores the strings as given, without null checks. Because equals and hashCode call methods
     * on every field, all four must be non-null for those methods to work.
     */
    public RenewCsrParam(String signature, String code, String oldCertificateCert, String clientCertificateValue) {
        this.signature = signature;
        this.code = code;
        this.oldCertificateCert = oldCertificateCert;
        this.clientCertificateValue = clientCertificateValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ControlBase) {
            ControlBase that = (ControlBase) o;
            // Two instances are equal only when all four strings are equal by String.equals, field
            // by field.
            return (this.signature.equals(((RenewCsrParam) that).signature))
                    && (this.code.equals(((RenewCsrParam) that).code))
                    && (this.oldCertificateCert.equals(((RenewCsrParam) that).oldCertificateCert))
                    && (this.clientCertificateValue.equals(((RenewCsrParam) that).clientCertificateValue));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 1000003 and XORs in the next field's hash, so
        // field order matters and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.signature.hashCode();
        h *= 1000003;
        h ^= this.code.hashCode();
        h *= 1000003;
        h ^= this.oldCertificateCert.hashCode();
        h *= 1000003;
        h ^= this.clientCertificateValue.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "RenewCsrParam{"
                + "signature=" + signature
                + ", code=" + code
                + ", oldCertificateCert=" + oldCertificateCert
                + ", clientCertificateValue=" + clientCertificateValue
                + "}";
    }

    /**
     * The form the certificate renewer builds it in; the last argument carries nothing.
     */
    public RenewCsrParam(String signature, String code, String oldCertificateCert, String clientCertificateValue, Object unused) {
        this(signature, code, oldCertificateCert, clientCertificateValue);
    }
}
