package app.usher;

public class ProvisionFilter extends FilterRule {

  public boolean allowUnverified;
  public boolean allowNewDevice;

  public ProvisionFilter(ProvisionFilterBuilder builder) {
    this.allowUnverified = builder.allowUnverified;
    this.allowNewDevice = builder.allowNewDevice;
  }

  @Override
  public boolean matches(ModuleBase filterContext) {
    // Only the case of unverified disallowed and new device allowed is checked; every other flag
    // combination matches. An age of exactly 60 seconds fails.
    if (!allowUnverified && allowNewDevice) {
      BadgeConditionDecidingFactor context = (BadgeConditionDecidingFactor) filterContext;
      PhysicalDeviceStatusModel supportStatus = (PhysicalDeviceStatusModel) context.physicalDeviceStatusModel;
      // A fingerprint authentication within the last 60 seconds is required
      if (!supportStatus.fingerprintSupported || !supportStatus.fingerprintEnrolled
          || (supportStatus.nowInSeconds - supportStatus.fingerprintAuthenticatedTimestampInSeconds) >= 60)
        return false;
    }

    return true;
  }

  @Override
  public int getMask() {
    return 111;
  }

  /**
   * Both flags default to false, so a filter built from an untouched builder always matches.
   */
  public static final class ProvisionFilterBuilder {
    public boolean allowUnverified = false;
    public boolean allowNewDevice = false;

    public ProvisionFilterBuilder() {
    }

    /**
     * The form the sensor list builder calls; the argument carries nothing.
     */
    ProvisionFilterBuilder(Object access) {
      this();
    }
  }

  /**
   * The form the sensor list builder calls; the second argument carries nothing.
   */
  ProvisionFilter(ProvisionFilterBuilder builder, Object access) {
    this(builder);
  }
}
