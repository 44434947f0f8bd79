package app.usher;

public final class FieldSelector implements i.c.h0.h_2 {
  public static final FieldSelector INSTANCE = new FieldSelector();

  private FieldSelector() {}

  @Override
  public final Object apply(Object userCredentials) {
    // Maps AbstractUserCredentials to its deviceId; any other input throws ClassCastException.
    return ((AbstractUserCredentials) userCredentials).deviceId;
  }
}
