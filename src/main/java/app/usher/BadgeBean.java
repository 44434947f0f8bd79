/*
 * Holds one badge record as a set of final fields that the constructor fills once and that are
 * never reassigned afterwards. Subclasses supply the values through the single constructor.
 * toString, equals and hashCode each cover every one of these fields, so two beans with matching
 * values compare equal and hash alike. The class is abstract, so a concrete subclass is needed
 * before any instance exists.
 */
package app.usher;

import java.util.List;

/**
 * Subclasses inherit the field layout and the value semantics below; they add no state that equals
 * or hashCode would see unless they override them.
 */
public abstract class BadgeBean extends BaseRecord {

  public final String photoChecksum;
  public final int organizationId;
  public final int currentDeviceBadgeVerifyStatus;
  public final int id;
  public final int keyCount;
  public final String organizationName;
  /**
   * The list is stored as passed, with no copy, so later changes through the caller's reference
   * show up here and shift the results of equals and hashCode.
   */
  public final List<DeviceVerifyResponse> devices;
  public final boolean adminRevoked;
  public final boolean isAdmin;
  public final long createdTs;
  public final BaseEventStore organizationBadge;
  public final BaseModel2 badgeRequirement;
  public final String badgeInfoAdditional;
  public final String badgeInfo;
  public final ConfigBase2 provision;
  public final String name;
  public final boolean photoAvailable;
  public final BaseDelegate organizationBadgeConfig;
  public final TotpConfig configuration;
  public final boolean needAuthentication;
  public final boolean needAuth;
  public final String title;
  public final String email;
  public final String activeBeaconExistence;
  public final boolean authBadge;

  /**
   * Parameter order differs from field declaration order: authBadge comes right after devices here
   * but is declared last, so callers must follow this signature, not the field list.
   */
  public BadgeBean(
      String photoChecksum,
      int organizationId,
      int currentDeviceBadgeVerifyStatus,
      int id,
      int keyCount,
      String organizationName,
      List<DeviceVerifyResponse> devices,
      boolean authBadge,
      boolean adminRevoked,
      boolean isAdmin,
      long createdTs,
      BaseEventStore organizationBadge,
      BaseModel2 badgeRequirement,
      String badgeInfoAdditional,
      String badgeInfo,
      ConfigBase2 provision,
      String name,
      boolean photoAvailable,
      BaseDelegate organizationBadgeConfig,
      TotpConfig configuration,
      boolean needAuthentication,
      boolean needAuth,
      String title,
      String email,
      String activeBeaconExistence) {
    this.photoChecksum = photoChecksum;
    this.organizationId = organizationId;
    this.currentDeviceBadgeVerifyStatus = currentDeviceBadgeVerifyStatus;
    this.id = id;
    this.keyCount = keyCount;
    this.organizationName = organizationName;
    this.devices = devices;
    this.authBadge = authBadge;
    this.adminRevoked = adminRevoked;
    this.isAdmin = isAdmin;
    this.createdTs = createdTs;
    this.organizationBadge = organizationBadge;
    this.badgeRequirement = badgeRequirement;
    this.badgeInfoAdditional = badgeInfoAdditional;
    this.badgeInfo = badgeInfo;
    this.provision = provision;
    this.name = name;
    this.photoAvailable = photoAvailable;
    this.organizationBadgeConfig = organizationBadgeConfig;
    this.configuration = configuration;
    this.needAuthentication = needAuthentication;
    this.needAuth = needAuth;
    this.title = title;
    this.email = email;
    this.activeBeaconExistence = activeBeaconExistence;
  }

  /**
   * Fields appear in constructor-parameter order, and string concatenation prints null references
   * as the text null rather than throwing.
   */
  @Override
  public String toString() {
    return "BadgeGsonBean{"
        + "photoChecksum=" + photoChecksum + ", "
        + "organizationId=" + organizationId + ", "
        + "currentDeviceBadgeVerifyStatus=" + currentDeviceBadgeVerifyStatus + ", "
        + "id=" + id + ", "
        + "keyCount=" + keyCount + ", "
        + "organizationName=" + organizationName + ", "
        + "devices=" + devices + ", "
        + "authBadge=" + authBadge + ", "
        + "adminRevoked=" + adminRevoked + ", "
        + "isAdmin=" + isAdmin + ", "
        + "createdTs=" + createdTs + ", "
        + "organizationBadge=" + organizationBadge + ", "
        + "badgeRequirement=" + badgeRequirement + ", "
        + "badgeInfoAdditional=" + badgeInfoAdditional + ", "
        + "badgeInfo=" + badgeInfo + ", "
        + "provision=" + provision + ", "
        + "name=" + name + ", "
        + "photoAvailable=" + photoAvailable + ", "
        + "organizationBadgeConfig=" + organizationBadgeConfig + ", "
        + "configuration=" + configuration + ", "
        + "needAuthentication=" + needAuthentication + ", "
        + "needAuth=" + needAuth + ", "
        + "title=" + title + ", "
        + "email=" + email + ", "
        + "activeBeaconExistence=" + activeBeaconExistence
        + "}";
  }

