/*
 * Adds nothing of its own: the constructor forwards its 25 arguments unchanged, in the same order,
 * to BadgeRecord, and the class joins that record to the Organization interface.
 */
package app.usher;

import java.util.List;

/**
 * The badge record of an organisation, as its JSON form is written and read.
 */
public abstract class AbstractOrganization extends BadgeRecord implements Organization {

  /**
   * Neighbouring parameters share types (organizationId, currentDeviceBadgeVerifyStatus, id and
   * keyCount are all int, and many Strings and booleans sit side by side), so a swapped argument
   * still compiles; callers must follow this exact order.
   */
  public AbstractOrganization(String photoChecksum,
      int organizationId, int currentDeviceBadgeVerifyStatus, int id, int keyCount,
      String organizationName, List<DeviceVerifyResponse> devices, boolean authBadge,
      boolean adminRevoked, boolean isAdmin,
      long createdTs, BaseEventStore organizationBadge,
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
    super(photoChecksum, organizationId, currentDeviceBadgeVerifyStatus,
        id, keyCount, organizationName, devices,
        authBadge, adminRevoked, isAdmin, createdTs,
        organizationBadge,
        badgeRequirement,
        badgeInfoAdditional,
        badgeInfo,
        provision,
        name,
        photoAvailable,
        organizationBadgeConfig,
        configuration,
        needAuthentication,
        needAuth, title, email, activeBeaconExistence);
  }
}
