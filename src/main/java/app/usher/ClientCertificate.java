/*
 * Immutable value of a discovery id, certificate string and optional root CA id, exposing the
 * certificate as its name; equals and hashCode compare all three fields.
 */
package app.usher;

public final class ClientCertificate extends NamedItem {

  public final String discoveryId;

  public final String certificate;

  public final String rootCaId;

  public ClientCertificate(final String discoveryId,final String certificate,final String rootCaId){
    this.discoveryId = discoveryId;
    this.certificate = certificate;
    this.rootCaId = rootCaId;
  }

  @Override
  public String getName() {
    return certificate;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ClientCertificate) {
      ClientCertificate e = (ClientCertificate) obj;
      // discoveryId and certificate are dereferenced without null checks, so they must be
      // non-null; rootCaId alone may be null.
      return (this.discoveryId.equals(e.discoveryId))
          && (this.certificate.equals(e.certificate))
          && (this.rootCaId == null ? e.rootCaId == null : this.rootCaId.equals(e.rootCaId));
    }
    return false;
  }

  @Override
  public int hashCode() {

      int h$ = 1;
      // Each step multiplies by 1000003 then XORs in the next field's hash; a null rootCaId
      // contributes 0, consistent with equals.
      h$ *= 1000003;
      h$ ^= discoveryId.hashCode();
      h$ *= 1000003;
      h$ ^= certificate.hashCode();
      h$ *= 1000003;
      h$ ^= (rootCaId == null) ? 0 : rootCaId.hashCode();
      return h$;
    }


  @Override
  public String toString() {
    return "ClientCertificateEntity{"
          + "discoveryId=" + discoveryId + ", "
          + "certificate=" + certificate + ", "
          + "rootCaId=" + rootCaId
          + "}";
    }
  }
