/*
 * Singleton Rx function that maps a BadgeSnapshot to its badge id.
 */
package app.usher;

public final class ValueExtractor5 implements io.reactivex.functions.Function {
  public static final ValueExtractor5 INSTANCE = new ValueExtractor5();

  private ValueExtractor5() {
  }

  @Override
  public final Object apply(Object obj) {
    return ((BadgeSnapshot) obj).badgeId;
  }
}
