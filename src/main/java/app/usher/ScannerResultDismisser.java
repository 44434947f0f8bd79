/*
 * Callback whose completion dismisses the view of the scanner result presenter it holds.
 */
package app.usher;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ShowScannerResultPresenter;

public class ScannerResultDismisser extends BasePresenter.ErrorOnlyCallback {
    public final ShowScannerResultPresenter presenter;

    @Override
    public void onComplete() {
        this.presenter.view.dismiss();
    }

    public ScannerResultDismisser(ShowScannerResultPresenter presenter2) {
        // The qualified super call binds this inner callback to presenter2 as its enclosing
        // BasePresenter instance.
        presenter2.super();
        this.presenter = presenter2;
    }
}
