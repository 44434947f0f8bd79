/*
 * Equality and hashing depend only on nameAsKey. The hash for a key k is 1000003 XOR k.hashCode(),
 * and both methods are final, so subclasses cannot change them.
 */
package app.usher;

public abstract class KeyedValue extends BadgeAttributeValue {

  public KeyedValue(String str, String nameAsKey) {
    super(str, nameAsKey);
  }

  @Override public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BadgeAttributeValue with the same nameAsKey counts as equal, whatever its str value or
    // subclass.
    if (o instanceof BadgeAttributeValue) {
      return nameAsKey.equals(((BadgeAttributeValue) o).nameAsKey);
    }
    return false;
  }

  @Override public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.nameAsKey.hashCode();
    return h;
  }
}
