/*
 * Immutable request parameters for a TOTP usher code: badge, code version, NTP time in seconds,
 * organisation and code duration. Equality and hashing cover all five fields. The duration is also
 * exposed through the UsherCodeParam override.
 */
package app.usher;

public final class UsherCodeTotpRequestParam extends UsherCodeParam {
  public final int badgeId;
  public final int usherCodeVersion;
  public final long ntpNowInSeconds;
  public final int orgId;
  public final int usherCodeDuration;

  public UsherCodeTotpRequestParam(int badgeId, int usherCodeVersion, long ntpNowInSeconds,
      int orgId, int usherCodeDuration) {
    this.badgeId = badgeId;
    this.usherCodeVersion = usherCodeVersion;
    this.ntpNowInSeconds = ntpNowInSeconds;
    this.orgId = orgId;
    this.usherCodeDuration = usherCodeDuration;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The class is final, so only this exact type can compare equal. All five primitives are
    // compared with ==.
    if (o instanceof UsherCodeTotpRequestParam) {
      UsherCodeParam that = (UsherCodeParam) o;
      return (this.badgeId == ((UsherCodeTotpRequestParam) that).badgeId)
           && (this.usherCodeVersion == ((UsherCodeTotpRequestParam) that).usherCodeVersion)
           && (this.ntpNowInSeconds == ((UsherCodeTotpRequestParam) that).ntpNowInSeconds)
           && (this.orgId == ((UsherCodeTotpRequestParam) that).orgId)
           && (this.usherCodeDuration == ((UsherCodeTotpRequestParam) that).usherCodeDuration);
    }
    return false;
  }

  @Override
  public int getUsherCodeDuration() {
    return usherCodeDuration;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.badgeId;
    h *= 1000003;
    h ^= this.usherCodeVersion;
    h *= 1000003;
    // This folds the 64-bit time into 32 bits, like Long.hashCode. For 2^32+5, 1 ^ (2^32+5) =
    // 2^32+4, and the compound ^= keeps the low int, 4.
    h ^= (this.ntpNowInSeconds >>> 32) ^ this.ntpNowInSeconds;
    h *= 1000003;
    h ^= this.orgId;
    h *= 1000003;
    // Duration goes in last, matching its place in equals.
    h ^= this.usherCodeDuration;
    return h;
  }

  @Override
  public String toString() {
    return "UsherCodeTotpCodeRequestParam{"
        + "badgeId=" + badgeId + ", "
        + "usherCodeVersion=" + usherCodeVersion + ", "
        + "ntpNowInSeconds=" + ntpNowInSeconds + ", "
        + "orgId=" + orgId + ", "
        + "usherCodeDuration=" + usherCodeDuration
        + "}";
  }
}
