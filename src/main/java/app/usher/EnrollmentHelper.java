package app.usher;

/**
 * What the provision code task rewrites a badge with (FavoriteDependencies), as the code screen
 * builds it: the clock, the server token store (a DeviceInfoStore the component holds as an
 * AppMarker) and the badge list cache.
 */
public class EnrollmentHelper extends FavoriteDependencies {

   public EnrollmentHelper(RequestListener storage, DeviceInfoStore settingsProvider, Callback sessionTracker) {
      super(storage, (AppMarker) settingsProvider, sessionTracker);
   }
}
