/*
 * Value type for a badge attribute key: a visibility flag, a required key name and an optional
 * display name, with value-based equals and hashCode over those three fields. The constructor
 * rejects a null key name and copies it into name as well.
 */
package app.usher;

public abstract class BadgeAdditionalAttributeKeyItem extends AttributeKey {
  public final boolean visible;
  public final String nameAsKey;
  /**
   * nameAsKey under the name the Gson adapter reads and writes as "name".
   */
  public final String name;
  public final String displayName;

  /**
   * Compares visible, nameAsKey and the null-safe displayName. The name field is left out because
   * it always holds the same value as nameAsKey.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttributeKey) {
      BadgeAdditionalAttributeKeyItem that = (BadgeAdditionalAttributeKeyItem) o;
      return this.visible == that.visible
          && this.nameAsKey.equals(that.nameAsKey)
          && (this.displayName == null ? that.displayName == null : this.displayName.equals(that.displayName));
    }
    return false;
  }

  /**
   * A null nameAsKey throws here, so equals and hashCode can dereference it without a null check.
   * A null displayName is allowed.
   */
  public BadgeAdditionalAttributeKeyItem(boolean visible, String nameAsKey, String displayName) {
    this.visible = visible;
    if (nameAsKey == null) {
      throw new NullPointerException("Null nameAsKey");
    }
    this.nameAsKey = nameAsKey;
    this.name = nameAsKey;
    this.displayName = displayName;
  }

  /**
   * Mixes the same three fields as equals, so equal items hash alike. The boolean adds 1231 or
   * 1237 (the values of Boolean.hashCode), and a null displayName adds 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.visible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.nameAsKey.hashCode();
    h$ *= 1000003;
    h$ ^= (displayName == null) ? 0 : this.displayName.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "BadgeAdditionalAttributeKeyItem{"
        + "visible=" + visible + ", "
        + "nameAsKey=" + nameAsKey + ", "
        + "displayName=" + displayName
        + "}";
  }
}
