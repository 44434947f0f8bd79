/*
 * Dagger factory with no inputs, used through one shared instance; each get returns a new
 * RequestParamsBuilder.
 */
package app.usher;

public final class EmptyCoordinatorFactory implements dagger.internal.Factory {
  public static final EmptyCoordinatorFactory INSTANCE = new EmptyCoordinatorFactory();

  @Override
  public Object get() {
    return new RequestParamsBuilder();
  }
}
