package app.usher;

/**
 * The request stored for a widget, loaded when its key could not be used here (10020): handed to
 * the view to use the key in the app.
 */
public class WidgetErrorCallback extends ResultObserver<RequestConfig> {
    public final WidgetPresenter presenter;
    public final int widgetId;

    public WidgetErrorCallback(WidgetPresenter presenter, int widgetId) {
        this.presenter = presenter;
        this.widgetId = widgetId;
    }

    @Override
    public void onSuccess(RequestConfig config) {
        presenter.view.onRequestConfig(config);
    }

    @Override
    public void onFailure(ErrorCodeException e) {
        presenter.view.onWidgetError(widgetId, e);
    }
}
