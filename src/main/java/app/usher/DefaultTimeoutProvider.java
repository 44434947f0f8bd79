/*
 * Shared factory whose get always returns the boxed Integer 1000.
 */
package app.usher;

public final class DefaultTimeoutProvider implements dagger.internal.Factory {
  public static final DefaultTimeoutProvider INSTANCE = new DefaultTimeoutProvider();

  @Override
  public Object get() {
    return 1000;
  }
}
