/*
 * Stateless RxJava Function singleton that casts its input to List and returns it; a non-List
 * argument throws ClassCastException.
 */
package app.usher;

import java.util.List;

public final class ListCastFunction4 implements io.reactivex.functions.Function {
  public static final ListCastFunction4 INSTANCE = new ListCastFunction4();

  private ListCastFunction4() {}

  @Override
  public final Object apply(Object object) {
    return (List) object;
  }
}
