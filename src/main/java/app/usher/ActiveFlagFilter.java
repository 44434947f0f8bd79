/*
 * RxJava predicate that lets a ServerConfig2 through only when its selected flag is true, using
 * one shared instance.
 */
package app.usher;

public final class ActiveFlagFilter implements io.reactivex.functions.Predicate {
  public static final ActiveFlagFilter INSTANCE = new ActiveFlagFilter();

  private ActiveFlagFilter() {
  }

  @Override
  public final boolean test(final Object it) {
    return ((ServerConfig2) it).selected;
  }
}
