/*
 * Runs location tracking as a sticky Android service that keeps a foreground notification up while
 * tracking is active. onCreate builds the tracking controller by hand from the app-wide component
 * stored in Usher.SingletonHolder. It also schedules the cached-location upload job and subscribes
 * the controller's cache, settings and tracker streams. The controller calls back through the
 * TrackingView methods: startTracking puts the service in the foreground and starts the
 * LocationTrackingManager, while stop, clearTracking, handleError and showError end the service.
 * The running flag, set in onTrackingStarted, tells onDestroy whether the manager's disposables
 * and confirm receiver need tearing down.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.usher.AbstractDeviceStatus;
import app.usher.AppComponent;
import app.usher.di.AppComponentHolder;
import app.usher.BeaconClient;
import app.usher.CacheSubscriber;
import app.usher.CachedDataTask;
import app.usher.LocationTrackingManager;
import app.usher.ConfigStore;
import app.usher.DataSource;
import app.usher.FavoriteKeysListener;
import app.usher.ItemsViewModel;
import app.usher.KeyListLoader;
import app.usher.LocationPermissionUseCase;
import app.usher.LocationProvider;
import app.usher.LocationRecorderFactory;
import app.usher.LocationReporter;
import app.usher.LocationTracker;
import app.usher.LocationTrackingController;
import app.usher.NotificationChannelConfig;
import app.usher.ProfileLoadObserver;
import app.usher.RangeFilterUseCase;
import app.usher.ScanCache;
import app.usher.SchedulerHolder;
import app.usher.AppComponent2Impl;
import app.usher.SettingsSubscriber;
import app.usher.TaskExecutor;
import app.usher.TrackingSettings;
import app.usher.AppMarker;
import app.usher.Callback4;
import app.usher.Extensible;
import app.usher.PushCallback;
import app.usher.RequestListener;
import app.res.ids.DrawableIds;
import app.res.ids.StringIds;

public class UsherInternalLocationTrackingService extends Service implements LocationTrackingController.TrackingView {

    /**
     * Created in onCreate before the controller, because the controller's view callbacks use it to
     * show and hide the foreground notification.
     */
    public NotificationHelper notificationHelper;
    /**
     * Built in onCreate; onDestroy stops its tracker.
     */
    public LocationTrackingController tracker;
    /**
     * Supplies the LocationTrackingManager that onTrackingStarted starts and onDestroy tears down.
     */
    public javax.inject.Provider<LocationTrackingManager> trackerProvider;
    /**
     * Stays false until onTrackingStarted has run, so onDestroy skips the manager teardown when
     * tracking never started.
     */
    public boolean running;

    /**
     * On API 26 (O) and above the intent is queued through the job intent service with
     * enqueueWork. Below that the service is started directly. For example, API 25 takes the
     * startService branch.
     */
    public static void startTracking(Context context) {
        final boolean onStart;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            onStart = false;
        } else {
            onStart = true;
        }
        if (onStart) {
            context.startService(createIntent(context));
        } else {
            UsherInternalLocationTrackingJobIntentService.enqueueWork(context, createIntent(context));
        }
    }

    @Override
    public void stop() {
        // Ending the service leads the system to call onDestroy, which releases the tracking
        // resources.
        stopSelf();
    }

    @Override
    public void hideNotification() {
        notificationHelper.hideNotification(this);
    }

    /**
     * Logs the error and then ends the service; showError goes through here as well.
     */
    @Override
    public void handleError(Throwable error) {
        timber.log.Timber.e(error);
        stop();
    }

    /**
     * The service enters the foreground before the manager starts. running is set last, so it is
     * true only once both steps have completed without throwing.
     */
    @Override
    public void onTrackingStarted() {
        notificationHelper.showNotification(this);
        trackerProvider.get().start();
        running = true;
    }

    @Override
    public void clearTracking() {
        stop();
    }

    /**
     * Only takes the service out of the foreground and removes the notification; the service
     * itself keeps running until stop is called.
     */
    @Override
    public void stopTracking() {
        hideNotification();
    }

    @Override
    public void showError(Throwable error) {
        handleError(error);
    }

    @Override
    public void startTracking() {
        onTrackingStarted();
    }

    /**
     * Returning null means clients cannot bind; the service is used only as a started service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it. The intent is
     * ignored, so a recreated service depends only on onCreate.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Assembles the tracking graph, then calls super.onCreate, schedules the upload job and
     * subscribes the controller. The subscriptions come last because they need the fully built
     * tracker field.
     */
    @Override
    public void onCreate() {
        ServiceHolder holder = new ServiceHolder(this);
        AppComponentHolder componentHolder = Usher.SingletonHolder.INSTANCE.component;
        // The app component must already be installed in the singleton before the service is
        // created; otherwise creation fails here.
        if (componentHolder == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(holder, ServiceHolder.class);
        dagger.internal.Preconditions.checkBuilderRequirement(componentHolder, AppComponentHolder.class);
        // A service-scoped component that combines the holder (this service) with the app
        // component. Every later dependency is read from it.
        LocationRecorderFactory serviceComponent = new LocationRecorderFactory(holder, new AppComponent2Impl((app.usher.di.AppComponent) componentHolder));
        // The service instance from the component, not necessarily this, is what the notification
        // helper uses for strings and the content intent.
        UsherInternalLocationTrackingService service = serviceComponent.serviceProvider.get();
        AbstractDeviceStatus config = ((AppComponent) serviceComponent.appComponent).getUpdater();
        dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
        // May be null; NotificationHelper falls back to CurrentLocationActivity in that case.
        Class activityClass = ((AppComponent) serviceComponent.appComponent).trackingActivityProvider.get();
        notificationHelper = new NotificationHelper(service, config, activityClass);
        LocationTrackingController.TrackingView view = serviceComponent.viewProvider.get();
        TaskExecutor taskExecutor = ((AppComponent) serviceComponent.appComponent).getTaskExecutor();
        dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ScanCache dataSource = ((AppComponent) serviceComponent.appComponent).getLocationState();
        dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
        LocationProvider locationProvider = ((AppComponent) serviceComponent.appComponent).getLocationProvider();
        dagger.internal.Preconditions.checkNotNull(locationProvider, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) serviceComponent.appComponent).getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        TaskExecutor recorderExecutor = ((AppComponent) serviceComponent.appComponent).getTaskExecutor();
        dagger.internal.Preconditions.checkNotNull(recorderExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder recorderSchedulers = ((AppComponent) serviceComponent.appComponent).getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(recorderSchedulers, "Cannot return null from a non-@Nullable component method");
        com.google.gson.Gson jsonConverter = ((AppComponent) serviceComponent.appComponent).getJsonConverter();
        dagger.internal.Preconditions.checkNotNull(jsonConverter, "Cannot return null from a non-@Nullable component method");
        RequestListener configStore = ((AppComponent) serviceComponent.appComponent).requestListener();
        dagger.internal.Preconditions.checkNotNull(configStore, "Cannot return null from a non-@Nullable component method");
        Extensible beaconClient = ((AppComponent) serviceComponent.appComponent).getKeyStoreProvider();
        dagger.internal.Preconditions.checkNotNull(beaconClient, "Cannot return null from a non-@Nullable component method");
        Callback4 permissionUseCase = ((AppComponent) serviceComponent.appComponent).getLogger();
        dagger.internal.Preconditions.checkNotNull(permissionUseCase, "Cannot return null from a non-@Nullable component method");
        AppMarker profileLoadObserver = ((AppComponent) serviceComponent.appComponent).getStatusStore();
        dagger.internal.Preconditions.checkNotNull(profileLoadObserver, "Cannot return null from a non-@Nullable component method");
        FavoriteKeysListener rangeFilter = ((AppComponent) serviceComponent.appComponent).getFavoriteKeysListener();
        dagger.internal.Preconditions.checkNotNull(rangeFilter, "Cannot return null from a non-@Nullable component method");
        // The reporter feeds RangeFilterUseCase, which in turn feeds LocationPermissionUseCase.
        // The same nesting is built here from the inside out.
        LocationReporter reporter = new LocationReporter(jsonConverter, configStore, beaconClient, permissionUseCase,
                profileLoadObserver, rangeFilter);
        // buildRecorder is called four times, once each for the recorder, the tracker, the
        // controller and the settings.
        KeyListLoader recorderCache = serviceComponent.buildRecorder();
        ItemsViewModel cachedDataTask = ((AppComponent) serviceComponent.appComponent).getItemsViewModel();
        dagger.internal.Preconditions.checkNotNull(cachedDataTask, "Cannot return null from a non-@Nullable component method");
        RangeFilterUseCase recorderFactory = new RangeFilterUseCase(recorderExecutor, recorderSchedulers,
                reporter, recorderCache, cachedDataTask);
        KeyListLoader trackerCache = serviceComponent.buildRecorder();
        LocationPermissionUseCase locationTracker = new LocationPermissionUseCase(taskExecutor, dataSource, locationProvider,
                schedulerHolder, recorderFactory, trackerCache);
        KeyListLoader controllerCache = serviceComponent.buildRecorder();
        TaskExecutor settingsExecutor = ((AppComponent) serviceComponent.appComponent).getTaskExecutor();
        dagger.internal.Preconditions.checkNotNull(settingsExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder settingsSchedulers = ((AppComponent) serviceComponent.appComponent).getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(settingsSchedulers, "Cannot return null from a non-@Nullable component method");
        ConfigStore keyListLoader = ((AppComponent) serviceComponent.appComponent).getConfigStore();
        dagger.internal.Preconditions.checkNotNull(keyListLoader, "Cannot return null from a non-@Nullable component method");
        DataSource settingsProfileObserver = ((AppComponent) serviceComponent.appComponent).settingsRepository();
        dagger.internal.Preconditions.checkNotNull(settingsProfileObserver, "Cannot return null from a non-@Nullable component method");
        PushCallback itemsViewModel = ((AppComponent) serviceComponent.appComponent).badgeStore();
        dagger.internal.Preconditions.checkNotNull(itemsViewModel, "Cannot return null from a non-@Nullable component method");
        BeaconClient favoriteKeysListener = ((AppComponent) serviceComponent.appComponent).badgeStateStore();
        dagger.internal.Preconditions.checkNotNull(favoriteKeysListener, "Cannot return null from a non-@Nullable component method");
        KeyListLoader settingsCache = serviceComponent.buildRecorder();
        TrackingSettings settings = new TrackingSettings(settingsExecutor, settingsSchedulers, keyListLoader,
                settingsProfileObserver, itemsViewModel, favoriteKeysListener, settingsCache);
        // The controller takes the view, the permission/tracking use case, its own cache and the
        // settings. onCreate's last three lines subscribe to these streams.
        tracker = new LocationTrackingController(view, locationTracker, controllerCache, settings);
        trackerProvider = serviceComponent.componentDepsProvider;
        timber.log.Timber.d("UsherInternalLocationTrackingService created", new Object[0]);
        super.onCreate();
        // Runs on every service creation, including restarts caused by START_STICKY.
        UsherInternalUploadCachedLocationJobService.schedule(this);
        LocationTrackingController controller = this.tracker;
        controller.cache.subscribe(new CacheSubscriber(controller));
        controller.settings.subscribe(new SettingsSubscriber(controller));
        // The tracking listener is an inner class of this controller and is created with a null
        // argument.
        controller.tracker.subscribe((controller.new TrackingListener(null)));
    }

    @Override
    public void onDestroy() {
        // The controller's tracker is stopped whether or not tracking ever started.
        super.onDestroy();
        timber.log.Timber.d("onDestroy", new Object[0]);
        tracker.tracker.stop();
        if (running) {
            LocationTrackingManager deps = trackerProvider.get();
            deps.notifier.dispose();
            deps.workflow.dispose();
            // Nulling the field after unregistering keeps a repeated teardown from unregistering
            // again. unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered.
            if (deps.confirmReceiver != null) {
                deps.service.unregisterReceiver(deps.confirmReceiver);
                deps.confirmReceiver = null;
            }
        }
    }

    /**
     * An explicit intent that names this service class. It is used for both startService and
     * enqueueWork.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, UsherInternalLocationTrackingService.class);
    }

    /**
     * Wraps the service so the service component builder can require it as a dependency.
     */
    public static final class ServiceHolder {
        public UsherInternalLocationTrackingService service;

        public ServiceHolder(UsherInternalLocationTrackingService service) {
            this.service = service;
        }
    }

    /**
     * Owns the tracking notification. On API 26 and above the constructor creates the channel with
     * minimum importance, named with the "tracking is on" string, before any notification is
     * posted on it.
     */
    public static class NotificationHelper {
        public final NotificationManager notificationManager;
        public final UsherInternalLocationTrackingService service;
        public final AbstractDeviceStatus config;

        public final Class<? extends Activity> activityClass;

        public NotificationHelper(UsherInternalLocationTrackingService service,
                                  AbstractDeviceStatus config,
                                  Class<? extends Activity> activityClass) {
            this.config = config;
            this.service = service;
            this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            this.activityClass = activityClass;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(((NotificationChannelConfig) config).locationTrackingChannelId,
                        service.getString(StringIds.usher_location_tracking_is_on), NotificationManager.IMPORTANCE_MIN);
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }

        /**
         * Strings, the builder and the content intent come from the helper's own service field,
         * while startForeground runs on the parameter. The channel id's hashCode is used both as
         * the PendingIntent request code and as the foreground notification id.
         */
        public void showNotification(Service service) {
            timber.log.Timber.v("show notification for service", new Object[0]);
            final String title = this.service.getString(StringIds.app_name);
            final String text = this.service.getString(StringIds.usher_location_tracking_is_on);
            final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.service, ((NotificationChannelConfig) config).locationTrackingChannelId);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText((CharSequence) text);

            final Intent intent;
            // Without a configured activity class, a tap on the notification opens
            // CurrentLocationActivity.
            if (activityClass != null) {
                intent = new Intent(this.service, activityClass);
            } else {
                intent = CurrentLocationActivity.createIntent(this.service);
            }
            notificationBuilder
                    .setContentIntent(PendingIntent.getActivity(this.service, ((NotificationChannelConfig) config).locationTrackingChannelId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
            notificationBuilder.setSmallIcon(DrawableIds.ic_location_on_white_24dp);
            notificationBuilder.setAutoCancel(true);

            final Notification notification = notificationBuilder.build();
            service.startForeground(((NotificationChannelConfig) config).locationTrackingChannelId.hashCode(), notification);
        }

        public void hideNotification(Service service) {
            timber.log.Timber.v("hide notification for service", new Object[0]);
            // Passing true also removes the notification, not only the foreground state.
            service.stopForeground(true);
        }
    }

    public interface TrackingCallback {

    }
}
