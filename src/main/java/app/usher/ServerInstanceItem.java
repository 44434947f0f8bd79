/*
 * Abstract value holder for a server URL whose equality, hash and string form depend only on that
 * url.
 */
package app.usher;

public abstract class ServerInstanceItem extends BaseModel5 {
  public ServerInstanceItem(String url) {

    // A null url fails at construction, so equals and hashCode can dereference url without checks.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  public final String url;
  @Override
  public String toString() {
    return "ServerInstanceBeanListItem{"
            + "url=" + url + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ServerInstanceItem subclass with an equal url compares equal, whatever its concrete
    // class.
    if (o instanceof ServerInstanceItem) {
      ServerInstanceItem that = (ServerInstanceItem) o;
      return (this.url.equals(that.url));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the url's hash, so equal urls always give equal hashes.
    int h = 1000003;
    h ^= url.hashCode();
    return h;
  }

}
