package app.usher.presenter;

import com.ralrerix.usher.feature.action.consumer.UsherLoadingDialogFragment;

import d.k.a.i_2;

import s.a.a;

public class LoadingPresenter {

  public final i_2 fh;
  public UsherLoadingDialogFragment dialog;

  public LoadingPresenter(i_2 fh) {
    this.fh = fh;
  }

  public void hideLoading() {
    // Failures are logged, not thrown. If dismissing throws, dialog is not cleared.
    try {
      if (dialog != null) {
        dialog.t1();
      }
      dialog = null;
    } catch (Exception e) {
      a.d.a(e);
    }
  }

  public void showLoading() {
    // Hides any previous loading dialog first so at most one is tracked.
    hideLoading();
    try {
      dialog = new UsherLoadingDialogFragment();
      dialog.i(false);
      dialog.a(fh, UsherLoadingDialogFragment.class.getName());
    } catch (Exception e) {
      a.d.a(e);
    }
  }
}
