/*
 * Deletes the device binding for orgId and the stored device UUID through the badge API, and
 * treats any failure as completion.
 */
package app.usher;

public class FavoriteRefreshTask extends CompletableUseCase {
   public TaggedMarker credentials;
   /**
    * Defaults to 0; set it before building, since buildCompletable reads it at that point.
    */
   public int orgId;
   public Marker repositoryProvider;

   public FavoriteRefreshTask(TaskExecutor executor, ConfigMarker5 config, Marker repositoryProvider, TaggedMarker credentials) {
      super(executor, config);
      this.credentials = credentials;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public io.reactivex.Completable buildCompletable() {
      Marker repositoryProvider = this.repositoryProvider;
      int orgId = this.orgId;
      String deviceUuid = ((AppPreferences) this.credentials).getDeviceUuid();
      // orgId is passed as both the first and the third argument, and onErrorComplete means
      // subscribers never see an error from this call.
      return ((ByProviderHolder) repositoryProvider).badgeApiProvider.get().deleteDeviceBinding(orgId, deviceUuid, orgId).onErrorComplete();
   }

   /**
    * The completable of the current settings, as buildCompletable builds it.
    */
   public io.reactivex.Completable refresh() {
      return buildCompletable();
   }
}
