/*
 * Base for fragments driven by a presenter. When the fragment attaches, dependencies are injected
 * and the presenter is added as a lifecycle observer, all before super.onAttach. Progress,
 * content-ready and error calls go to the host activity, which must implement
 * BasePresenter.PresenterView.
 */
package app.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralrerix.usher.BasePresenter;

import app.usher.ErrorCodeException;

public abstract class BasePresenterFragment extends BaseLayoutFragment implements
        BasePresenter.PresenterView {

    public abstract void injectDependencies();
    public abstract BasePresenter getPresenter();

    @Override
    public void onAttach(Context context) {
        // Injection must come first, so that getPresenter returns the injected presenter when it
        // is registered.
        injectDependencies();
        getLifecycle().addObserver(getPresenter());
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calls the presenter's detach once the fragment's view exists.
        getPresenter().detach();
    }

    @Override
    public void onContentReady() {
        ((BasePresenter.PresenterView) getActivity()).onContentReady();
    }

    @Override
    public void showProgress() {
        ((BasePresenter.PresenterView) getActivity()).showProgress();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(ErrorCodeException exceptionWrapper) {
        ((BasePresenter.PresenterView) getActivity()).showError(exceptionWrapper);
    }
}
