package com.ralrerix.usher;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import app.usher.ErrorCodeException;
import app.usher.LocationReporter;
import app.usher.ResultObserver;
import app.usher.StatusQuery;
import app.usher.di.AppComponent;

/**
 * Sends the location reports that were cached because they failed, once a network is available.
 * The location tracking service schedules it whenever it is created.
 */
public class UsherInternalUploadCachedLocationJobService extends JobService {

  /**
   * Reports the cached locations; set while a job runs.
   */
  public StatusQuery uploadTask;

  /**
   * One job id for this service, so scheduling again replaces a pending job instead of adding one.
   */
  public static void schedule(Context context) {
    int jobId = UsherInternalUploadCachedLocationJobService.class.getCanonicalName().hashCode();
    JobInfo jobInfo = new JobInfo.Builder(jobId,
        new ComponentName(context, UsherInternalUploadCachedLocationJobService.class))
        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        .build();
    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    jobScheduler.schedule(jobInfo);
  }

  @Override
  public boolean onStartJob(JobParameters params) {
    // The app component must already be set when the system starts this job.
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    LocationReporter reporter = new LocationReporter(appComponent.getJsonConverter(),
        appComponent.getRequestListener(), appComponent.getKeyStoreProvider(), appComponent.getHttpClient(),
        appComponent.getStatusStore(), appComponent.getFavoriteKeysListener());
    uploadTask = new StatusQuery(appComponent.getTaskExecutor(), appComponent.getSchedulerHolder(), reporter);
    uploadTask.execute(new UploadObserver(params));
    // The upload runs on the use case's executor; jobFinished is called when it ends.
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    if (uploadTask != null) {
      uploadTask.dispose();
    }
    // Entries not sent yet stay cached, so the job is run again later.
    return true;
  }

  /**
   * Holds the service instance for a component that provides it.
   */
  public static class ServiceModule {
    public final UsherInternalUploadCachedLocationJobService service;

    public ServiceModule(UsherInternalUploadCachedLocationJobService service) {
      this.service = service;
    }
  }

  /**
   * Ends the job with the upload. Reports that failed stay cached, and the job is retried.
   */
  public class UploadObserver extends ResultObserver<Boolean> {
    public final JobParameters params;

    public UploadObserver(JobParameters params) {
      this.params = params;
    }

    @Override
    public void onSuccess(Boolean reported) {
      jobFinished(params, false);
    }

    @Override
    public void onFailure(ErrorCodeException error) {
      timber.log.Timber.e(error);
      jobFinished(params, true);
    }
  }
}
