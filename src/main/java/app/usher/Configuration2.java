/*
 * Immutable set of nineteen TOTP, passcode, consent, Bluetooth and location settings with value
 * equality. Equality, hashing and toString each cover every field, so two instances with equal
 * values compare equal whichever subclass built them.
 * GeneratedConfiguration.ConfigurationTypeAdapter writes and reads the same nineteen properties.
 */
package app.usher;

/**
 * Configuration values; written to and read from JSON by
 * GeneratedConfiguration.ConfigurationTypeAdapter.
 */
public abstract class Configuration2 extends TotpConfig {

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TotpConfig) {
      TotpConfig that = (TotpConfig) o;
      // Primitive fields are compared with ==, and the two strings are compared null-safely. Two
      // nulls are equal, but a null and an empty string are not.
      return this.codeDisplayType == ((Configuration2) that).codeDisplayType
           && this.provisionMethod == ((Configuration2) that).provisionMethod
           && this.totpInterval == ((Configuration2) that).totpInterval
           && this.touchIdEnabled == ((Configuration2) that).touchIdEnabled
           && this.provisionStartTime == ((Configuration2) that).provisionStartTime
           && this.totpCodeLength == ((Configuration2) that).totpCodeLength
           && this.passcodeEnabled == ((Configuration2) that).passcodeEnabled
           && this.privacyPolicyRequired == ((Configuration2) that).privacyPolicyRequired
           && this.bluetoothRequirement == ((Configuration2) that).bluetoothRequirement
           && this.usherOnlineCodeLifeTimeV5 == ((Configuration2) that).usherOnlineCodeLifeTimeV5
           && this.barCodeScanAction == ((Configuration2) that).barCodeScanAction
           && this.termsConditionsRequired == ((Configuration2) that).termsConditionsRequired
           && this.passcodeVerificationInterval == ((Configuration2) that).passcodeVerificationInterval
           && (this.termsConditions == null ? ((Configuration2) that).termsConditions == null : this.termsConditions.equals(((Configuration2) that).termsConditions))
           && (this.privacyPolicy == null ? ((Configuration2) that).privacyPolicy == null : this.privacyPolicy.equals(((Configuration2) that).privacyPolicy))
           && this.photoRequired == ((Configuration2) that).photoRequired
           && this.locationRequirement == ((Configuration2) that).locationRequirement
           && this.locationInterval == ((Configuration2) that).locationInterval
           && this.locationDistance == ((Configuration2) that).locationDistance;
    }
    return false;
  }

  public int hashCode() {
    // Uses the same field order as equals and multiplies by 1000003 before each XOR, so equal
    // objects always hash equally. Booleans contribute 1231 for true and 1237 for false, the
    // values Boolean.hashCode uses, and null strings contribute 0.
    int h = 1;
    h *= 1000003;
    h ^= codeDisplayType;
    h *= 1000003;
    h ^= provisionMethod;
    h *= 1000003;
    h ^= totpInterval;
    h *= 1000003;
    h ^= touchIdEnabled ? 1231 : 1237;
    h *= 1000003;
    // The long is folded to an int by XORing its high and low halves, as Long.hashCode does. For
    // 0x100000002 the halves 1 and 2 give 3.
    h ^= (int) ((provisionStartTime >>> 32) ^ provisionStartTime);
    h *= 1000003;
    h ^= totpCodeLength;
    h *= 1000003;
    h ^= passcodeEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= privacyPolicyRequired;
    h *= 1000003;
    h ^= bluetoothRequirement;
    h *= 1000003;
    h ^= usherOnlineCodeLifeTimeV5;
    h *= 1000003;
    h ^= barCodeScanAction;
    h *= 1000003;
    h ^= termsConditionsRequired;
    h *= 1000003;
    h ^= passcodeVerificationInterval;
    h *= 1000003;
    h ^= (termsConditions == null) ? 0 : termsConditions.hashCode();
    h *= 1000003;
    h ^= (privacyPolicy == null) ? 0 : privacyPolicy.hashCode();
    h *= 1000003;
    h ^= photoRequired ? 1231 : 1237;
    h *= 1000003;
    h ^= locationRequirement;
    h *= 1000003;
    h ^= locationInterval;
    h *= 1000003;
    h ^= locationDistance;
    return h;
  }

  public String toString() {
    // The label reads Configuration rather than the runtime class name, so output from every
    // subclass starts the same way.
    return "Configuration{"
         + "codeDisplayType=" + codeDisplayType + ", "
         + "provisionMethod=" + provisionMethod + ", "
         + "totpInterval=" + totpInterval + ", "
         + "touchIdEnabled=" + touchIdEnabled + ", "
         + "provisionStartTime=" + provisionStartTime + ", "
         + "totpCodeLength=" + totpCodeLength + ", "
         + "passcodeEnabled=" + passcodeEnabled + ", "
         + "privacyPolicyRequired=" + privacyPolicyRequired + ", "
         + "bluetoothRequirement=" + bluetoothRequirement + ", "
         + "usherOnlineCodeLifeTimeV5=" + usherOnlineCodeLifeTimeV5 + ", "
         + "barCodeScanAction=" + barCodeScanAction + ", "
         + "termsConditionsRequired=" + termsConditionsRequired + ", "
         + "passcodeVerificationInterval=" + passcodeVerificationInterval + ", "
         + "termsConditions=" + termsConditions + ", "
         + "privacyPolicy=" + privacyPolicy + ", "
         + "photoRequired=" + photoRequired + ", "
         + "locationRequirement=" + locationRequirement + ", "
         + "locationInterval=" + locationInterval + ", "
         + "locationDistance=" + locationDistance
         + "}";
  }

  // region Implementation of TotpConfig
  @Override
  @com.google.gson.annotations.SerializedName("totpCodeLength")
  public int getTotpCodeLength() {
    // The SerializedName annotation names this property totpCodeLength for Gson.
    // ConfigurationTypeAdapter.write takes the value through this getter, not the field, so an
    // override here changes the written JSON.
    return totpCodeLength;
  }

  // endregion

  public Configuration2(int codeDisplayType, int provisionMethod, int totpInterval, boolean touchIdEnabled, long provisionStartTime, int totpCodeLength, boolean passcodeEnabled, int privacyPolicyRequired, int bluetoothRequirement, int usherOnlineCodeLifeTimeV5, int barCodeScanAction, int termsConditionsRequired, int passcodeVerificationInterval, String termsConditions, String privacyPolicy, boolean photoRequired, int locationRequirement, int locationInterval, int locationDistance) {
    // Arguments are stored without checks. Both strings may be null, and any int is accepted,
    // including zero or a negative value.
    this.codeDisplayType = codeDisplayType;
    this.provisionMethod = provisionMethod;
    this.totpInterval = totpInterval;
    this.touchIdEnabled = touchIdEnabled;
    this.provisionStartTime = provisionStartTime;
    this.totpCodeLength = totpCodeLength;
    this.passcodeEnabled = passcodeEnabled;
    this.privacyPolicyRequired = privacyPolicyRequired;
    this.bluetoothRequirement = bluetoothRequirement;
    this.usherOnlineCodeLifeTimeV5 = usherOnlineCodeLifeTimeV5;
    this.barCodeScanAction = barCodeScanAction;
    this.termsConditionsRequired = termsConditionsRequired;
    this.passcodeVerificationInterval = passcodeVerificationInterval;
    this.termsConditions = termsConditions;
    this.privacyPolicy = privacyPolicy;
    this.photoRequired = photoRequired;
    this.locationRequirement = locationRequirement;
    this.locationInterval = locationInterval;
    this.locationDistance = locationDistance;
  }

  /**
   * All fields are public and final, so an instance cannot change after construction. This keeps
   * its hashCode stable while it sits in a hash-based collection.
   */
  public final int codeDisplayType;
  public final int provisionMethod;
  public final int totpInterval;
  public final boolean touchIdEnabled;
  /**
   * The only long field. The adapter writes and reads it through Gson's Long adapter, so values
   * beyond the int range are kept.
   */
  public final long provisionStartTime;
  public final int totpCodeLength;
  public final boolean passcodeEnabled;
  public final int privacyPolicyRequired;
  public final int bluetoothRequirement;
  public final int usherOnlineCodeLifeTimeV5;
  public final int barCodeScanAction;
  public final int termsConditionsRequired;
  public final int passcodeVerificationInterval;
  /**
   * termsConditions and privacyPolicy are the only fields that can be null. The adapter writes a
   * null one as an explicit JSON null.
   */
  public final String termsConditions;
  public final String privacyPolicy;
  public final boolean photoRequired;
  public final int locationRequirement;
  public final int locationInterval;
  public final int locationDistance;
}
