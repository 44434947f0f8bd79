/*
 * Drives the key-data screen. consume copies the view's RequestConfig into the pairing use case
 * and runs it with a new ConsumeKeyDataObserver, which reports back through the ConsumeKeyDataView
 * declared here. onLoad starts the same path, and the activity calls consume again after a login.
 */
package com.ralrerix.usher;

import app.usher.CheckPairingUseCase;
import app.usher.CodedFailure;
import app.usher.BaseMarker3;
import app.usher.RequestConfig;
import app.usher.Pair2;

public class ConsumeKeyDataPresenter extends BasePresenter {
  public final ConsumeKeyDataView view;
  public final CheckPairingUseCase interactor;

  public ConsumeKeyDataPresenter(ConsumeKeyDataView view,
      CheckPairingUseCase interactor) {
    super(view, interactor);
    this.view = view;
    this.interactor = interactor;
  }

  @Override public void onLoad() {
    consume();
  }

  public void consume() {
    // The request is read from the view on every call, so a retry uses whatever getKeyData returns
    // at that moment.
    interactor.request = view.getKeyData();
    interactor.execute(new ConsumeKeyDataObserver(this));
  }

  public interface ConsumeKeyDataView extends BasePresenter.PresenterView {

    void showResult(Pair2<Boolean, String> result);

    void showEntity(CodedFailure entity);

    void showServerConfig(String message);

    RequestConfig getKeyData();

    void showMessage(String message);

    void showScanResult(BaseMarker3 result);
  }
}
