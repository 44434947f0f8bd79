/*
 * Presenter for the token utilities screen, which deletes either the auth token or the refresh
 * token through two separate use cases. Each run gets a TokenDeletedCallback labelled with the
 * token type. On completion the callback shows a short toast such as "Auth Token Deleted", and it
 * passes errors to the presenter's shared error handler.
 */
package com.ralrerix.usher;

import android.widget.Toast;

import app.usher.AccountPresenter;
import app.usher.ErrorCodeException;
import app.usher.ReportUpdateCommand;
import app.usher.TokenUtilitiesFragment;

public class TokenUtilitiesPresenter extends BasePresenter {

  public interface TokenView extends PresenterView {}

  public ReportUpdateCommand authUseCase;

  public TokenView view;

  public AccountPresenter refreshUseCase;

  public TokenUtilitiesPresenter(
      TokenView view,
      ReportUpdateCommand authUseCase,
      AccountPresenter refreshUseCase) {

    super(view, authUseCase, refreshUseCase);
    this.view = view;
    this.authUseCase = authUseCase;
    this.refreshUseCase = refreshUseCase;
  }

  public void deleteAuthToken(){
    authUseCase.execute(new TokenDeletedCallback("Auth"));
  }

  /**
   * The auth-token row's click, as its click listener calls it.
   */
  public void onButtonClicked(){
    deleteAuthToken();
  }

  public void deleteRefreshToken(){
    refreshUseCase.execute(new TokenDeletedCallback("Refresh"));
  }

  public class TokenDeletedCallback extends ErrorOnlyCallback {

    /**
     * The label is used only in the completion toast text.
     */
    public String tokenType;

    public TokenDeletedCallback(String type) {
      super();
      tokenType = type;
    }

    @Override
    public void onComplete() {
      // The view is cast to TokenUtilitiesFragment to get a Context for the toast. The text is the
      // type label plus " Token Deleted".
      Toast.makeText(((TokenUtilitiesFragment)view).getContext(),tokenType+" Token Deleted",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(ErrorCodeException h) {
      // Errors go to the outer presenter's onError; nothing is handled here.
      TokenUtilitiesPresenter.this.onError(h);
    }
  }
}
