/*
 * Immutable holder for three collaborators passed together into FavoriteSyncTask, which uses them
 * as a clock, a token source and a badge cache.
 */
package app.usher;

public class FavoriteDependencies {
   public final RequestListener storage;
   public final AppMarker settingsProvider;
   public final Callback sessionTracker;

   public FavoriteDependencies(RequestListener storage, AppMarker settingsProvider, Callback sessionTracker) {
      this.storage = storage;
      this.settingsProvider = settingsProvider;
      this.sessionTracker = sessionTracker;
   }
}
