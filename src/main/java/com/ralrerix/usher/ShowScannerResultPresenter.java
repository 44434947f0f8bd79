/*
 * On load, the presenter shows the scanner result and then runs the interval-timer use case with a
 * ScannerResultDismisser. The dismisser is given this presenter.
 */
package com.ralrerix.usher;

import app.usher.IntervalTimerSource;
import app.usher.ScannerResultDismisser;

public class ShowScannerResultPresenter extends BasePresenter {

  public interface ScannerResultView extends PresenterView {
    void showResult();

    void dismiss();
  }

  public final ScannerResultView view;

  public final IntervalTimerSource useCase;

  public ShowScannerResultPresenter(
      ScannerResultView view,
      IntervalTimerSource useCase) {
    super(view, useCase);
    this.view = view;
    this.useCase = useCase;
  }

  @Override
  public void onLoad() {
    view.showResult();
    useCase.execute(new ScannerResultDismisser(this));
  }
}
