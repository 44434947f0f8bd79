/*
 * Casts the single loaded value to ExpiringSettings and hands it with its owner to
 * LocationTrackingController.handleConfigChange; a failure is only logged with Timber.
 */
package app.usher;

public class ProfileLoadObserver extends io.reactivex.observers.DisposableSingleObserver {
    public final LocationTrackingController owner;

    public ProfileLoadObserver(LocationTrackingController owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable th) {
        timber.log.Timber.e(th);
    }

    @Override
    public void onSuccess(Object o) {
        ExpiringSettings settings = (ExpiringSettings) o;
        LocationTrackingController.handleConfigChange(this.owner, settings);
    }
}
