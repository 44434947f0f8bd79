/*
 * Error handler that forwards every ErrorCodeException to the error router's listener; its start
 * hook does nothing.
 */
package app.usher;

public class RouterErrorHandler extends AtomicDisposable {
    public final ErrorHandler errorRouter;

    public RouterErrorHandler(ErrorHandler errorRouter) {
        this.errorRouter = errorRouter;
    }

    @Override
    public void showError(ErrorCodeException error) {
        this.errorRouter.listener.onError(error);
    }

    @Override
    public void onStart() {
    }
}
