package com.ralrerix.usher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import f.h.b.a.d.e0;
import app.usher.core.AppComponent;
import app.usher.core.BadgeCounter;
import app.usher.CertificateRenewer;
import app.usher.CertificateSyncAdapter;
import app.usher.core.DaggerAppComponent;
import app.usher.core.DataSource;
import app.usher.core.DeviceStore;
import app.usher.core.LogoutManager;
import app.usher.core.NotificationCenter;
import app.usher.RequestListener;
import app.usher.core.SchedulerHolder;
import app.usher.core.ServerRegistry;
import app.usher.SettingsListener;
import app.usher.core.TaskExecutor;

/**
 * Bound service that exposes the sync adapter's binder. A single static adapter is shared by every
 * instance of this service in the process.
 */
public class SyncService extends Service {

  public static final Object syncLock = new Object();

  public static CertificateSyncAdapter syncAdapter;

  public CertificateRenewer syncComponent;

  @Override
  public void onCreate() {
    // The application component must exist before onCreate runs; otherwise a NullPointerException
    // is thrown.
    AppComponent appComponent = Usher.Holder.instance.appComponent;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    e0.a(appComponent, AppComponent.class);
    // The sync dependencies are wired by hand from the application component.
    RequestListener requestListener = ((DaggerAppComponent) appComponent).requestListener();
    e0.a(requestListener, "Cannot return null from a non-@Nullable component method");
    SchedulerHolder schedulerHolder = ((DaggerAppComponent) appComponent).schedulerHolder();
    e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
    SettingsListener settingsListener = ((DaggerAppComponent) appComponent).settingsListener();
    e0.a(settingsListener, "Cannot return null from a non-@Nullable component method");
    ServerRegistry serverRegistry = ((DaggerAppComponent) appComponent).serverRegistry();
    e0.a(serverRegistry, "Cannot return null from a non-@Nullable component method");
    TaskExecutor taskExecutor = ((DaggerAppComponent) appComponent).taskExecutor();
    e0.a(taskExecutor, "Cannot return null from a non-@Nullable component method");
    NotificationCenter notificationCenter = ((DaggerAppComponent) appComponent).notificationCenter();
    e0.a(notificationCenter, "Cannot return null from a non-@Nullable component method");
    DataSource dataSource = ((DaggerAppComponent) appComponent).dataSource();
    e0.a(dataSource, "Cannot return null from a non-@Nullable component method");
    DeviceStore deviceStore = ((DaggerAppComponent) appComponent).deviceStore();
    e0.a(deviceStore, "Cannot return null from a non-@Nullable component method");
    String deviceId = ((DaggerAppComponent) appComponent).deviceId();
    e0.a((Object) deviceId, "Cannot return null from a non-@Nullable component method");
    BadgeCounter badgeCounter = ((DaggerAppComponent) appComponent).badgeCounter();
    e0.a(badgeCounter, "Cannot return null from a non-@Nullable component method");
    LogoutManager logoutManager = ((DaggerAppComponent) appComponent).logoutManager();
    e0.a(logoutManager, "Cannot return null from a non-@Nullable component method");
    // A renewer is built on every onCreate, but only the first one is passed to the shared
    // adapter.
    syncComponent = new CertificateRenewer(requestListener, schedulerHolder, settingsListener,
        serverRegistry, taskExecutor, notificationCenter, dataSource, deviceStore, deviceId,
        badgeCounter, logoutManager);

    super.onCreate();

    // The lock makes sure concurrent onCreate calls create the adapter only once.
    synchronized (syncLock) {
      if (syncAdapter == null) {
        // The application context is used because the static adapter outlives this service
        // instance.
        Context applicationContext = getApplicationContext();
        CertificateRenewer renewer = this.syncComponent;
        syncAdapter = new CertificateSyncAdapter(applicationContext, true, renewer);
      }
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Android calls onCreate before onBind, so syncAdapter is already set here.
    return syncAdapter.getSyncAdapterBinder();
  }
}
