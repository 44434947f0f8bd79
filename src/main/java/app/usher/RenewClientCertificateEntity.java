/*
 * Immutable pair of code and p12Base64String strings, with equality, hashing and a text form built
 * from both.
 */
package app.usher;

public final class RenewClientCertificateEntity extends BaseMarker {

  public RenewClientCertificateEntity(
       String code,
       String p12Base64String) {
    this.code = code;
    this.p12Base64String = p12Base64String;
  }

  public final String code;
  public final String p12Base64String;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BaseMarker) {
      RenewClientCertificateEntity that = (RenewClientCertificateEntity) o;
      // Both fields are dereferenced directly, so equals and hashCode expect non-null values; a
      // null code throws NullPointerException instead of comparing.
      return (this.code.equals(that.code))
           && (this.p12Base64String.equals(that.p12Base64String));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= p12Base64String.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "RenewClientCertificateEntity{"
        + "code=" + code + ", "
        + "p12Base64String=" + p12Base64String
        + "}";
  }

}
