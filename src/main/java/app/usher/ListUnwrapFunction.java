package app.usher;

import java.util.List;

/**
 * Identity mapper that returns its input cast to List.
 */
public final class ListUnwrapFunction implements i.c.h0.h_2 {
  public static final ListUnwrapFunction INSTANCE = new ListUnwrapFunction();

  @Override
  public final Object apply(Object list) {
    return (List) list;
  }

  private ListUnwrapFunction() { }
}
