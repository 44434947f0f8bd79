/*
 * Identity mapping for RxJava: the single shared INSTANCE returns the very list reference it
 * receives, unchanged.
 */
package app.usher;

import java.util.List;

import io.reactivex.functions.Function;

public final class ListMapper implements Function<List<?>, List<?>> {
  public static final ListMapper INSTANCE = new ListMapper();

  private ListMapper() {}

  @Override
  public List<?> apply(final List<?> items) {
    final List<?> list = items;
    return list;
  }
}
