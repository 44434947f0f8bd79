package app.usher;

import java.util.List;

/**
 * Identity mapper that returns its input cast to List. Any input that is not a List fails with
 * ClassCastException.
 * Shared stateless cast to List; a non-List argument throws ClassCastException.
 */
public final class ListCastFunction implements io.reactivex.functions.Function {
  public static final ListCastFunction INSTANCE = new ListCastFunction();

  private ListCastFunction() { }

  @Override
  public final Object apply(Object list) {
    return (List) list;
  }
}
