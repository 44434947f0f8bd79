/*
 * Base value type for a beacon action item with an int id, a required type and an optional
 * message, compared and hashed over all three fields.
 */
package app.usher;

public abstract class BeaconActionItem extends ResultBase {
  public final int id;
  public final String type;
  public final String message;

  public BeaconActionItem(int style, String type, String callback) {
    this.id = style;
    // type is checked at construction so equals() and hashCode() can call it without a null guard,
    // while callback may be null.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.message = callback;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BeaconActionItem) {
      BeaconActionItem that = (BeaconActionItem) o;
      return id == that.id
          && type.equals(that.type)
          && (message == null ? that.message == null : message.equals(that.message));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same XOR-then-multiply scheme over id, type and message, with a null message
    // contributing 0.
    int h = 1000003;
    h ^= id;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (message == null ? 0 : message.hashCode());
    return h;
  }

  @Override
  public String toString() {
    return new StringBuilder("BeaconActionItemBean{id=").append(id)
        .append(", type=").append(type)
        .append(", message=").append(message)
        .append("}").toString();
  }
}
