/*
 * Handles the result of the inbox-entity task for its presenter: codes 10009 and 10033 go to their
 * own view methods, every other code goes to the presenter's generic error path, and completion
 * dismisses the loading indicator.
 */
package com.ralrerix.usher;

import app.usher.CodedFailure;
import app.usher.ErrorCodeException;

public class ConsumeInboxEntityObserver extends BasePresenter.ErrorOnlyCallback {

  public final ConsumeInboxEntityPresenter presenter;

  public ConsumeInboxEntityObserver(ConsumeInboxEntityPresenter presenter) {
    // presenter.super() binds this inner ErrorOnlyCallback instance to that presenter.
    presenter.super();
    this.presenter = presenter;
  }

  @Override public void showError(ErrorCodeException e) {
    switch (e.code) {
      case 10009:
        presenter.view.showEntity((CodedFailure) e);
        break;
      case 10033:
        presenter.view.showMessage(e.getMessage());
        break;
      default:
        presenter.showProgressView();
        presenter.onError(e);
        break;
    }
  }

  @Override public void onComplete() {
    presenter.view.dismissLoading();
  }
}
