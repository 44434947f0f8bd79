/*
 * Base activity that implements the presenter view callbacks by delegating to a loading presenter
 * and an error presenter, each created lazily on first use. onContentReady shows the loading
 * dialog. showProgress and showError both hide it, and showError then passes the exception to the
 * error presenter. Instance state is saved and restored with StateSaver, and destruction dismisses
 * any error dialog.
 */
package app.usher.presenter;

import android.os.Bundle;

import com.evernote.android.state.StateSaver;
import com.ralrerix.usher.BasePresenter;

import app.base.ui.BaseToolbarActivity;
import app.usher.ErrorCodeException;

public abstract class PresenterActivity extends BaseToolbarActivity implements BasePresenter.PresenterView {

  public ErrorPresenter errorPresenter;
  public LoadingPresenter loadingPresenter;

  public ErrorPresenter getErrorPresenter() {
    if (errorPresenter == null) {
      errorPresenter = new ErrorPresenter(this);
    }
    return errorPresenter;
  }

  public LoadingPresenter getLoadingPresenter() {
    if (loadingPresenter == null) {
      loadingPresenter = new LoadingPresenter(getSupportFragmentManager());
    }
    return loadingPresenter;
  }

  @Override
  public void onContentReady() {
    getLoadingPresenter().showLoading();
  }

  @Override
  public void showError(ErrorCodeException ex) {
    getLoadingPresenter().hideLoading();
    getErrorPresenter().handleError(ex);
  }

  @Override
  public void showProgress() {
    getLoadingPresenter().hideLoading();
  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StateSaver.restoreInstanceState(this, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismisses the error dialog so it is not left showing on a destroyed activity.
    getErrorPresenter().dismissDialog();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    StateSaver.saveInstanceState(this, outState);
  }
}
