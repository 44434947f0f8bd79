package app.usher;

public class ConditionRule extends FilterRule {
  public boolean allowed;
  public long timestamp;
  public boolean enabled;

  private ConditionRule(Builder builder) {
    this.enabled = builder.enabled;
    this.allowed = builder.allowed;
    this.timestamp = builder.timestamp;
  }

  @Override
  public int getMask() {
    return 109;
  }

  /**
   * Passes when either flag is off. Otherwise a recent passcode authentication suffices, and the
   * fingerprint is checked only when the passcode check fails.
   */
  @Override
  public boolean matches(ModuleBase context) {
    boolean authAllowed = this.enabled && this.allowed;
    if (authAllowed) {
      BadgeConditionDecidingFactor authFactors = (BadgeConditionDecidingFactor) context;
      PhysicalDeviceStatusModel passcodeStatus = (PhysicalDeviceStatusModel) authFactors.physicalDeviceStatusModel;
      // Passcode age must be under timestamp + 3 seconds. Example: timestamp 30, now 1000,
      // authenticated at 968 gives age 32 < 33, allowed; at 967 age 33 fails.
      boolean passcodeAllowed = (
          passcodeStatus.passcodeEnrolled &&
              this.timestamp + 3 > passcodeStatus.nowInSeconds - passcodeStatus.passcodeAuthenticatedTimestampInSeconds
      );
      if (!passcodeAllowed) {
        PhysicalDeviceStatusModel fingerprintStatus = (PhysicalDeviceStatusModel) authFactors.physicalDeviceStatusModel;
        // Fingerprint needs support and enrollment, with age under 60 seconds: 59 passes, 60
        // fails.
        boolean fingerprintAllowed = (
            fingerprintStatus.fingerprintSupported && fingerprintStatus.fingerprintEnrolled &&
                60L > fingerprintStatus.nowInSeconds - fingerprintStatus.fingerprintAuthenticatedTimestampInSeconds
        );
        return fingerprintAllowed;
      }
      return true;
    }
    // Without both flags set the rule does not restrict anything.
    return true;
  }

  public static final class Builder {
    public boolean enabled;
    public boolean allowed;
    public long timestamp;
    /**
     * enabled, allowed and timestamp under the names the sensor list builder sets them by.
     */
    public boolean fingerprintEnabled;
    public boolean passcodeEnabled;
    public long verificationInterval;

    private Builder() {
    }

    /**
     * The form the sensor list builder calls; the argument carries nothing.
     */
    Builder(Object access) {
      this();
    }
  }

  /**
   * The form the sensor list builder calls: it fills the builder's fingerprintEnabled,
   * passcodeEnabled and verificationInterval; the second argument carries nothing.
   */
  ConditionRule(Builder builder, Object access) {
    this.enabled = builder.fingerprintEnabled;
    this.allowed = builder.passcodeEnabled;
    this.timestamp = builder.verificationInterval;
  }
}
