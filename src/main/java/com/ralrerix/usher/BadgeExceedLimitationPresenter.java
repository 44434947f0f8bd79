/*
 * Loads the list entries shown by its view and closes the screen on request. onLoad runs the
 * limits loader, and each successful result goes to showLimits. close runs the dismiss use case,
 * and its completion calls closeScreen. A failed load is ignored because handleFailure is empty,
 * so the view keeps whatever list it had before.
 */
package com.ralrerix.usher;

import app.usher.BadgeListLoader2;
import app.usher.CertificateObservable;
import app.usher.ErrorAwareObserver;
import app.usher.ErrorCodeException;
import app.usher.LabelSource;

import java.util.List;

public class BadgeExceedLimitationPresenter extends BasePresenter {

    public final View view;
    public final BadgeListLoader2 limitsUseCase;
    public final CertificateObservable dismissUseCase;

    public BadgeExceedLimitationPresenter(
            View view,
            BadgeListLoader2 limitsUseCase,
            CertificateObservable dismissUseCase) {
        // The base presenter receives the dismiss use case first and the limits loader second.
        super(view, dismissUseCase, limitsUseCase);
        this.view = view;
        this.limitsUseCase = limitsUseCase;
        this.dismissUseCase = dismissUseCase;
    }

    @Override
    public void onLoad() {
        // A fresh callback is created for every load.
        limitsUseCase.execute(new LimitsCallback());
    }

    public void close() {
        CloseCallback callback = new CloseCallback();
        dismissUseCase.execute(callback);
    }

    public class LimitsCallback extends ErrorAwareObserver<List<LabelSource>> {

        @Override
        public void onSuccess(List<LabelSource> data) {
            List<LabelSource> limits = (List<LabelSource>) data;
            view.showLimits(limits);
        }

        @Override
        public void handleFailure(ErrorCodeException cause) {
        }

        @Override
        public void onComplete() {
        }
    }

    public class CloseCallback extends ErrorOnlyCallback {
        @Override
        public void onComplete() {
            // The screen closes only after the dismiss use case completes; if it fails, the screen
            // stays open.
            view.closeScreen();
        }

        public CloseCallback() {
            super();
        }
    }

    /**
     * The view contract: showLimits receives the entries to show, and closeScreen is called once
     * dismissal completes.
     */
    public interface View extends PresenterView {
        void showLimits(List<LabelSource> limits);

        void closeScreen();
    }
}
