package com.ralrerix.usher;

import com.google.android.gms.iid.InstanceIDListenerService;

import timber.log.Timber;

/**
 * The background service that is notified when the GCM token is refreshed
 * and starts {@link UsherInternalSyncPushNotificationTokenService} to sync it.
 */
@Deprecated
public class UsherInternalGcmInstanceIdListenerService extends InstanceIDListenerService {

  @Override
  public void onTokenRefresh() {
    Object[] args = new Object[0];
    // Starts the sync service on every refresh; this method never reads the new token itself.
    Timber.d("GCM token Refreshed", args);
    UsherInternalSyncPushNotificationTokenService.start(this);
  }
}