  /**
   * Compares every field, reference fields null-safely and primitives with ==, so the result
   * agrees with hashCode.
   */
  @Override
  public boolean equals(Object o) {
    // Same instance short-cuts to true without walking the fields.
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to false; any BadgeBean subclass passes,
    // so beans of two different subclasses with equal fields are equal.
    if (o instanceof BadgeBean) {
      BaseRecord that = (BaseRecord) o;
      // Each reference field counts as equal when both sides are null, or when this side's equals
      // accepts the other's value; a null here against a non-null there yields false.
      return (this.photoChecksum == null ? ((BadgeBean) that).photoChecksum == null : this.photoChecksum.equals(((BadgeBean) that).photoChecksum))
          && this.organizationId == ((BadgeBean) that).organizationId
          && this.currentDeviceBadgeVerifyStatus == ((BadgeBean) that).currentDeviceBadgeVerifyStatus
          && this.id == ((BadgeBean) that).id
          && this.keyCount == ((BadgeBean) that).keyCount
          && (this.organizationName == null ? ((BadgeBean) that).organizationName == null : this.organizationName.equals(((BadgeBean) that).organizationName))
          && (this.devices == null ? ((BadgeBean) that).devices == null : this.devices.equals(((BadgeBean) that).devices))
          && this.authBadge == ((BadgeBean) that).authBadge
          && this.adminRevoked == ((BadgeBean) that).adminRevoked
          && this.isAdmin == ((BadgeBean) that).isAdmin
          && this.createdTs == ((BadgeBean) that).createdTs
          && (this.organizationBadge == null ? ((BadgeBean) that).organizationBadge == null : this.organizationBadge.equals(((BadgeBean) that).organizationBadge))
          && (this.badgeRequirement == null ? ((BadgeBean) that).badgeRequirement == null : this.badgeRequirement.equals(((BadgeBean) that).badgeRequirement))
          && (this.badgeInfoAdditional == null ? ((BadgeBean) that).badgeInfoAdditional == null : this.badgeInfoAdditional.equals(((BadgeBean) that).badgeInfoAdditional))
          && (this.badgeInfo == null ? ((BadgeBean) that).badgeInfo == null : this.badgeInfo.equals(((BadgeBean) that).badgeInfo))
          && (this.provision == null ? ((BadgeBean) that).provision == null : this.provision.equals(((BadgeBean) that).provision))
          && (this.name == null ? ((BadgeBean) that).name == null : this.name.equals(((BadgeBean) that).name))
          && this.photoAvailable == ((BadgeBean) that).photoAvailable
          && (this.organizationBadgeConfig == null ? ((BadgeBean) that).organizationBadgeConfig == null : this.organizationBadgeConfig.equals(((BadgeBean) that).organizationBadgeConfig))
          && (this.configuration == null ? ((BadgeBean) that).configuration == null : this.configuration.equals(((BadgeBean) that).configuration))
          && this.needAuthentication == ((BadgeBean) that).needAuthentication
          && this.needAuth == ((BadgeBean) that).needAuth
          && (this.title == null ? ((BadgeBean) that).title == null : this.title.equals(((BadgeBean) that).title))
          && (this.email == null ? ((BadgeBean) that).email == null : this.email.equals(((BadgeBean) that).email))
          && (this.activeBeaconExistence == null ? ((BadgeBean) that).activeBeaconExistence == null : this.activeBeaconExistence.equals(((BadgeBean) that).activeBeaconExistence));
    }
    // Anything that is not a BadgeBean is never equal.
    return false;
  }

  /**
   * Polynomial-style hash: for each field in turn, multiply the running value by 1000003, then XOR
   * in that field's hash, so field order changes the result. Overflow wraps silently, which is
   * expected for int arithmetic.
   */
  @Override
  public int hashCode() {
    int h = 1;

    // Example: starting from 1, a null photoChecksum contributes 0, so h becomes 1000003 after
    // this step.
    h *= 1000003;
    h ^= (photoChecksum == null) ? 0 : photoChecksum.hashCode();

    h *= 1000003;
    // int fields are mixed in directly as their own value.
    h ^= organizationId;

    h *= 1000003;
    h ^= currentDeviceBadgeVerifyStatus;

    h *= 1000003;
    h ^= id;

    h *= 1000003;
    h ^= keyCount;

    h *= 1000003;
    // Null references contribute 0, which matches equals treating two nulls as equal.
    h ^= (organizationName == null) ? 0 : organizationName.hashCode();

    h *= 1000003;
    h ^= (devices == null) ? 0 : devices.hashCode();

    h *= 1000003;
    // booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= (authBadge) ? 1231 : 1237;

    h *= 1000003;
    h ^= (adminRevoked) ? 1231 : 1237;

    h *= 1000003;
    h ^= (isAdmin) ? 1231 : 1237;

    h *= 1000003;
    // Folds the 64-bit timestamp into 32 bits as Long.hashCode does. Example: createdTs = 2^32 + 5
    // gives high part 1, XOR gives 2^32 + 4, and the int cast keeps 4.
    h ^= (int) ((createdTs >>> 32) ^ createdTs);

    h *= 1000003;
    h ^= (organizationBadge == null) ? 0 : organizationBadge.hashCode();

    h *= 1000003;
    h ^= (badgeRequirement == null) ? 0 : badgeRequirement.hashCode();

    h *= 1000003;
    h ^= (badgeInfoAdditional == null) ? 0 : badgeInfoAdditional.hashCode();

    h *= 1000003;
    h ^= (badgeInfo == null) ? 0 : badgeInfo.hashCode();

    h *= 1000003;
    h ^= (provision == null) ? 0 : provision.hashCode();

    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();

    h *= 1000003;
    h ^= (photoAvailable) ? 1231 : 1237;

    h *= 1000003;
    h ^= (organizationBadgeConfig == null) ? 0 : organizationBadgeConfig.hashCode();

    h *= 1000003;
    h ^= (configuration == null) ? 0 : configuration.hashCode();

    h *= 1000003;
    h ^= (needAuthentication) ? 1231 : 1237;

    h *= 1000003;
    h ^= (needAuth) ? 1231 : 1237;

    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();

    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();

    h *= 1000003;
    h ^= (activeBeaconExistence == null) ? 0 : activeBeaconExistence.hashCode();

    // Equal beans always produce the same value here, because both methods read the same fields.
    return h;
  }
}
