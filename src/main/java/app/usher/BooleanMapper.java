package app.usher;

public final class BooleanMapper implements i.c.h0.h_2 {
  public static final BooleanMapper INSTANCE = new BooleanMapper();

  private BooleanMapper() {
  }

  @Override
  public final Object apply(final Object it) {
    // Ignores the boolean value and always returns the shared default instance.
    Boolean __unused = (Boolean) it;
    return DefaultInstanceHolder.instance;
  }
}
