/*
 * Stateless mapping function that takes user credentials and returns their deviceId; input of any
 * other type fails with ClassCastException.
 */
package app.usher;

public final class FieldSelector implements io.reactivex.functions.Function {
  public static final FieldSelector INSTANCE = new FieldSelector();

  private FieldSelector() {}

  @Override
  public final Object apply(Object userCredentials) {
    return ((AbstractUserCredentials) userCredentials).deviceId;
  }
}
