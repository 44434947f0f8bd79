/*
 * On construction, subscribes to the key validation loader and rebroadcasts each Boolean it emits
 * to the given package. Completion and errors are only logged.
 */
package app.usher;

import android.content.Context;
import android.content.Intent;

public class LocationTracker {
    public final Context context;
    public final String packageName;

    public LocationTracker(Context context, String packageName, KeyValidationLoader loader) {
        this.context = context;
        this.packageName = packageName;
        loader.execute(new ErrorObserver() {
            @Override
            public void onComplete() {
                Object[] objArr = new Object[0];
                timber.log.Timber.e("LocationTracker onComplete", objArr);
            }

            @Override
            public void onUsherError(ErrorCodeException error) {
                timber.log.Timber.e(error);
            }

            @Override
            public void onNext(Object obj) {
                // The loader's items are cast to Boolean; any other type throws ClassCastException
                // here.
                Boolean bool = (Boolean) obj;
                LocationTracker tracker = LocationTracker.this;
                LocationTracker.broadcastLocation(bool, tracker.context, tracker.packageName);
            }
        });
    }

    public static void broadcastLocation(Boolean bool, Context context, String str) {
        Intent intent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_LOCATION_TRACKER_SIGNAL");
        // setPackage limits delivery to receivers in that package, and the value travels under the
        // extra_param key.
        intent.setPackage(str);
        intent.putExtra("extra_param", bool);
        context.sendBroadcast(intent);
    }
}
