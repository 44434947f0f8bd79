/*
 * Forwards each location fix from Android's location callbacks to an Rx emitter after a verbose
 * Timber log; status and provider enable or disable events are ignored.
 */
package app.usher;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public  class LocationUpdateListener implements LocationListener {
  public final io.reactivex.ObservableEmitter emitter;

  public LocationUpdateListener(
          LocationProvider2 locationProvider, io.reactivex.ObservableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onLocationChanged(Location location) {
    // Timber takes varargs, so the location is wrapped in an array for the %s placeholder.
    Object[] args = {location};
    timber.log.Timber.v("onLocationChanged:%s", args);
    emitter.onNext(location);
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onProviderDisabled(String provider) {
  }

}
