package app.usher.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralrerix.usher.BasePresenter;

import d.k.a.d_2;

import app.usher.ErrorCodeException;

public abstract class PresenterFragment extends d_2 implements BasePresenter.PresenterView {

  public LoadingPresenter loadingPresenter;
  public ErrorPresenter errorPresenter = null;

  @Override
  public void a(Context context) {
    // setupComponent runs before createPresenter so anything the subclass sets up is in place when
    // the presenter is built.
    setupComponent();
    U.a(createPresenter());
    super.a(context);
  }

  @Override
  public void a(View view, Bundle savedInstanceState) {
    // createPresenter is called again here, so subclasses must return the same presenter they
    // returned on attach.
    createPresenter().onViewCreated();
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
    // Each presenter is built once and then reused, so later calls act on the same dialogs.
    if (loadingPresenter == null) {
      loadingPresenter = new LoadingPresenter(n0());
    }
    if (errorPresenter == null) {
      errorPresenter = new ErrorPresenter(h0());
    }
  }

  public abstract void setupComponent();

  public abstract BasePresenter createPresenter();
}
