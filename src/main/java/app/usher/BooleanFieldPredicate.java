/*
 * Stateless Rx predicate, shared as one instance, that passes only CloudServerItems whose selected
 * flag is true. Any other input type fails the cast.
 */
package app.usher;

public final class BooleanFieldPredicate implements io.reactivex.functions.Predicate {
  public static final BooleanFieldPredicate INSTANCE = new BooleanFieldPredicate();

  private BooleanFieldPredicate() {
  }

  @Override
  public final boolean test(Object cloudServerItem) {
    return ((CloudServerItem) cloudServerItem).selected;
  }
}
