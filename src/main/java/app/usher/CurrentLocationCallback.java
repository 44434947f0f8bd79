/*
 * Forwards every location result from location services to a static handler on
 * CurrentLocationActivity, passing along the activity this callback was built with.
 */
package app.usher;

import com.google.android.gms.location.LocationResult;
import com.ralrerix.usher.CurrentLocationActivity;

public class CurrentLocationCallback extends com.google.android.gms.location.LocationCallback {

  public final CurrentLocationActivity activity;

  public CurrentLocationCallback(CurrentLocationActivity activity) {
    this.activity = activity;
  }

  @Override public void onLocationResult(LocationResult result) {
    CurrentLocationActivity.handleLocationUpdate(activity, result);
  }
}
