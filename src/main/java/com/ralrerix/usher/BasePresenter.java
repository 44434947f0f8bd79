/*
 * Shared base for the presenters. It holds the view and the tasks passed at construction, and
 * sends errors to the view's showError. showProgressView calls the view's showProgress and
 * hideProgressView calls its onContentReady. destroy disposes every task and drops the view, after
 * which the null checks turn those calls into no-ops. The inner callback classes send task errors
 * through showProgressView and then onError, so a subclass that overrides onError changes error
 * handling for all of them.
 */
package com.ralrerix.usher;

import app.usher.AtomicDisposable;
import app.usher.BaseInteractor;
import app.usher.ErrorCodeException;
import app.usher.ErrorObserver;
import app.usher.PresenterLifecycle;
import app.usher.ResultObserver;

public abstract class BasePresenter implements PresenterLifecycle {
    public PresenterView view;
    /**
     * Holds the varargs passed to the constructor; releaseDisposables disposes each one.
     */
    public final BaseInteractor[] disposables;

    public void onError(ErrorCodeException e) {
        if (view != null) {
            view.showError(e);
        }
    }

    public void handleError(ErrorCodeException e) {
        onError(e);
    }

    public void showProgressView() {
        if (view != null) {
            view.showProgress();
        }
    }

    public void onLoad() {

    }

    public void hideProgressView() {
        if (view != null) {
            view.onContentReady();
        }
    }

    @Override
    // override if needed
    public void pause() {

    }

    @Override
    public final void detach() {
        // Calls the view's hideProgress and then reruns onLoad; the view is not null-checked, so
        // calling detach after destroy throws NullPointerException.
        view.hideProgress();
        onLoad();
    }

    @Override
    public void resume() {
        // override if needed
    }

    @Override
    public void destroy() {
        // Tasks are disposed before the view reference is dropped.
        releaseDisposables();
        if (view != null) view = null;
    }

    public BasePresenter(PresenterView presenterView, BaseInteractor... disposables) {
        this.view = presenterView;
        this.disposables = disposables;
    }

    public void releaseDisposables() {
        if (disposables != null && disposables.length > 0) {
            // Disposes tasks in the order they were passed to the constructor.
            for (BaseInteractor disposable : disposables) {
                disposable.dispose();
            }
        }
    }

    public interface PresenterView {
        void onContentReady();

        void showError(ErrorCodeException error);

        void hideProgress();

        void showProgress();
    }

    public abstract class ObservableCallback<T> extends ErrorObserver<T> {
        @Override
        public void onComplete() {

        }

        @Override
        public void onUsherError(ErrorCodeException e) {
            // Shared error path: the view's showProgress is called first, then the error goes to
            // the presenter's onError.
            showProgressView();
            BasePresenter.this.onError(e);
        }
    }

    public abstract class SingleCallback<T> extends ResultObserver<T> {
        @Override
        public void onFailure(ErrorCodeException e) {
            showProgressView();
            BasePresenter.this.onError(e);
        }
    }

    public class SimpleCallback extends AtomicDisposable {

        @Override
        public void showError(ErrorCodeException e) {
            showProgressView();
            BasePresenter.this.onError(e);
        }

        @Override
        public void onComplete() {

        }
    }

    public abstract class ErrorOnlyCallback extends AtomicDisposable {
        @Override
        public void showError(ErrorCodeException e) {
            showProgressView();
            BasePresenter.this.onError(e);
        }
    }
}
