package com.ralrerix.usher;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.usher.AppLogger;
import app.usher.BadgeListLoader;
import app.usher.ContextProviderFactory;
import app.usher.ErrorCodeException;
import app.usher.ErrorHandler;
import app.usher.GeofenceRegistrar;
import app.usher.NotificationFactory;
import app.usher.RegionPreferenceStore;
import app.usher.RetryingListLoader;
import app.usher.TransitionRegistry;
import app.usher.UsherGeofencePendingIntentProvider;
import app.usher.di.AppComponent;

/**
 * Receives the region refresh signal that RegionTracker sends and brings the registered geofences
 * in line with the badges' regions: the registrar removes the stored regions no badge wants and
 * adds the wanted ones not stored yet.
 */
public class UsherInternalRegionRegistrationSignalReceiver extends BroadcastReceiver
        implements ErrorHandler.ErrorListener {
  public ErrorHandler presenter;

  @SuppressLint("UnsafeProtectedBroadcastReceiver")
  @Override
  public void onReceive(Context context, Intent intent) {
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    // The app component must already be set when the broadcast arrives.
    if (appComponent == null) {
      throw new NullPointerException();
    }
    SignalReceiverModule module = new SignalReceiverModule(context);
    // the app's one logger: a new one would plant its log trees again
    AppLogger logger = (AppLogger) appComponent.getHttpClient();
    RegionPreferenceStore regionStore =
        new RegionPreferenceStore(appComponent.getJsonConverter(), appComponent.sharedPrefs.get());
    TransitionRegistry registry = (TransitionRegistry) new NotificationFactory(
        () -> (com.google.android.gms.location.GeofencingClient) new ContextProviderFactory(() -> module.context).get(),
        new UsherGeofencePendingIntentProvider(() -> module.context), () -> regionStore).get();
    BadgeListLoader storedRegions = new BadgeListLoader(appComponent.getTaskExecutor(),
        appComponent.getSchedulerHolder(), logger, regionStore);
    RetryingListLoader wantedRegions = new RetryingListLoader(appComponent.getTaskExecutor(),
        appComponent.getSchedulerHolder(), appComponent.getItemsViewModel(), appComponent.getEventStore(), logger);
    presenter = new ErrorHandler(this, new GeofenceRegistrar(appComponent.getTaskExecutor(),
        appComponent.getSchedulerHolder(), registry, storedRegions, wantedRegions));
    presenter.handler.execute(new io.reactivex.observers.DisposableCompletableObserver() {
      @Override
      public void onComplete() {
        timber.log.Timber.d("regions registered");
      }

      @Override
      public void onError(Throwable e) {
        presenter.listener.onError(presenter.handler.threadExecutor.mapError(e));
      }
    });
  }

  @Override
  public void onError(ErrorCodeException e) {
    timber.log.Timber.e(e);
  }

  /**
   * Carries the context the receiver was handed into the geofencing client and the
   * pending intent that delivers the transitions.
   */
  public static class SignalReceiverModule {
    public final Context context;

    public SignalReceiverModule(Context context) {
      this.context = context;
    }
  }

  /**
   * Carries the receiver into the factory that supplies it.
   */
  public static class UsherInternalRegionRegistrationSignalReceiverModule {
    public final UsherInternalRegionRegistrationSignalReceiver receiver;

    public UsherInternalRegionRegistrationSignalReceiverModule(UsherInternalRegionRegistrationSignalReceiver receiver) {
      this.receiver = receiver;
    }
  }
}
