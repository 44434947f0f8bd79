package com.ralrerix.usher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import dagger.internal.Preconditions;
import app.usher.di.AppComponent;
import app.usher.core.BadgeCounter;
import app.usher.CertificateRenewer;
import app.usher.CertificateSyncAdapter;
import app.usher.DataSource;
import app.usher.DeviceStore;
import app.usher.core.LogoutManager;
import app.usher.core.NotificationCenter;
import app.usher.RequestListener;
import app.usher.SchedulerHolder;
import app.usher.core.ServerRegistry;
import app.usher.SettingsListener;
import app.usher.TaskExecutor;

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
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    // The sync dependencies are wired by hand from the application component.
    RequestListener requestListener = ((AppComponent) appComponent).requestListener();
    Preconditions.checkNotNull(requestListener, "Cannot return null from a non-@Nullable component method");
    SchedulerHolder schedulerHolder = ((AppComponent) appComponent).schedulerHolder();
    Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
    SettingsListener settingsListener = ((AppComponent) appComponent).settingsListener();
    Preconditions.checkNotNull(settingsListener, "Cannot return null from a non-@Nullable component method");
    ServerRegistry serverRegistry = ((AppComponent) appComponent).serverRegistry();
    Preconditions.checkNotNull(serverRegistry, "Cannot return null from a non-@Nullable component method");
    TaskExecutor taskExecutor = ((AppComponent) appComponent).taskExecutor();
    Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
    NotificationCenter notificationCenter = ((AppComponent) appComponent).notificationCenter();
    Preconditions.checkNotNull(notificationCenter, "Cannot return null from a non-@Nullable component method");
    DataSource dataSource = ((AppComponent) appComponent).dataSource();
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
    DeviceStore deviceStore = ((AppComponent) appComponent).deviceStore();
    Preconditions.checkNotNull(deviceStore, "Cannot return null from a non-@Nullable component method");
    String deviceId = ((AppComponent) appComponent).deviceId();
    Preconditions.checkNotNull((Object) deviceId, "Cannot return null from a non-@Nullable component method");
    BadgeCounter badgeCounter = ((AppComponent) appComponent).badgeCounter();
    Preconditions.checkNotNull(badgeCounter, "Cannot return null from a non-@Nullable component method");
    LogoutManager logoutManager = ((AppComponent) appComponent).logoutManager();
    Preconditions.checkNotNull(logoutManager, "Cannot return null from a non-@Nullable component method");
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
