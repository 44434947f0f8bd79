/*
 * Holds a callback together with the region event and releasable tasks. It defines
 * InnerSubscriber, an observer whose only action is to pass an ErrorCodeException on to the outer
 * callback; values and completion are ignored.
 */
package app.usher;

public class StatusNotifier {
    public final Callback callback;
    public final ReportRegionEventTask notifier;
    public final ReleasableTask releasableTask;

    public StatusNotifier(Callback callback,
                          ReportRegionEventTask fcmTokenUpdater,
                          ReleasableTask listActiveAuthSessions) {
        this.callback = callback;
        this.notifier = fcmTokenUpdater;
        this.releasableTask = listActiveAuthSessions;
    }

    public class InnerSubscriber extends ErrorObserver<DefaultInstanceHolder> {

        public InnerSubscriber(ConsumerAdapter subscriber) {
        }

        @Override
        public void onUsherError(ErrorCodeException e) {
            // Reaches the outer instance's callback, so the subscriber must be created from a
            // StatusNotifier instance.
            StatusNotifier.this.callback.notifyError(e);
        }

        @Override
        public void onNext(DefaultInstanceHolder listActiveAuthSessionEntityList) {
        }

        @Override
        public void onComplete() {
        }
    }

    public interface Callback {
        void notifyError(ErrorCodeException e);
    }
}
