/*
 * Location contract: a last-known Double pair, Singles for whether location is enabled and whether
 * tracking is on, and an Observable of Double pairs taking a permit flag.
 */
package app.usher;

public interface LocationProvider {
  Pair2<Double, Double> getLastLocation();

  /**
   * The last known location, as getLastLocation gives it.
   */
  default Pair2<Double, Double> getLocation() {
    return getLastLocation();
  }

  io.reactivex.Single<Boolean> observeEnabled();

  io.reactivex.Observable<Pair2<Double, Double>> observeLocation(boolean permit);

  boolean isTracking();

  io.reactivex.Single<Boolean> observeTracking();
}
