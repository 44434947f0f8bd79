/*
 * Android service that gives the system a sync adapter binder. onCreate builds a
 * CertificateRenewer from the application component. It then creates one CertificateSyncAdapter in
 * a static field under a lock, so every instance of the service in the process shares that
 * adapter. onBind returns that adapter's binder.
 */
package com.ralrerix.usher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.usher.di.AppComponent;
import app.usher.CertificateRenewer;
import app.usher.CertificateSyncAdapter;

public class SyncService extends Service {

  /**
   * Guards the one-time creation of the static syncAdapter.
   */
  public static final Object syncLock = new Object();

  public static CertificateSyncAdapter syncAdapter;

  public CertificateRenewer syncComponent;

  @Override
  public void onCreate() {
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    // The sync dependencies are wired by hand from the application component, as the boot
    // receiver wires them.
    syncComponent = new CertificateRenewer(appComponent.getHttpClient(), appComponent.getStateHolder(),
        appComponent.getLogger(), appComponent.getRequestListener(), appComponent.getRequestHandler(),
        appComponent.getSessionStore(), appComponent.dataSource(), appComponent.getResultCache(),
        appComponent.getBaseUrl(), appComponent.getDataStore(), appComponent.getAnalyticsTracker());

    super.onCreate();

    // The check inside the lock stops a later onCreate from replacing the adapter. As a result,
    // only the renewer built by the first onCreate ever reaches the adapter.
    synchronized (syncLock) {
      if (syncAdapter == null) {
        Context applicationContext = getApplicationContext();
        CertificateRenewer renewer = this.syncComponent;
        // The application context is passed so the static adapter does not hold on to this service
        // instance.
        syncAdapter = new CertificateSyncAdapter(applicationContext, true, renewer);
      }
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Depends on onCreate having set syncAdapter; the platform calls onCreate before onBind.
    return syncAdapter.getSyncAdapterBinder();
  }
}
