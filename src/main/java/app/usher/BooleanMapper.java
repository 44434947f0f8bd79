/*
 * RxJava function that ignores its Boolean input and always returns the shared
 * DefaultInstanceHolder instance.
 */
package app.usher;

public final class BooleanMapper implements io.reactivex.functions.Function {
  public static final BooleanMapper INSTANCE = new BooleanMapper();

  private BooleanMapper() {
  }

  @Override
  public final Object apply(final Object it) {
    // The cast stays, so any input that is not a Boolean still throws ClassCastException.
    Boolean __unused = (Boolean) it;
    return DefaultInstanceHolder.INSTANCE;
  }
}
