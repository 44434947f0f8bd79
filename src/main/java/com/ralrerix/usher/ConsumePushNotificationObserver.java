/*
 * Maps the outcome of the access-request task onto ConsumePushNotificationView. A success value is
 * shown as a Boolean/String pair, codes 10008, 10037, 10033 and 10009 each go to their own view
 * method, and any other error goes to the presenter's generic handling after the progress view is
 * shown.
 */
package com.ralrerix.usher;

import app.usher.CodedFailure;
import app.usher.ErrorCodeException;
import app.usher.Pair2;
import app.usher.ServiceStatusException;

public class ConsumePushNotificationObserver extends BasePresenter.SingleCallback {

  public final ConsumePushNotificationPresenter presenter;

  public ConsumePushNotificationObserver(ConsumePushNotificationPresenter presenter) {
    presenter.super();
    this.presenter = presenter;
  }

  @Override public void onSuccess(Object value) {
    Pair2 result = (Pair2) value;
    presenter.view.showResult(result);
  }

  @Override public void onFailure(ErrorCodeException e) {
    switch (e.code) {
      case 10008:
        // Code 10008 must arrive as a ServiceStatusException, or the cast throws.
        presenter.view.showScanResult(((ServiceStatusException) e).response);
        break;
      case 10037:
        presenter.view.showServerConfig((e.getMessage()));
        break;
      case 10033:
        presenter.view.showMessage(e.getMessage());
        break;
      case 10009:
        presenter.view.showEntity((CodedFailure) e);
        break;
      default:
        presenter.showProgressView();
        presenter.onError(e);
    }
  }
}
