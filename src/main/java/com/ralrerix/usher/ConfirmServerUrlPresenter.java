/*
 * Reads the server URL from the view on load and writes it back, throwing if it is null.
 * submitServerUrl passes the view's current URL to the processing task. The callback maps the
 * task's progress to onContentReady, an error to showError, and completion to the view's
 * onUrlRejected. After an error or completion it also calls showProgress.
 */
package com.ralrerix.usher;

import app.usher.AtomicDisposable;
import app.usher.ErrorCodeException;
import app.usher.ProcessingTask;

public class ConfirmServerUrlPresenter extends BasePresenter {
    public final ProcessingTask serverUrlUseCase;
    public final ConfirmServerUrlView view;

    public ConfirmServerUrlPresenter(
            ConfirmServerUrlView view,
            ProcessingTask useCase) {
        super(view, useCase);
        this.view = view;
        this.serverUrlUseCase = useCase;
    }

    @Override
    public void onLoad() {
        String url = view.getServerUrl();
        if (url == null) {
            // onLoad requires a non-null URL from the view and throws RuntimeException otherwise.
            throw new RuntimeException("Server URL is null");
        }
        view.setServerUrl(url);
    }

    public void submitServerUrl() {
        // The URL reaches the task only through pendingValue, so it must be set before execute.
        serverUrlUseCase.pendingValue = view.getServerUrl();
        serverUrlUseCase.execute(new ServerUrlCallback());
    }

    public class ServerUrlCallback extends AtomicDisposable {
        @Override
        public void showError(ErrorCodeException e) {
            // The error goes straight to the view rather than through onError, so an override of
            // onError does not see it.
            view.showError(e);
            showProgressView();
        }

        @Override
        public void showProgress() {
            hideProgressView();
        }

        @Override
        public void onComplete() {
            // Task completion calls onUrlRejected before showProgress.
            view.onUrlRejected();
            showProgressView();
        }
    }

    public interface ConfirmServerUrlView extends PresenterView {
        void onUrlRejected();

        String getServerUrl();

        void setServerUrl(String url);
    }
}
