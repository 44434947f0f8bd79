/*
 * Value holder for a certificate string, an optional root CA id and a numeric discovery id, with
 * equality, hashing and text form built from all three. The constructor rejects a null
 * certificate, which lets equals and hashCode dereference it directly, while rootCaId may be null
 * and is compared null-aware.
 */
package app.usher;

public abstract class CertificateBean extends EmptyBase {
  public final String certificate;

  public final String rootCaId;

  public final long discoveryId;

  public CertificateBean(String certificate, String rootCaId, long discoveryId) {
    if (certificate == null) {
      throw new NullPointerException("Null certificate");
    }
    this.certificate = certificate;
    this.rootCaId = rootCaId;
    this.discoveryId = discoveryId;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof EmptyBase) {
      CertificateBean e = (CertificateBean) obj;
      return (this.certificate.equals(e.certificate))
          && (this.rootCaId == null ? e.rootCaId == null : this.rootCaId.equals(e.rootCaId))
          && (this.discoveryId == e.discoveryId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= certificate.hashCode();
    h$ *= 1000003;
    h$ ^= (rootCaId == null) ? 0 : rootCaId.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves; for discoveryId 5 the
    // halves are 0 and 5, giving 5.
    h$ ^= (int) (discoveryId ^ (discoveryId >>> 32));
    return h$;
  }

  @Override
  public String toString() {
    return "CertificateBean{"
        + "certificate=" + certificate + ", "
        + "rootCaId=" + rootCaId + ", "
        + "discoveryId=" + discoveryId
        + "}";
  }
  }
