/*
 * Starts consuming an inbox entity: consume reads the entity id from the view, hands it to the
 * SyncTask, and runs that task with a ConsumeInboxEntityObserver that reports back through the
 * view interface declared here.
 */
package com.ralrerix.usher;

import app.usher.CodedFailure;
import app.usher.SyncTask;

public class ConsumeInboxEntityPresenter extends BasePresenter {

  public final ConsumeInboxEntityView view;
  public final SyncTask interactor;

  public ConsumeInboxEntityPresenter(ConsumeInboxEntityView view, SyncTask interactor) {
    super(view, interactor);
    this.view = view;
    this.interactor = interactor;
  }

  public interface ConsumeInboxEntityView extends BasePresenter.PresenterView {

    void showMessage(String message);

    String getEntityId();

    void showEntity(CodedFailure entity);

    void dismissLoading();
  }

  public void consume() {
    // The id is parsed before execute so the task starts with this view's current entity.
    interactor.parseItem(view.getEntityId());
    interactor.execute(new ConsumeInboxEntityObserver(this));
  }
}
