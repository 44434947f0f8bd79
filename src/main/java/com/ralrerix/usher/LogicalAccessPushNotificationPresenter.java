/*
 * Presenter subclass whose protected constructor passes null for both base presenter arguments.
 */
package com.ralrerix.usher;

public class LogicalAccessPushNotificationPresenter extends BasePresenter {

  @Override public void onLoad() {
    throw null;
  }

  protected LogicalAccessPushNotificationPresenter() {
    super(null, null);
  }
}
