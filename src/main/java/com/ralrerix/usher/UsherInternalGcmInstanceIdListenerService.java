package com.ralrerix.usher;

import f.h.a.a.i.b;

import s.a.a;

/**
 * The background service that is notified when the GCM token is refreshed
 * and starts {@link UsherInternalSyncPushNotificationTokenService} to sync it.
 */
@Deprecated
public class UsherInternalGcmInstanceIdListenerService extends b {

  @Override
  public void a() {
    Object[] args = new Object[0];
    // Starts the sync service on every refresh; this method never reads the new token itself.
    a.d.a("GCM token Refreshed", args);
    UsherInternalSyncPushNotificationTokenService.start(this);
  }
}
