/*
 * Fragment counterpart of PresenterActivity: the same view callbacks delegate to lazily built
 * loading and error presenters, here using the child fragment manager and the host activity. On
 * attach, it calls setupComponent and then registers the result of createPresenter as a lifecycle
 * observer before calling the superclass.
 */
package app.usher.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralrerix.usher.BasePresenter;

import androidx.fragment.app.Fragment;

import app.usher.ErrorCodeException;

public abstract class PresenterFragment extends Fragment implements BasePresenter.PresenterView {

  public LoadingPresenter loadingPresenter;
  public ErrorPresenter errorPresenter = null;

  @Override
  public void onAttach(Context context) {
    setupComponent();
    getLifecycle().addObserver(createPresenter());
    super.onAttach(context);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    createPresenter().detach();
  }

  @Override
  public void onContentReady() {
    ensurePresenters();
    loadingPresenter.showLoading();
  }

  @Override
  public void showProgress() {
    ensurePresenters();
    loadingPresenter.hideLoading();
  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void showError(ErrorCodeException ex) {
    ensurePresenters();
    errorPresenter.handleError(ex);
  }

  // Lazily creates the loading and error presenters.
  public final void ensurePresenters() {
    if (loadingPresenter == null) {
      loadingPresenter = new LoadingPresenter(getChildFragmentManager());
    }
    if (errorPresenter == null) {
      // getActivity() is read only on the first call, so that first call must happen while the
      // fragment is attached.
      errorPresenter = new ErrorPresenter(getActivity());
    }
  }

  public abstract void setupComponent();

  public abstract BasePresenter createPresenter();
}
