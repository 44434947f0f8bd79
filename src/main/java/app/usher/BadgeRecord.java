package app.usher;

import java.util.List;

/**
 * The badge record under the name the badge mapper reads it by. Every badge record
 * (AbstractOrganization, and so OrganizationInfo) is one, so a BadgeBean the server answer holds
 * casts to it.
 */
public abstract class BadgeRecord extends BadgeBean {

  /**
   * isAdmin under the name the mapper reads it by.
   */
  public final boolean admin;

  /**
   * Takes the arguments in BadgeBean's order and hands them on unchanged.
   */
  public BadgeRecord(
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
    super(photoChecksum, organizationId, currentDeviceBadgeVerifyStatus, id, keyCount,
        organizationName, devices, authBadge, adminRevoked, isAdmin, createdTs, organizationBadge,
        badgeRequirement, badgeInfoAdditional, badgeInfo, provision, name, photoAvailable,
        organizationBadgeConfig, configuration, needAuthentication, needAuth, title, email,
        activeBeaconExistence);
    this.admin = isAdmin;
  }
}
