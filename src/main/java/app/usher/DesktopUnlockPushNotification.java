/*
 * Value object for a desktop unlock notification that holds an org id and four required strings.
 * The constructor rejects any null string with a NullPointerException naming that field. equals,
 * hashCode and toString all use the five fields. Because the strings can never be null, the
 * comparisons and hashes call them directly, without null guards.
 */
package app.usher;

import com.google.gson.annotations.SerializedName;

public abstract class DesktopUnlockPushNotification extends OrgIdHolder {

  public final int orgId;
  public final String computerGuid;
  public final String serverHost;
  public final String serverPort;
  public final String computerName;

  /**
   * The strings are checked in declaration order, so the first null among them is named: with both
   * serverHost and computerName null, the message is "Null serverHost".
   */
  public DesktopUnlockPushNotification(int orgId, String computerGuid, String serverHost, String serverPort,
      String computerName) {
    this.orgId = orgId;
    if (computerGuid == null) {
      throw new NullPointerException("Null computerGuid");
    }
    this.computerGuid = computerGuid;
    if (serverHost == null) {
      throw new NullPointerException("Null serverHost");
    }
    this.serverHost = serverHost;
    if (serverPort == null) {
      throw new NullPointerException("Null serverPort");
    }
    this.serverPort = serverPort;
    if (computerName == null) {
      throw new NullPointerException("Null computerName");
    }
    this.computerName = computerName;
  }

  @Override
  @SerializedName("org_id")
  public int getOrgId() {
    return orgId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrgIdHolder) {
      OrgIdHolder that = (OrgIdHolder) o;
      // Compares orgId with == and the four strings with equals, reading the other object as a
      // DesktopUnlockPushNotification.
      return this.orgId == ((DesktopUnlockPushNotification) that).orgId
          && this.computerGuid.equals(((DesktopUnlockPushNotification) that).computerGuid)
          && this.serverHost.equals(((DesktopUnlockPushNotification) that).serverHost)
          && this.serverPort.equals(((DesktopUnlockPushNotification) that).serverPort)
          && this.computerName.equals(((DesktopUnlockPushNotification) that).computerName);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over the fields in declaration order; with
    // orgId 0, the first step gives 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= orgId;
    h *= 1000003;
    h ^= computerGuid.hashCode();
    h *= 1000003;
    h ^= serverHost.hashCode();
    h *= 1000003;
    h ^= serverPort.hashCode();
    h *= 1000003;
    h ^= computerName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // All fields are printed, including the server host and port.
    return "DesktopUnlockPushNotificationBean{"
        + "orgId=" + orgId + ", "
        + "computerGuid=" + computerGuid + ", "
        + "serverHost=" + serverHost + ", "
        + "serverPort=" + serverPort + ", "
        + "computerName=" + computerName
        + "}";
  }
}
