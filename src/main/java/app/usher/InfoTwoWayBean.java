/*
 * Value type whose equality and hash depend only on the actions string, with null actions handled
 * explicitly.
 */
package app.usher;

public abstract class InfoTwoWayBean extends PushMessageBuilder.BadgeInfo {

  public final String actions;

  public InfoTwoWayBean(String actions) {
    this.actions = actions;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PushMessageBuilder.BadgeInfo) {
      InfoTwoWayBean that = (InfoTwoWayBean) o;
      return (this.actions == null) ? (that.actions == null) : this.actions.equals(that.actions);
    }
    return false;
  }

  /**
   * Uses the multiply-by-1000003-then-XOR scheme; null actions hash to 1000003 and equal only
   * other null actions.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (actions == null) ? 0 : this.actions.hashCode();
    return h;
  }

  @Override public String toString() {
    return "InfoTwoWayBean{"
        + "actions=" + actions
        + "}";
  }
}
