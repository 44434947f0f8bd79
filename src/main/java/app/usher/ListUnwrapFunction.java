/*
 * Shared stateless RxJava function that returns its input cast to List; any non-List input throws
 * ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListUnwrapFunction implements io.reactivex.functions.Function {
  public static final ListUnwrapFunction INSTANCE = new ListUnwrapFunction();

  @Override
  public final Object apply(Object list) {
    return (List) list;
  }

  private ListUnwrapFunction() { }
}
