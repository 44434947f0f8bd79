/*
 * Holds one pairing record that links a computer to a device and a badge id. The constructor
 * rejects a null value for every reference field. The equals, hashCode and toString methods all
 * cover the same eight fields, so two instances compare by content.
 */
package app.usher;

public abstract class DesktopParam extends BadgeModel {
  /**
   * Each reference argument is checked just before it is assigned, so the first null one throws a
   * NullPointerException that names it. The primitive badgeId cannot be null, so it needs no
   * check.
   */
  public DesktopParam(String computerGuid, String computerPublicKey, int badgeId, String devicePublicKey, String pairingId, String deviceName, String deviceId, String deviceType) {
    if (computerGuid == null) {
      throw new NullPointerException("Null computerGuid");
    }
    this.computerGuid = computerGuid;
    if (computerPublicKey == null) {
      throw new NullPointerException("Null computerPublicKey");
    }
    this.computerPublicKey = computerPublicKey;
    this.badgeId = badgeId;
    if (devicePublicKey == null) {
      throw new NullPointerException("Null devicePublicKey");
    }
    this.devicePublicKey = devicePublicKey;
    if (pairingId == null) {
      throw new NullPointerException("Null pairingId");
    }
    this.pairingId = pairingId;
    if (deviceName == null) {
      throw new NullPointerException("Null deviceName");
    }
    this.deviceName = deviceName;
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    if (deviceType == null) {
      throw new NullPointerException("Null deviceType");
    }
    this.deviceType = deviceType;
  }

  public final String computerGuid;

  public final String computerPublicKey;

  public final int badgeId;

  /**
   * Returns the stored badgeId, overriding BadgeModel's accessor.
   */
  @com.google.gson.annotations.SerializedName("badge_id")
  @Override
  public int getBadgeId() {
    return badgeId;
  }

  public final String devicePublicKey;

  public final String pairingId;

  public final String deviceName;

  public final String deviceId;

  public final String deviceType;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is instanceof rather than an exact class check, so an instance of any subclass
    // matches when all eight fields are equal. Because the constructor rejects nulls, the fields
    // can be compared without null checks.
    if (o instanceof DesktopParam) {
      DesktopParam that = (DesktopParam) o;
      return (this.computerGuid.equals(that.computerGuid))
           && (this.computerPublicKey.equals(that.computerPublicKey))
           && (this.badgeId == that.badgeId)
           && (this.devicePublicKey.equals(that.devicePublicKey))
           && (this.pairingId.equals(that.pairingId))
           && (this.deviceName.equals(that.deviceName))
           && (this.deviceId.equals(that.deviceId))
           && (this.deviceType.equals(that.deviceType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Walks the fields in the same order as equals, multiplying by 1000003 and then XORing in each
    // field's hash. Equal objects therefore always get equal hashes, and int overflow simply
    // wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.computerGuid.hashCode();
    h *= 1000003;
    h ^= this.computerPublicKey.hashCode();
    h *= 1000003;
    h ^= this.badgeId;
    h *= 1000003;
    h ^= this.devicePublicKey.hashCode();
    h *= 1000003;
    h ^= this.pairingId.hashCode();
    h *= 1000003;
    h ^= this.deviceName.hashCode();
    h *= 1000003;
    h ^= this.deviceId.hashCode();
    h *= 1000003;
    h ^= this.deviceType.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The output includes both public keys and always uses the label DesktopParam, even for
    // subclasses.
    return "DesktopParam{"
        + "computerGuid=" + computerGuid
        + ", computerPublicKey=" + computerPublicKey
        + ", badgeId=" + badgeId
        + ", devicePublicKey=" + devicePublicKey
        + ", pairingId=" + pairingId
        + ", deviceName=" + deviceName
        + ", deviceId=" + deviceId
        + ", deviceType=" + deviceType
        + "}";
  }
}
