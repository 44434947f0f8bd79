package app.usher;

/**
 * RxJava predicate that lets a LocationTrackingParam through only when its alwaysTrackingLocation
 * flag is true.
 */
public final class NonNullFilter implements io.reactivex.functions.Predicate {
  public static final NonNullFilter INSTANCE = new NonNullFilter();

  private NonNullFilter() {
  }

  @Override
  public final boolean test(final Object it) {
    return ((LocationTrackingParam) it).alwaysTrackingLocation;
  }
}
