/*
 * Observer that, on success, shows the received config in the presenter's view and reports that
 * the request with this id completed; on failure it shows only the error.
 */
package app.usher;

public class ResultCallback extends ResultObserver {
    public final WidgetPresenter presenter;
    public final int requestId;

    public ResultCallback(WidgetPresenter presenter, int requestId) {
        this.presenter = presenter;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a RequestConfig or this cast throws ClassCastException.
        RequestConfig config = (RequestConfig) o;
        this.presenter.view.showConfig(config);
        this.presenter.view.onRequestCompleted(this.requestId);
    }

    @Override
    public void onFailure(ErrorCodeException exception) {
        // Unlike onSuccess, this path does not call onRequestCompleted for requestId.
        this.presenter.view.showError(exception);
    }
}
