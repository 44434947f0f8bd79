package app.usher;

public final class ActiveFlagFilter implements i.c.h0.j_2 {
  public static final ActiveFlagFilter INSTANCE = new ActiveFlagFilter();

  private ActiveFlagFilter() {
  }

  @Override
  public final boolean a(final Object it) {
    return ((ServerConfig2) it).selected;
  }
}
