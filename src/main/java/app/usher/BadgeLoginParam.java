package app.usher;

public final class BadgeLoginParam extends BaseRequest {
  public final String username;
  public final String password;
  public final int orgId;
  /**
   * orgId under the name the org login use case reads it by.
   */
  public final int organizationId;

  public BadgeLoginParam(String username, String password, int orgId) {
    this.username = username;
    this.password = password;
    this.orgId = orgId;
    this.organizationId = orgId;
  }

  /**
   * The org login screen's call, which passes a trailing null as the compiler's access marker for
   * the constructor; the marker is not kept.
   */
  public BadgeLoginParam(String username, String password, int orgId, Void accessMarker) {
    this(username, password, orgId);
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeLoginParam) {
      BadgeLoginParam that = (BadgeLoginParam) o;
      return (this.username.equals(that.username))
          && (this.password.equals(that.password))
          && (this.orgId == that.orgId);
    }
    return false;
  }

  /**
   * Multiplies by 1000003, then XORs each field, over the same three fields equals compares. A
   * null username or password throws.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    h *= 1000003;
    h ^= this.orgId;
    return h;
  }

  @Override public String toString() {
    return "BadgeLoginParam{"
        + "username=" + username + ", "
        + "password=***, "
        + "orgId=" + orgId
        + "}";
  }
}
