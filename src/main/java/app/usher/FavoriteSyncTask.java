/*
 * Creates a provision code for the favorite through the API. Once that succeeds, every cached
 * badge with a matching id gets the current NTP time, and then resultHandler loads the item. If
 * the call fails, the local update is skipped.
 */
package app.usher;

public class FavoriteSyncTask extends CompletableUseCase {
   public final FavoriteDependencies dependencies;
   /**
    * Set favoriteId and favoriteName before building; updateLocalFavorites reads favoriteId again
    * when the call completes, so a change made in between affects the local update.
    */
   public int favoriteId;
   public String favoriteName;
   public final TaskRunner resultHandler;
   public final UsherMarker2 repositoryProvider;

   public FavoriteSyncTask(TaskExecutor executor, ConfigMarker5 config, UsherMarker2 repositoryProvider, TaskRunner resultHandler, FavoriteDependencies dependencies) {
      super(executor, config);
      this.resultHandler = resultHandler;
      this.repositoryProvider = repositoryProvider;
      this.dependencies = dependencies;
   }

   @Override
   public io.reactivex.Completable buildCompletable() {
      UsherMarker2 repositoryProvider = this.repositoryProvider;
      int favoriteId = this.favoriteId;
      String favoriteName = this.favoriteName;
      return ((ProvisionRepository) repositoryProvider).api.get().createProvisionCodeForDevice(favoriteId, favoriteName, 2, favoriteId).doOnComplete(this::updateLocalFavorites);
   }

   public final void updateLocalFavorites() {
      FavoriteDependencies dependencies = this.dependencies;
      int favoriteId = this.favoriteId;
      // Badges are looked up under the current token's server URL as it stands at completion time.
      String serverUrl = ((ServerConfig2) ((ServerTokenRepository) dependencies.settingsProvider).getCurrentToken()).serverUrl;

      for (Object item : ((BadgeListCache) dependencies.sessionTracker).loadBadges(serverUrl)) {
         BadgeIdOrgIdEntity badge = (BadgeIdOrgIdEntity) item;
         if (favoriteId == badge.badgeId) {
            Callback sessionTracker = dependencies.sessionTracker;
            long now = ((TrueTimeClock) dependencies.storage).getNtpTime();
            // Each matching badge, duplicates included, is replaced by a copy whose other fields
            // are unchanged and whose last timestamp is now.
            ServerRecord record = new BadgeValue(badge.badgeId, badge.orgId, badge.credential, badge.sortOrder, badge.createdAt, now);
            ((BadgeListCache) sessionTracker).updateBadge(serverUrl, record);
         }
      }

      // Runs after the loop even when no badge matched.
      this.resultHandler.loadItem(this.favoriteId);
   }
}
