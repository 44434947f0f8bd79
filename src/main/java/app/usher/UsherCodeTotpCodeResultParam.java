/*
 * Immutable value object carrying a TOTP code entity together with the durations, display type,
 * NTP time, contrast flag and the badge and org ids that go with it. equals, hashCode and toString
 * each cover the nine constructor values; usherCodeDuration is a copy of the offline duration and
 * is left out of all three.
 */
package app.usher;

public final class UsherCodeTotpCodeResultParam extends UsherCodeTotpCodeResultParamBase {
  /**
   * May be null; equals and hashCode handle null.
   */
  public final ComponentBase usherCodeTotpCodeEntity;

  public final int usherCodeOnlineDuration;

  public final int usherCodeOfflineDuration;

  /**
   * usherCodeOfflineDuration under the name the NTP time verifier reads when it builds an offline
   * Usher code, as the badge card does with the offline duration.
   */
  public final int usherCodeDuration;

  public final int totpCodeDuration;

  public final int codeDisplayType;

  /**
   * Stored as a long; hashCode folds both of its 32-bit halves into one int.
   */
  public final long ntpNowInSeconds;

  public final boolean shouldShowContrastColor;

  public final int badgeId;

  public final int orgId;

  /**
   * Nine values by position; usherCodeDuration is not a parameter but derived from
   * usherCodeOfflineDuration.
   */
  public UsherCodeTotpCodeResultParam(ComponentBase usherCodeTotpCodeEntity, int usherCodeOnlineDuration, int usherCodeOfflineDuration, int totpCodeDuration, int codeDisplayType, long ntpNowInSeconds, boolean shouldShowContrastColor, int badgeId, int orgId) {
    super();
    this.usherCodeTotpCodeEntity = usherCodeTotpCodeEntity;
    this.usherCodeOnlineDuration = usherCodeOnlineDuration;
    this.usherCodeOfflineDuration = usherCodeOfflineDuration;
    // Always equal to usherCodeOfflineDuration, so leaving it out of equals and hashCode keeps
    // them consistent.
    this.usherCodeDuration = usherCodeOfflineDuration;
    this.totpCodeDuration = totpCodeDuration;
    this.codeDisplayType = codeDisplayType;
    this.ntpNowInSeconds = ntpNowInSeconds;
    this.shouldShowContrastColor = shouldShowContrastColor;
    this.badgeId = badgeId;
    this.orgId = orgId;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Compares the nine constructor values in declaration order and stops at the first that
    // differs.
    if (object instanceof UsherCodeTotpCodeResultParamBase) {
      // Two null entities count as equal; otherwise the entity's own equals decides.
      if ((this.usherCodeTotpCodeEntity == null) ? ((UsherCodeTotpCodeResultParam)object).usherCodeTotpCodeEntity != null : !this.usherCodeTotpCodeEntity.equals(((UsherCodeTotpCodeResultParam)object).usherCodeTotpCodeEntity)) {
        return false;
      }
      if (this.usherCodeOnlineDuration != ((UsherCodeTotpCodeResultParam)object).usherCodeOnlineDuration) {
        return false;
      }
      if (this.usherCodeOfflineDuration != ((UsherCodeTotpCodeResultParam)object).usherCodeOfflineDuration) {
        return false;
      }
      if (this.totpCodeDuration != ((UsherCodeTotpCodeResultParam)object).totpCodeDuration) {
        return false;
      }
      if (this.codeDisplayType != ((UsherCodeTotpCodeResultParam)object).codeDisplayType) {
        return false;
      }
      if (this.ntpNowInSeconds != ((UsherCodeTotpCodeResultParam)object).ntpNowInSeconds) {
        return false;
      }
      if (this.shouldShowContrastColor != ((UsherCodeTotpCodeResultParam)object).shouldShowContrastColor) {
        return false;
      }
      if (this.badgeId != ((UsherCodeTotpCodeResultParam)object).badgeId) {
        return false;
      }
      if (this.orgId != ((UsherCodeTotpCodeResultParam)object).orgId) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies the running hash by 1000003 and XORs in each value's hash in field order,
    // matching the fields equals compares.
    int t_h_ = 1;
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.usherCodeTotpCodeEntity) ? 0 : this.usherCodeTotpCodeEntity.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= this.usherCodeOnlineDuration;
    t_h_ *= 1000003;
    t_h_ ^= this.usherCodeOfflineDuration;
    t_h_ *= 1000003;
    t_h_ ^= this.totpCodeDuration;
    t_h_ *= 1000003;
    t_h_ ^= this.codeDisplayType;
    t_h_ *= 1000003;
    // Folds the high and low 32 bits together: 0x1_0000_0002 gives high half 1 XOR low half 2,
    // i.e. 3.
    t_h_ ^= (int)((this.ntpNowInSeconds >>> 32) ^ this.ntpNowInSeconds);
    t_h_ *= 1000003;
    // 1231 for true, 1237 for false.
    t_h_ ^= (this.shouldShowContrastColor ? 1231 : 1237);
    t_h_ *= 1000003;
    t_h_ ^= this.badgeId;
    t_h_ *= 1000003;
    t_h_ ^= this.orgId;
    return t_h_;
  }

  @Override
  public String toString() {
    // usherCodeDuration is omitted here too; the entity prints through its own toString, or as
    // "null".
    return "UsherCodeTotpCodeResultParam{" + "usherCodeTotpCodeEntity=" + this.usherCodeTotpCodeEntity + ", usherCodeOnlineDuration=" + this.usherCodeOnlineDuration + ", usherCodeOfflineDuration=" + this.usherCodeOfflineDuration + ", totpCodeDuration=" + this.totpCodeDuration + ", codeDisplayType=" + this.codeDisplayType + ", ntpNowInSeconds=" + this.ntpNowInSeconds + ", shouldShowContrastColor=" + this.shouldShowContrastColor + ", badgeId=" + this.badgeId + ", orgId=" + this.orgId + "}";
  }
}
