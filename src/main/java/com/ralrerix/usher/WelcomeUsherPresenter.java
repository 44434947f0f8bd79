/*
 * Welcome-screen presenter that observes a lifecycle. load runs the feature flag check. A true
 * result tells the host activity that the welcome flow is complete, and an error is passed to the
 * fragment. The check is disposed on ON_DESTROY, and a finished scan simply reruns it.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.usher.FeatureFlagCheck;
import app.usher.ResultObserver;
import app.usher.ErrorCodeException;
import app.usher.WelcomeUsherFragment;

public class WelcomeUsherPresenter implements LifecycleObserver {

    public final FeatureFlagCheck interactor;
    public final WelcomeView view;

    public WelcomeUsherPresenter(WelcomeView view, FeatureFlagCheck interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    public void load() {
        interactor.execute(new WelcomeUsherPresenter.WelcomeResultCallback());
    }

    /**
     * Runs automatically when this object is registered as an observer of a lifecycle that reaches
     * ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        interactor.dispose();
    }

    public interface WelcomeView {

    }

    /**
     * The welcome view as the fragment implements it.
     */
    public interface View2 extends WelcomeView {
    }

    /**
     * The scanner has returned: checks again whether the main UI can open.
     */
    public void onScanFinished() {
        load();
    }

    public final void onCheckResult(Boolean usherEnabled) {
        // The result must be non-null, since it is unboxed here. False does nothing, so the
        // welcome screen stays. The view must be a WelcomeUsherFragment whose activity implements
        // HostCallback.
        if (usherEnabled) {
            ((WelcomeUsherFragment.HostCallback) ((WelcomeUsherFragment) view).getActivity()).onWelcomeComplete();
        }
    }

    public class WelcomeResultCallback extends ResultObserver {

        @Override
        public void onSuccess(Object result) {
            Boolean usherEnabled = (Boolean) result;
            onCheckResult(usherEnabled);
        }

        @Override
        public void onFailure(ErrorCodeException exception) {
            ((WelcomeUsherFragment) view).onError(exception);
        }
    }
}
