/*
 * Runs one send-and-confirm cycle for a beacon Route. sendWithRetry cancels pending transport work
 * for the request and runs the sender, and RetryCallback receives the result. A result or a final
 * failure goes through handleResult, which delivers the outcome to the transport. handleResult
 * then arms the shared timer for 1500 ms so that ConnectCallback sets the beacon's timeout. Two
 * error codes instead resend the request and start the same timer. Scan results reach dispatch
 * through MessageCallback, and stop, also reachable as dispose, releases every held task but
 * leaves the transport alone.
 */
package app.usher;

public class ConnectionController {

    public Transport transport;
    public DelayTask timer;
    public SyncContactsUseCase poller;
    public AccessCodeController queue;
    public KeyUsageUseCase sender;
    public DeviceStatusUseCase tracker;
    /**
     * The queue and the tracker under the names the observer of the first scan starts them by.
     */
    public AccessCodeController channelUseCase;
    public DeviceStatusUseCase followUpUseCase;

    /**
     * Delivers the outcome before arming the timer, so the beacon's timeout is set only after the
     * 1500 ms delay completes; the delay is set again on each call because the timer is shared
     * with the resend path.
     */
    public static void handleResult(ConnectionController presenter, Boolean result, Route request) {
        presenter.transport.deliver(result, request);
        presenter.timer.setDelayMillis(1500);
        presenter.timer.execute(presenter.new ConnectCallback(request));
    }

    public void sendWithRetry(Route request, int userId) {
        // userId must be on the shared sender before execute, and a later call overwrites it.
        transport.cancel(request);
        sender.userId = userId;
        this.sender.execute(new ConnectionController.RetryCallback(request));
    }

    public ConnectionController(Transport transport, DelayTask timer, SyncContactsUseCase poller,
            AccessCodeController queue, KeyUsageUseCase sender, DeviceStatusUseCase tracker) {
        this.transport = transport;
        this.timer = timer;
        this.poller = poller;
        this.queue = queue;
        this.sender = sender;
        this.tracker = tracker;
        this.channelUseCase = queue;
        this.followUpUseCase = tracker;
    }

    /**
     * Disposes the poller, queue, sender, tracker and timer.
     */
    public void stop() {
        poller.dispose();
        queue.dispose();
        sender.dispose();
        tracker.dispose();
        timer.dispose();
    }

    public class MessageCallback extends ErrorObserver {

        @Override
        public void onNext(Object o) {
            GeofenceEvent value = (GeofenceEvent) o;
            dispatch(value);
        }

        @Override
        public void onUsherError(ErrorCodeException exception) {
            timber.log.Timber.e(exception);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * MessageCallback as the observer of the first scan starts it.
     */
    public class ChannelObserver extends MessageCallback {
        /**
         * The argument is ignored; construction only binds the observer to the enclosing
         * controller.
         */
        public ChannelObserver(Object unused) {
        }
    }

    public class RetryCallback extends ResultObserver {

        public Route request;

        public RetryCallback(Route request) {
            this.request = request;
        }

        @Override
        public void onSuccess(Object o) {
            Boolean result = (Boolean) o;
            handleResult(ConnectionController.this, result, request);
        }

        @Override
        public void onFailure(ErrorCodeException error) {
            int code = error.errorCode;
            // Codes 10020 and 10009 resend the request and start the delayed timeout without
            // delivering any result; any other code is delivered as a failure, e.g. code 10014
            // ends in deliver(false, request).
            switch (code) {
                case 10020:
                case 10009:
                    transport.send(request);
                    timer.setDelayMillis(1500);
                    timer.execute(new ConnectCallback(request));
                    break;
                default:
                    handleResult(ConnectionController.this, false, request);
                    break;
            }
        }
    }

    public class ConnectCallback extends AtomicDisposable {
        public Route request;

        public ConnectCallback(Route request) {
            this.request = request;
        }

        @Override
        public void onComplete() {
            // A Route that is not a BeaconEntity makes this cast throw ClassCastException.
            transport.setTimeout(((BeaconEntity) request).id);
        }

        @Override
        public void showError(ErrorCodeException exception) {
            timber.log.Timber.e(exception);
        }
    }

    /**
     * Each event must be a BeaconModel whose beaconEntity is a Route; any other type fails these
     * casts.
     */
    public final void dispatch(GeofenceEvent result) {
        BeaconModel scannerResult = (BeaconModel) result;
        Route request = (Route) scannerResult.beaconEntity;
        // A result flagged for notification removes the request from the transport; otherwise only
        // the timeout is set, keyed by the model's beaconId rather than the entity's id.
        if (scannerResult.showNotification) {
            transport.remove(request);
        } else {
            transport.setTimeout(((BeaconModel) result).beaconId);
        }
    }

    public interface Transport {
        void remove(Route request);

        void setTimeout(int beaconId);

        void send(Route request);

        void deliver(boolean success, Route request);

        void cancel(Route request);
    }

    /**
     * The confirm receiver's name for {@link #sendWithRetry}.
     */
    public void send(Route request, int userId) {
        sendWithRetry(request, userId);
    }

    /**
     * The tracking service's name for {@link #stop}.
     */
    public void dispose() {
        stop();
    }
}
