/*
 * Shows and hides a single loading dialog fragment that cannot be cancelled, through the given
 * FragmentManager. showLoading always hides any current dialog first. Exceptions from showing or
 * dismissing are logged rather than thrown.
 */
package app.usher.presenter;

import com.ralrerix.usher.feature.action.consumer.UsherLoadingDialogFragment;

import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

public class LoadingPresenter {

  public final FragmentManager fh;
  public UsherLoadingDialogFragment dialog;

  public LoadingPresenter(FragmentManager fh) {
    this.fh = fh;
  }

  public void hideLoading() {
    try {
      if (dialog != null) {
        dialog.dismiss();
      }
      // This is inside the try, so if dismiss throws, the old reference is kept.
      dialog = null;
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  public void showLoading() {
    hideLoading();
    try {
      dialog = new UsherLoadingDialogFragment();
      dialog.setCancelable(false);
      dialog.show(fh, UsherLoadingDialogFragment.class.getName());
    } catch (Exception e) {
      Timber.e(e);
    }
  }
}
