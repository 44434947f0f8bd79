/*
 * Immutable value class for badge styling: seven values are set once in the constructor, and
 * equals, hashCode and toString are all built over those same seven, field by field in declaration
 * order.
 */
package app.usher;

public abstract class BadgeFormat extends BadgeFormatModel {

  public BadgeFormat(boolean showGradient, String miniBadgeIcon, String miniBadge, String tColor, String bg5Checksum, String miniBadgeIconChecksum, String bg5) {
    this.showGradient = showGradient;
    this.miniBadgeIcon = miniBadgeIcon;
    this.miniBadge = miniBadge;
    this.tColor = tColor;
    this.bg5Checksum = bg5Checksum;
    this.miniBadgeIconChecksum = miniBadgeIconChecksum;
    this.bg5 = bg5;
    // bgColor is not a constructor argument; it always mirrors miniBadge, so two instances that
    // agree on miniBadge also agree on bgColor.
    this.bgColor = miniBadge;
  }

  public final boolean showGradient;

  public final String miniBadgeIcon;

  public final String miniBadge;

  public final String tColor;

  public final String bg5Checksum;

  public final String miniBadgeIconChecksum;

  public final String bg5;

  /**
   * miniBadge ("mini_badge") under the name the badge mapper reads it by: the colour it falls back
   * to for the badge background.
   */
  public final String bgColor;

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Any BadgeFormatModel passes this check, and the comparison then reads its fields as a
    // BadgeFormat; anything else, including null, is unequal.
    if (object instanceof BadgeFormatModel) {
      BadgeFormatModel that = (BadgeFormatModel) object;
      // Each string is compared null-safely: two nulls match, a null against a value does not;
      // bgColor is left out since it equals miniBadge.
      return this.showGradient == ((BadgeFormat) that).showGradient
           && (this.miniBadgeIcon == null ? ((BadgeFormat) that).miniBadgeIcon == null : this.miniBadgeIcon.equals(((BadgeFormat) that).miniBadgeIcon))
           && (this.miniBadge == null ? ((BadgeFormat) that).miniBadge == null : this.miniBadge.equals(((BadgeFormat) that).miniBadge))
           && (this.tColor == null ? ((BadgeFormat) that).tColor == null : this.tColor.equals(((BadgeFormat) that).tColor))
           && (this.bg5Checksum == null ? ((BadgeFormat) that).bg5Checksum == null : this.bg5Checksum.equals(((BadgeFormat) that).bg5Checksum))
           && (this.miniBadgeIconChecksum == null ? ((BadgeFormat) that).miniBadgeIconChecksum == null : this.miniBadgeIconChecksum.equals(((BadgeFormat) that).miniBadgeIconChecksum))
           && (this.bg5 == null ? ((BadgeFormat) that).bg5 == null : this.bg5.equals(((BadgeFormat) that).bg5));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields as equals, multiplying by 1000003 before mixing each in, with
    // int overflow wrapping silently.
    int h = 1;
    h *= 1000003;
    // A boolean contributes 1231 or 1237; starting from 1, the first step gives 1000003, and with
    // showGradient true the XOR yields 1001100 (false gives 1001110).
    h ^= this.showGradient ? 1231 : 1237;
    h *= 1000003;
    // A null string XORs in 0, leaving h as just the multiplied value.
    h ^= (miniBadgeIcon == null) ? 0 : this.miniBadgeIcon.hashCode();
    h *= 1000003;
    h ^= (miniBadge == null) ? 0 : this.miniBadge.hashCode();
    h *= 1000003;
    h ^= (tColor == null) ? 0 : this.tColor.hashCode();
    h *= 1000003;
    h ^= (bg5Checksum == null) ? 0 : this.bg5Checksum.hashCode();
    h *= 1000003;
    h ^= (miniBadgeIconChecksum == null) ? 0 : this.miniBadgeIconChecksum.hashCode();
    h *= 1000003;
    h ^= (bg5 == null) ? 0 : this.bg5.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Lists the seven constructor values; bgColor is not printed.
    return "BadgeFormat{"
        + "showGradient=" + showGradient
        + ", miniBadgeIcon=" + miniBadgeIcon
        + ", miniBadge=" + miniBadge
        + ", tColor=" + tColor
        + ", bg5Checksum=" + bg5Checksum
        + ", miniBadgeIconChecksum=" + miniBadgeIconChecksum
        + ", bg5=" + bg5
        + "}";
  }
}
