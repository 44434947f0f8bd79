/*
 * Value type for a renewal certificate code and its signature algorithm, with equality, hashing
 * and text form over both fields.
 */
package app.usher;

/**
 * Represents a renewal certificate in a Usher certificates feature.
 */
public abstract class RenewCertificate extends BaseHolder implements SignedCodeEntity {
  public final String code;

  public final String signatureAlgorithm;

  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (o == this) {
      return true;
    }
    if (o instanceof BaseHolder) {
      BaseHolder other = (BaseHolder) o;
      // Both fields must match; the constructor keeps them non-null, so equals is called on them
      // without null checks.
      return !code.equals(((RenewCertificate) other).code)
          || !signatureAlgorithm.equals(((RenewCertificate) other).signatureAlgorithm) ? false : result;
    }
    return false;
  }

  public RenewCertificate(String code, String signatureAlgorithm) {
    // Null checks run in field order, so a call with both arguments null reports code.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (signatureAlgorithm == null) {
      throw new NullPointerException("Null signatureAlgorithm");
    }
    this.signatureAlgorithm = signatureAlgorithm;
  }

  @Override
  public int hashCode() {
    // Computes ((codeHash ^ 1000003) * 1000003) ^ algorithmHash with int overflow wrapping, since
    // multiplication binds before XOR.
    return (code.hashCode() ^ 0xf4243) * 1000003 ^ signatureAlgorithm.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("RenewCertificateBean{code=").append(code).append(", signatureAlgorithm=")
        .append(signatureAlgorithm).append("}").toString();
  }
}
