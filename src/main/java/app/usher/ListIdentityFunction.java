/*
 * Stateless singleton function that returns its input unchanged, cast to List, so a non-list input
 * throws ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListIdentityFunction implements io.reactivex.functions.Function {
  public static final ListIdentityFunction INSTANCE = new ListIdentityFunction();

  private ListIdentityFunction() {
  }

  @Override
  public final Object apply(Object ts) {
    return (List) ts;
  }
}
