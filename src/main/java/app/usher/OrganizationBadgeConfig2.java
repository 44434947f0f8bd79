/*
 * Abstract value holder for five badge settings stored as strings, all fixed at construction.
 * Equality, hash code and text form are all derived from exactly these five fields and nothing
 * else.
 */
package app.usher;

public abstract class OrganizationBadgeConfig2 extends BaseDelegate {

  /**
   * Values are stored as given, with no validation; null is accepted for every argument.
   */
  public OrganizationBadgeConfig2(
       String badgeBgUrl,
       String badgeFormat,
       String locationCondition,
       String telemetryCondition,
       String timeCondition) {
    this.badgeBgUrl = badgeBgUrl;
    this.badgeFormat = badgeFormat;
    this.locationCondition = locationCondition;
    this.telemetryCondition = telemetryCondition;
    this.timeCondition = timeCondition;
  }

  public final String badgeBgUrl;
  public final String badgeFormat;
  public final String locationCondition;
  public final String telemetryCondition;
  public final String timeCondition;

  @Override
  public boolean equals(Object o) {
    // Identity shortcut; it also makes equals reflexive without any field comparisons.
    if (o == this) {
      return true;
    }
    // A null argument fails this instanceof check and falls through to false. Any subclass
    // instance with the same five values compares equal.
    if (o instanceof OrganizationBadgeConfig2) {
      OrganizationBadgeConfig2 that = (OrganizationBadgeConfig2) o;
      // Each field is compared null-safely: two nulls match, but null against a non-null value
      // does not.
      return (this.badgeBgUrl == null ? that.badgeBgUrl == null : this.badgeBgUrl.equals(that.badgeBgUrl))
           && (this.badgeFormat == null ? that.badgeFormat == null : this.badgeFormat.equals(that.badgeFormat))
           && (this.locationCondition == null ? that.locationCondition == null : this.locationCondition.equals(that.locationCondition))
           && (this.telemetryCondition == null ? that.telemetryCondition == null : this.telemetryCondition.equals(that.telemetryCondition))
           && (this.timeCondition == null ? that.timeCondition == null : this.timeCondition.equals(that.timeCondition));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Before each field, h is multiplied by 1000003, then the field's hash is XORed in, with null
    // counting as 0. Ints wrap on overflow, so the first step is 1 * 1000003 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (badgeBgUrl == null) ? 0 : this.badgeBgUrl.hashCode();
    h *= 1000003;
    h ^= (badgeFormat == null) ? 0 : this.badgeFormat.hashCode();
    h *= 1000003;
    h ^= (locationCondition == null) ? 0 : this.locationCondition.hashCode();
    h *= 1000003;
    h ^= (telemetryCondition == null) ? 0 : this.telemetryCondition.hashCode();
    h *= 1000003;
    h ^= (timeCondition == null) ? 0 : this.timeCondition.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Fields print in declaration order; null values appear as the text "null".
    return "OrganizationBadgeConfig{"
        + "badgeBgUrl=" + badgeBgUrl + ", "
        + "badgeFormat=" + badgeFormat + ", "
        + "locationCondition=" + locationCondition + ", "
        + "telemetryCondition=" + telemetryCondition + ", "
        + "timeCondition=" + timeCondition
        + "}";
  }

}
