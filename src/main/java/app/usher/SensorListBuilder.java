/*
 * Turns a badge snapshot's org configuration into the list of ProcessFilter rules for that badge,
 * then orders them by mask. Six rules are always added; the location, time-restriction,
 * profile-photo, Bluetooth and passcode/fingerprint groups are added only when the matching
 * support flag is set on configFactory, which must be a FavoriteConfig. Each buildSensor helper
 * fills one builder from its arguments and wraps it, so the passcode/fingerprint group is built
 * the same way in all three of its branches.
 */
package app.usher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the sensors for a badge state from its org configuration and the supported features.
 */
public class SensorListBuilder {
  /**
   * Read only as a FavoriteConfig for its support flags; a different Builder type makes
   * buildSensorList throw ClassCastException.
   */
  public final ProcessFilter.Builder configFactory;

  public SensorListBuilder(ProcessFilter.Builder configFactory) {
    this.configFactory = configFactory;
  }

  /**
   * buildSensorList passes the fingerprint flag here, forced to false when fingerprint is
   * unsupported.
   */
  public final ProcessFilter buildSensorSingleA(boolean enabled) {
    EnabledFilter.FilterOptions builder = new EnabledFilter.FilterOptions(null);
    builder.enabled = enabled;
    return new EnabledFilter(builder, null);
  }

  /**
   * buildSensorList passes the passcode flag here, forced to false when passcode is unsupported.
   */
  public final ProcessFilter buildSensorSingleB(boolean enabled) {
    ConditionalFilter.Builder builder = new ConditionalFilter.Builder(null);
    builder.enabled = enabled;
    return new ConditionalFilter(builder, null);
  }

  /**
   * Callers pass the fingerprint flag first and the passcode flag second, whatever the builder
   * fields are called.
   */
  public final ProcessFilter buildSensorPairA(boolean allowNewDevice, boolean allowUnverified) {
    ProvisionFilter.ProvisionFilterBuilder builder = new ProvisionFilter.ProvisionFilterBuilder(null);
    builder.allowNewDevice = allowNewDevice;
    builder.allowUnverified = allowUnverified;
    return new ProvisionFilter(builder, null);
  }

  /**
   * Same argument order as buildSensorPairA: fingerprint flag, then passcode flag.
   */
  public final ProcessFilter buildSensorPairB(boolean fingerprintEnabled, boolean passcodeEnabled) {
    ConditionalRule.Builder builder = new ConditionalRule.Builder(null);
    builder.fingerprintEnabled = fingerprintEnabled;
    builder.passcodeEnabled = passcodeEnabled;
    return new ConditionalRule(builder, null);
  }

  /**
   * verificationInterval is the org's passcodeVerificationInterval, passed unchanged even when
   * passcode is unsupported.
   */
  public final ProcessFilter buildSensorTriA(boolean fingerprintEnabled, boolean passcodeEnabled, int verificationInterval) {
    ConditionRule.Builder builder = new ConditionRule.Builder(null);
    builder.fingerprintEnabled = fingerprintEnabled;
    builder.passcodeEnabled = passcodeEnabled;
    builder.verificationInterval = verificationInterval;
    return new ConditionRule(builder, null);
  }

  /**
   * Same three inputs as buildSensorTriA, written to a ScanFilter builder instead.
   */
  public final ProcessFilter buildSensorTriB(boolean fingerprintEnabled, boolean passcodeEnabled, int verificationInterval) {
    ScanFilter.Builder builder = new ScanFilter.Builder(null);
    builder.fingerprintEnabled = fingerprintEnabled;
    builder.passcodeEnabled = passcodeEnabled;
    builder.verificationInterval = verificationInterval;
    return new ScanFilter(builder, null);
  }

