/*
 * Sends the push notification's JSON string through AccessRequestUseCase. consume reads the string
 * from the view into the use case's requestId and runs the use case with a new
 * ConsumePushNotificationObserver, which reports back through the ConsumePushNotificationView
 * declared here.
 */
package com.ralrerix.usher;

import app.usher.AccessRequestUseCase;
import app.usher.CodedFailure;
import app.usher.BaseMarker3;
import app.usher.Pair2;

public class ConsumePushNotificationPresenter extends BasePresenter {

  public final ConsumePushNotificationView view;
  public final AccessRequestUseCase interactor;

  public ConsumePushNotificationPresenter(ConsumePushNotificationView view, AccessRequestUseCase interactor) {
    super(view, interactor);
    this.view = view;
    this.interactor = interactor;
  }

  public interface ConsumePushNotificationView extends BasePresenter.PresenterView {
    void showResult(Pair2<Boolean, String> result);

    void showEntity(CodedFailure entity);

    void showMessage(String message);

    void showServerConfig(String message);

    void showScanResult(BaseMarker3 result);

    String getJsonString();
  }

  public void consume() {
    // Set before execute on each call, so a retry after login sends the same string.
    interactor.requestId = view.getJsonString();
    interactor.execute(new ConsumePushNotificationObserver(this));
  }
}
