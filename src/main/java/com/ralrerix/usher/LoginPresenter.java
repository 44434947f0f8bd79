/*
 * Coordinates a badge login screen: login runs the DetailLoader with the given request and, on
 * success, reports the returned badge id to the fragment's host, while loadSession runs the
 * OrgInfoLoader for the host's org id and shows the returned LocationConfig. resume calls
 * loadSession every time. The view must be a BadgeLoginFragment whose host implements
 * BadgeLoginHost, because loadSession and both callbacks cast to those types.
 */
package com.ralrerix.usher;

import app.usher.BadgeLoginFragment;
import app.usher.BadgeSnapshot;
import app.usher.BaseRequest;
import app.usher.DetailLoader;
import app.usher.ErrorCodeException;
import app.usher.LocationConfig;
import app.usher.OrgInfoLoader;

public class LoginPresenter extends BasePresenter {
  public LoginView loginView;

  public OrgInfoLoader repository;
  public DetailLoader useCase;

  public void login(BaseRequest request) {
    this.hideProgressView();
    // The request is set as a field on the shared use case just before execute, so a later login
    // call replaces it.
    useCase.request = request;
    useCase.execute(new StatusCallback());
  }

  public void loadSession() {
    // The org id is read from the host at call time, so each resume loads for the org that is
    // current then.
    repository.setOrgId(((BadgeLoginFragment.BadgeLoginHost) ((BadgeLoginFragment) loginView).getHost()).getOrgId());
    repository.execute(new TokenCallback());
  }

  public LoginPresenter(LoginView view, DetailLoader useCase, OrgInfoLoader repository) {
    super(view, useCase, repository);
    this.loginView = view;
    this.useCase = useCase;
    this.repository = repository;
  }

  @Override public void resume() {
    loadSession();
  }

  public class StatusCallback extends SingleCallback {
    @Override public void onSuccess(Object object) {
      // The result is cast to BadgeSnapshot, and any other type throws ClassCastException; its
      // badgeId is passed on to the host's onOrgIdChanged.
      BadgeSnapshot badgeSnapshot = (BadgeSnapshot) object;
      Integer badgeId = badgeSnapshot.badgeId;
      showProgressView();
      ((BadgeLoginFragment.BadgeLoginHost) ((BadgeLoginFragment) loginView).getHost()).onOrgIdChanged(badgeId);
    }

    @Override public void onFailure(ErrorCodeException error) {
      LoginPresenter.this.showProgressView();
      LoginPresenter.this.onError(error);
      showProgressView();
    }
  }

  public class TokenCallback extends SingleCallback {
    @Override public void onSuccess(Object object) {
      // On success the result is cast to LocationConfig and passed to the fragment's showBadge.
      LocationConfig locationConfig = (LocationConfig) object;
      ((BadgeLoginFragment) loginView).showBadge(locationConfig);
    }

    @Override
    public void onFailure(ErrorCodeException error) {
      LoginPresenter.this.showProgressView();
      LoginPresenter.this.onError(error);
      showProgressView();
    }
  }

  public interface LoginView extends PresenterView {
  }
}