  // Returns the sensors sorted by ascending mask
  public List<ProcessFilter> buildSensorList(EnrollmentState aState) {
    // aState must be a BadgeSnapshot whose orgConfig is an OrgConfig, or these casts throw
    // ClassCastException.
    BadgeSnapshot state = (BadgeSnapshot)aState;
    AbstractOrgConfig orgConfig = (AbstractOrgConfig) state.orgConfig;
    // Rules are appended in a fixed order here; only the sort at the end decides the returned
    // order.
    List<ProcessFilter> sensors = new ArrayList<>();

    // Sensors added regardless of the supported features
    boolean revoked = state.status == EnrollmentState.Status2.REVOKED;
    // The revoked flag is true only for status REVOKED; every other status still adds the rule,
    // with revoked false.
    FilterRule.Builder revokedBuilder = new FilterRule.Builder(null);
    revokedBuilder.revoked = revoked;
    sensors.add(new FilterRule(revokedBuilder, null));

    OrgConfig cardConfig = (OrgConfig)orgConfig;
    BooleanFilter.BooleanFilterBuilder authenticationBuilder = new BooleanFilter.BooleanFilterBuilder(null);
    authenticationBuilder.enabled = cardConfig.authenticationRequired;
    sensors.add(new BooleanFilter(authenticationBuilder, null));

    // One grace period feeds both the threshold and the expiration rule, and phoneNumberRequired
    // switches both.
    long gracePeriod = cardConfig.phoneNumberGracePeriod;
    ThresholdFilter.ThresholdFilterBuilder thresholdBuilder = new ThresholdFilter.ThresholdFilterBuilder(null);
    thresholdBuilder.enabled = cardConfig.phoneNumberRequired;
    thresholdBuilder.threshold = gracePeriod;
    sensors.add(new ThresholdFilter(thresholdBuilder, null));

    ExpirationFilter.ExpirationFilterBuilder expirationBuilder = new ExpirationFilter.ExpirationFilterBuilder(null);
    expirationBuilder.enabled = cardConfig.phoneNumberRequired;
    expirationBuilder.threshold = gracePeriod;
    sensors.add(new ExpirationFilter(expirationBuilder, null));

    ConditionalFilter2.ConditionalFilterBuilder termOfUseBuilder = new ConditionalFilter2.ConditionalFilterBuilder(null);
    termOfUseBuilder.enabled = cardConfig.termOfUseRequired;
    sensors.add(new ConditionalFilter2(termOfUseBuilder, null));

    RequiredFlagRule.RequiredFlagBuilder privacyPolicyBuilder = new RequiredFlagRule.RequiredFlagBuilder(null);
    privacyPolicyBuilder.flagRequired = cardConfig.privacyPolicyRequired;
    sensors.add(new RequiredFlagRule(privacyPolicyBuilder, null));

    // The three location rules share the org's tracking mode; the background rule takes
    // activeBeaconExist and bluetoothRequired as its two flags.
    if (((FavoriteConfig)configFactory).supportLocation) {
      LocationConfig.LocationTrackingMode accessLevel = cardConfig.locationTrackingConfig;

      LocationTriggerRule.Builder locationTriggerBuilder = new LocationTriggerRule.Builder(null);
      locationTriggerBuilder.regions = cardConfig.locationConditionEntityList;
      locationTriggerBuilder.accessLevel = accessLevel;
      sensors.add(new LocationTriggerRule(locationTriggerBuilder, null));

      ActiveDeviceState.ActiveDeviceStateBuilder activeDeviceBuilder = new ActiveDeviceState.ActiveDeviceStateBuilder(null);
      activeDeviceBuilder.accessMode = accessLevel;
      sensors.add(new ActiveDeviceState(activeDeviceBuilder, null));

      // The same object as cardConfig, cast again from the snapshot.
      final OrgConfig currentConfig = (OrgConfig)state.orgConfig;
      BackgroundLocationRule.Builder backgroundBuilder = new BackgroundLocationRule.Builder(null);
      backgroundBuilder.permissionState = accessLevel;
      backgroundBuilder.locationEnabled = currentConfig.activeBeaconExist;
      backgroundBuilder.backgroundEnabled = currentConfig.bluetoothRequired;
      sensors.add(new BackgroundLocationRule(backgroundBuilder, null));
    }

    if (((FavoriteConfig)configFactory).supportTimeRestriction) {
      TimeWindowFilter.Builder timeWindowBuilder = new TimeWindowFilter.Builder(null);
      // timeRestrictionEntity must be an AccessRestrictions.TimeRestriction, or the cast throws
      // ClassCastException.
      timeWindowBuilder.config = (AccessRestrictions.TimeRestriction) cardConfig.timeRestrictionEntity;
      sensors.add(new TimeWindowFilter(timeWindowBuilder, null));
    }

    if (((FavoriteConfig)configFactory).supportProfilePhoto) {
      ProfileFilter.ProfileFilterBuilder profileBuilder = new ProfileFilter.ProfileFilterBuilder(null);
      profileBuilder.enabled = cardConfig.profilePhotoRequired;
      sensors.add(new ProfileFilter(profileBuilder, null));
    }

    // Both Bluetooth rules follow the same bluetoothRequired flag.
    if (((FavoriteConfig)configFactory).supportBluetooth) {
      EnabledFilter2.FilterBuilder bluetoothBuilder = new EnabledFilter2.FilterBuilder(null);
      bluetoothBuilder.enabled = cardConfig.bluetoothRequired;
      sensors.add(new EnabledFilter2(bluetoothBuilder, null));
      TimedRuleCondition.TimedRuleConditionBuilder timedRuleBuilder = new TimedRuleCondition.TimedRuleConditionBuilder(null);
      timedRuleBuilder.enabled = cardConfig.bluetoothRequired;
      sensors.add(new TimedRuleCondition(timedRuleBuilder, null));
    }

    // With both features supported the org's real flags are passed; in the two branches below the
    // unsupported feature's flag is forced to false while all six rules are still added, and with
    // neither supported none of them are.
    if (((FavoriteConfig)configFactory).supportPasscode && ((FavoriteConfig)configFactory).supportFingerprint) {
      boolean fpEnabled = cardConfig.fingerprintRequired;
      boolean pwEnabled = cardConfig.passcodeRequired;
      // All three branches read passcodeVerificationInterval, the fingerprint-only one included.
      final int verificationNum = cardConfig.passcodeVerificationInterval;
      sensors.add(buildSensorPairB(fpEnabled, pwEnabled));
      sensors.add(buildSensorSingleA(fpEnabled));
      sensors.add(buildSensorPairA(fpEnabled, pwEnabled));
      sensors.add(buildSensorSingleB(pwEnabled));
      sensors.add(buildSensorTriB(fpEnabled, pwEnabled, verificationNum));
      sensors.add(buildSensorTriA(fpEnabled, pwEnabled, verificationNum));
    } else if (((FavoriteConfig)configFactory).supportPasscode) {
      boolean pwEnabled = cardConfig.passcodeRequired;
      final int verificationNum = cardConfig.passcodeVerificationInterval;
      final boolean fpDisabled = false;
      sensors.add(buildSensorPairB(fpDisabled, pwEnabled));
      sensors.add(buildSensorSingleA(fpDisabled));
      sensors.add(buildSensorPairA(fpDisabled, pwEnabled));
      sensors.add(buildSensorSingleB(pwEnabled));
      sensors.add(buildSensorTriB(fpDisabled, pwEnabled, verificationNum));
      sensors.add(buildSensorTriA(fpDisabled, pwEnabled, verificationNum));
    } else if (((FavoriteConfig)configFactory).supportFingerprint) {
      boolean fpEnabled = cardConfig.fingerprintRequired;
      final int verificationNum = cardConfig.passcodeVerificationInterval;
      final boolean pwDisabled = false;
      sensors.add(buildSensorPairB(fpEnabled, pwDisabled));
      sensors.add(buildSensorSingleA(fpEnabled));
      sensors.add(buildSensorPairA(fpEnabled, pwDisabled));
      sensors.add(buildSensorSingleB(pwDisabled));
      sensors.add(buildSensorTriB(fpEnabled, pwDisabled, verificationNum));
      sensors.add(buildSensorTriA(fpEnabled, pwDisabled, verificationNum));
    }
    // sort by ascending mask
    Collections.sort(sensors, (s1, s2) -> s1.getMask() - s2.getMask());
    
    // With every feature supported the list holds 19 rules (6 fixed, 3 location, 1 time, 1 profile
    // photo, 2 Bluetooth, 6 passcode/fingerprint); with none, only the 6 fixed ones.
    // Collections.sort is stable, so rules with equal masks keep the order they were added in.
    return sensors;
  }
}
