package app.usher;

/**
 * Exposes the location and tracking state both as immediate values and as streams.
 */
public interface LocationProvider {
  Pair2<Double, Double> getLastLocation();

  i.c.y<Boolean> observeEnabled();

  i.c.r_2<Pair2<Double, Double>> observeLocation(boolean permit);

  boolean isTracking();

  i.c.y<Boolean> observeTracking();
}
