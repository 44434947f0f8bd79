/*
 * Observer that forwards each emitted ExpiringSettings to
 * LocationTrackingController.handleConfigChange with its controller, logs errors and ignores
 * completion.
 */
package app.usher;

public class ResultSubscriber extends io.reactivex.observers.DisposableObserver {

    public final LocationTrackingController controller;

    public ResultSubscriber(LocationTrackingController controller) {
        this.controller = controller;
    }

    @Override
    public void onNext(Object value) {
        // Any other value type fails this cast with ClassCastException.
        ExpiringSettings settings = (ExpiringSettings) value;
        LocationTrackingController.handleConfigChange(controller, settings);
    }

    @Override
    public void onError(Throwable e) {
        timber.log.Timber.e(e);
    }

    @Override
    public void onComplete() {
    }
}
