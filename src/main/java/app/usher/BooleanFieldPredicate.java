package app.usher;

/**
 * Passes only CloudServerItem inputs whose selected flag is true.
 */
public final class BooleanFieldPredicate implements i.c.h0.j_2 {
  public static final BooleanFieldPredicate INSTANCE = new BooleanFieldPredicate();

  private BooleanFieldPredicate() {
  }

  @Override
  public final boolean a(Object cloudServerItem) {
    return ((CloudServerItem) cloudServerItem).selected;
  }
}
