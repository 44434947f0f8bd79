package app.usher;

/**
 * Connects a token request to a TokenView. TokenSubscriber shows a received token; on failure it
 * shows the error and then stops the view, and on completion it stops the view. The subscribers
 * are inner classes, so they reach the view of the handler that encloses them.
 */
public class TokenRequestHandler {

    public final PushNotificationHandler service;
    public final TokenView view;

    public TokenRequestHandler(TokenView view, PushNotificationHandler service) {
        this.view = view;
        this.service = service;
    }

    /**
     * The listener services' name for the subscriber, built with an unused argument.
     */
    public class PushObserver extends TokenSubscriber {
        /**
         * The argument is ignored, and construction works as it does for TokenSubscriber.
         */
        public PushObserver(Object unused) {
        }
    }

    public interface TokenView {
        void showError(Throwable e);

        void showToken(String token);

        void stop();
    }

    public class TokenSubscriber extends ErrorAwareObserver<String> {

        @Override
        public void onSuccess(String s) {
            view.showToken(s);
        }

        @Override
        public void handleFailure(ErrorCodeException error) {
            // Shows the error before stopping, so the view receives the error while it is still
            // active.
            view.showError(error);
            view.stop();
        }

        @Override
        public void onComplete() {
            view.stop();
        }
    }
}
