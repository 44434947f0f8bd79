/*
 * Runs the backup and restore flow for ManageCloudServerInstanceView by starting one use case at a
 * time and routing each result back to the view, which then calls the next presenter method. Each
 * start method sets an input field on its use case before execute, so the field is in place when
 * the work runs. On success the flow goes loadAccount, clearData, then startBackup or
 * startRestore, and after backup verifyPassword. Each callback class maps one use case's success
 * and failure to view methods.
 */
package com.ralrerix.usher;

import app.usher.ErrorCodeException;
import app.usher.FavoriteLookupTask;
import app.usher.PayloadSendTask;
import app.usher.CloudServerUpdateUseCase;
import app.usher.IsEnabledUseCase;
import app.usher.core.StringSourceTask;

public class ManageCloudServerInstancePresenter extends BasePresenter {
  public final ManageCloudServerInstanceView view;
  public final CloudServerUpdateUseCase backupUseCase;
  public final FavoriteLookupTask restoreUseCase;
  public final IsEnabledUseCase verifyUseCase;
  public final StringSourceTask clearUseCase;
  public final PayloadSendTask checkUseCase;

  public interface ManageCloudServerInstanceView extends PresenterView {
    void onPathSelected(String directoryPath);

    void onPasswordEntered(String oidcPayload);

    void onSubscribe(ErrorCodeException exception);

    void onBooleanResult(Boolean aBoolean);

    void handleError(Throwable error);

    void finishWithOk();

    void handleBackupError(Throwable error);

    void handleRestoreError(Throwable error);

    void finishWithFailure();

    void finishWithSuccess();
  }

  public ManageCloudServerInstancePresenter(ManageCloudServerInstanceView view,
      CloudServerUpdateUseCase backupUseCase,
      FavoriteLookupTask restoreUseCase,
      IsEnabledUseCase verifyUseCase,
      StringSourceTask clearUseCase,
      PayloadSendTask checkUseCase) {
    // The use cases are also passed to BasePresenter, in the order backup, restore, verify, check,
    // clear, which differs from this constructor's own parameter order.
    super(view, backupUseCase, restoreUseCase, verifyUseCase, checkUseCase, clearUseCase);
    this.view = view;
    this.backupUseCase = backupUseCase;
    this.restoreUseCase = restoreUseCase;
    this.verifyUseCase = verifyUseCase;
    this.clearUseCase = clearUseCase;
    this.checkUseCase = checkUseCase;
  }

  /**
   * The path string from the clear use case becomes the backup use case's serverKey.
   */
  public void startBackup(String path) {
    backupUseCase.serverKey = path;
    backupUseCase.execute(new StringSubscriber());
  }

  /**
   * The same path string becomes the restore use case's orgName.
   */
  public void startRestore(String path) {
    restoreUseCase.orgName = path;
    restoreUseCase.execute(new BooleanResultSubscriber());
  }

  /**
   * The string produced by the backup use case becomes the check use case's payload.
   */
  public void verifyPassword(String password) {
    checkUseCase.payload = password;
    checkUseCase.execute(new ExitSubscriber());
  }

  public void loadAccount() {
    verifyUseCase.execute(new BooleanSubscriber());
  }

  public void clearData() {
    clearUseCase.execute(new ResultSubscriber());
  }

  /**
   * Receives the verify use case's result from loadAccount; a failure goes to handleRestoreError.
   */
  public class BooleanSubscriber extends SingleCallback {

    @Override
    public void onSuccess(Object o) {
      Boolean aBoolean = (Boolean) o;
      view.onBooleanResult(aBoolean);
    }

    @Override
    public void onError(Throwable e) {
      view.handleRestoreError(e);
    }
  }

  /**
   * Receives the clear use case's result; its string is forwarded as the selected path.
   */
  public class ResultSubscriber extends SingleCallback {

    @Override
    public void onSuccess(Object o) {
      String s = (String) o;
      view.onPathSelected(s);
    }

    @Override
    public void onError(Throwable e) {
      view.handleBackupError(e);
    }
  }

  public class ExitSubscriber extends ErrorOnlyCallback {

    @Override
    public void onComplete() {
      view.finishWithOk();
    }

    @Override
    public void onError(Throwable e) {
      view.handleError(e);
    }
  }

  /**
   * Only ErrorCodeException failures are handled here, and they go to onSubscribe.
   */
  public class StringSubscriber extends SingleCallback {

    @Override
    public void onSuccess(Object o) {
      String s = (String) o;
      view.onPasswordEntered(s);
    }

    @Override
    public void onFailure(ErrorCodeException e) {
      view.onSubscribe(e);
    }
  }

  /**
   * true finishes with finishWithSuccess, while false or an ErrorCodeException finishes through
   * finishWithFailure.
   */
  public class BooleanResultSubscriber extends SingleCallback {

    @Override
    public void onSuccess(Object o) {
      if ((Boolean) o) {
        view.finishWithSuccess();
      } else {
        view.finishWithFailure();
      }
    }

    @Override
    public void onFailure(ErrorCodeException e) {
      view.finishWithFailure();
    }
  }
}
