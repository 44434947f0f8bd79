package com.ralrerix.usher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

import app.usher.BadgeLoginUseCase;
import app.usher.ErrorCodeException;
import app.usher.LocationReporter;
import app.usher.Marker2;
import app.usher.Pair2;
import app.usher.RegionPreferenceStore;
import app.usher.ReleasableTask;
import app.usher.ReportRegionEventTask;
import app.usher.StatusNotifier;
import app.usher.Transition2;
import app.usher.di.AppComponent;

/**
 * Reports geofence transitions. UsherInternalGeofenceBroadcastReceiver hands each geofence intent
 * to this service; the transition and the request ids of the triggering regions go to a report
 * task, which sends them for every badge tracked in those regions. Each intent is handled on the
 * service's worker thread and finishes before the next one, so the service is not stopped while a
 * report is still being sent.
 */
public class UsherInternalRegionEventMonitoringJobIntentService extends JobIntentService
        implements StatusNotifier.Callback {

  public AppComponent appComponent;
  public BadgeLoginUseCase reportUseCase;
  public ReleasableTask clearRegionsTask;

  public static void enqueueWork(Context context, Intent work) {
    int jobId = UsherInternalRegionEventMonitoringJobIntentService.class.getCanonicalName().hashCode();
    ComponentName component = new ComponentName(context, UsherInternalRegionEventMonitoringJobIntentService.class);
    JobIntentService.enqueueWork(context, component, jobId, work);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The app component must already be set when the system creates this service.
    appComponent = Usher.SingletonHolder.INSTANCE.component;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    LocationReporter reporter = new LocationReporter(appComponent.getJsonConverter(),
        appComponent.getRequestListener(), appComponent.getKeyStoreProvider(), appComponent.getHttpClient(),
        appComponent.getStatusStore(), appComponent.getFavoriteKeysListener());
    reportUseCase = new BadgeLoginUseCase(appComponent.getHttpClient(),
        appComponent.getTaskExecutor(), appComponent.getSchedulerHolder(),
        (Marker2) appComponent.accountRepository.get(), reporter, appComponent.getItemsViewModel());
    RegionPreferenceStore regionStore =
        new RegionPreferenceStore(appComponent.getJsonConverter(), appComponent.sharedPrefs.get());
    clearRegionsTask =
        new ReleasableTask(appComponent.getTaskExecutor(), appComponent.getSchedulerHolder(), regionStore);
  }

  @Override
  public void onHandleWork(Intent intent) {
    GeofencingEvent event = GeofencingEvent.fromIntent(intent);
    if (event == null) {
      return;
    }
    if (event.hasError()) {
      timber.log.Timber.e("geofence error: %s", GeofenceStatusCodes.getStatusCodeString(event.getErrorCode()));
      // The system has dropped every registered geofence. Forgetting the stored regions lets the
      // next region refresh register them all again.
      if (event.getErrorCode() == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
        Throwable error = clearRegionsTask.buildCompletable().blockingGet();
        if (error != null) {
          timber.log.Timber.e(error);
        }
      }
      return;
    }
    // Regions are registered for ENTER and EXIT only.
    int transition = event.getGeofenceTransition();
    if (transition != Geofence.GEOFENCE_TRANSITION_ENTER && transition != Geofence.GEOFENCE_TRANSITION_EXIT) {
      return;
    }
    List<String> requestIds = new ArrayList<>();
    for (Geofence geofence : event.getTriggeringGeofences()) {
      requestIds.add(geofence.getRequestId());
    }
    Pair2<Transition2, List<String>> regionEvent = new Pair2<>(
        transition == Geofence.GEOFENCE_TRANSITION_ENTER ? Transition2.ENTER : Transition2.EXIT, requestIds);
    ReportRegionEventTask reportTask = new ReportRegionEventTask(appComponent.getTaskExecutor(),
        appComponent.getLocationProvider(), appComponent.getSchedulerHolder(), reportUseCase,
        io.reactivex.Observable.just(regionEvent));
    StatusNotifier presenter = new StatusNotifier(this, reportTask, clearRegionsTask);
    presenter.notifier.mapErrors(presenter.notifier.buildSource())
        .blockingSubscribe(presenter.new InnerSubscriber(null));
  }

  @Override
  public void notifyError(ErrorCodeException e) {
    timber.log.Timber.e(e);
  }
}
