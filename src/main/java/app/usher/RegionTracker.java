/*
 * Subscribes once, at construction, to an interactor and sends a package-restricted refresh
 * broadcast for every item it emits.
 */
package app.usher;

import android.content.Context;
import android.content.Intent;

public class RegionTracker {
   public final Context context;
   public final String packageName;

   public final void sendRefreshBroadcast() {
      // setPackage limits delivery to receivers in packageName.
      Intent intent = (new Intent("com.ralrerix.usher.sdk.intent.ACTION_REFRESH_REGION_SIGNAL")).setPackage(this.packageName);
      this.context.sendBroadcast(intent);
   }

   public RegionTracker(final Context context, String packageName, StatusInteractor interactor) {

      this.context = context;
      this.packageName = packageName;

      ErrorObserver err = new ErrorObserver() {
         @Override
         public void onUsherError(ErrorCodeException error) {
            // Errors are only logged; no broadcast is sent for them.
            timber.log.Timber.e(error);
         }

         @Override
         public void onNext(Object o) {
            DefaultInstanceHolder data = (DefaultInstanceHolder) o;
            // Each emission triggers one refresh broadcast.
            RegionTracker.this.sendRefreshBroadcast();

         }

         @Override
         public void onComplete() {
            Object[] args = new Object[0];

            // Completion is logged at error level with no arguments.
            timber.log.Timber.e("RegionTracker onComplete", args);

         }
      };
      interactor.execute(err);
   }
}
