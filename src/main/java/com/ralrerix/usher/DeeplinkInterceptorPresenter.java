/*
 * Runs the link flow for DeeplinkInterceptorActivity in two asynchronous steps. First the feature
 * check answers a Boolean, then the login task runs with the link stored in its selectedName. The
 * Boolean is passed to DeeplinkResultCallback; when it is true, the loading indicator is left
 * untouched and only navigation or the error is reported. handleSplashTimeout is the path with no
 * link and opens the main screen after a 500 ms timer.
 */
package com.ralrerix.usher;

import app.usher.AtomicDisposable;
import app.usher.BadgeItem;
import app.usher.FeatureFlagCheck;
import app.usher.IntervalTimerSource;
import app.usher.LoginTask;
import app.usher.ResultObserver;
import app.usher.ErrorCodeException;

public class DeeplinkInterceptorPresenter extends BasePresenter {

    public final View2 view;
    public final IntervalTimerSource navigator;
    public final LoginTask interactor;
    public final FeatureFlagCheck router;

    public interface View2 extends PresenterView {
        @Override
        public void showError(ErrorCodeException e);
        @Override
        public void onContentReady();
        @Override
        public void showProgress();
        public void navigateToUsher();
    }

    /**
     * When debugEnabled is false, onStart calls onContentReady and both onSuccess and onFailure
     * call showProgress; when it is true, those calls are skipped.
     */
    public class DeeplinkResultCallback extends ResultObserver{
        public final Boolean debugEnabled;
        public DeeplinkResultCallback(Boolean isTest){
            this.debugEnabled=isTest;
        }
        @Override
        public void onFailure(ErrorCodeException error){
            if(debugEnabled==false){
                view.showProgress();

            }
            view.showError(error);

        }

        @Override
        public void onStart() {
            if(debugEnabled==false){
                view.onContentReady();
            }
        }
        @Override
        public void onSuccess(Object badge){
            BadgeItem item=(BadgeItem)badge;
            // Navigation is requested before showProgress is called.
            view.navigateToUsher();
            if(this.debugEnabled==false){
                view.showProgress();

            }
        }
    }

    public DeeplinkInterceptorPresenter(View2 view,IntervalTimerSource navigator,LoginTask interactor, FeatureFlagCheck router) {
        super(view,interactor,router,navigator);
        this.view = view;
        this.navigator = navigator;
        this.interactor = interactor;
        this.router = router;
    }

    public void handleDeeplink(final String link){
        FeatureFlagCheck r=this.router;
        ResultObserver observable = new ResultObserver() {
            @Override
            public void onSuccess(Object it){
                // The feature check's result is unboxed here and decides debug mode for the login
                // callback; the link is stored in selectedName before the callback is attached.
                Boolean flag=(Boolean)it;
                boolean enabled=flag;
                interactor.selectedName=link;
                DeeplinkResultCallback callback = new DeeplinkResultCallback(enabled);
                interactor.attach(callback);
            }
            @Override
            public void onFailure(ErrorCodeException t){
                // A failure of the feature check goes straight to the error view, and the login
                // task is not attached.
                view.showError(t);
            }
        };

        r.attach(observable);
    }
    public void handleSplashTimeout() {
        IntervalTimerSource n = this.navigator;
        // The interval is set before attaching. On error only showProgress is called and no
        // navigation happens.
        n.setIntervalMillis(500);
        AtomicDisposable observable = new AtomicDisposable() {
            @Override
            public void onComplete() {
                view.navigateToUsher();
            }
            @Override
            public void showError(ErrorCodeException it){
                view.showProgress();
            }

        };
        n.attach(observable);
    }
}
