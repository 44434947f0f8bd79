package app.usher;

public final class NonNullFilter implements i.c.h0.j_2 {
  public static final NonNullFilter INSTANCE = new NonNullFilter();

  private NonNullFilter() {
  }

  @Override
  public final boolean a(final Object it) {
    return ((LocationTrackingParam) it).alwaysTrackingLocation;
  }
}
