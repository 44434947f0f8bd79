/*
 * Builds and runs the background location tracking service. onCreate wires a
 * LocationTrackingController from dependencies taken from the app-wide component, then subscribes
 * the controller to its cache, settings and tracker streams. The TrackingView methods below act on
 * the tracking state: onTrackingStarted posts the foreground notification through
 * NotificationHelper, starts the ComponentDeps and sets running, while handleError and stop end
 * the service. onDestroy stops the tracker and, only when running is set, disposes the
 * ComponentDeps and unregisters their receiver. startTracking chooses between a plain service
 * start and the job queue by API level.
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

import d.g.e.h_2;

import f.h.b.a.d.e0;
import f.h.e.k_2;
import app.usher.AbstractDeviceStatus;
import app.usher.AppComponent;
import app.usher.AppComponentHolder;
import app.usher.BeaconClient;
import app.usher.CacheSubscriber;
import app.usher.CachedDataTask;
import app.usher.ComponentDeps;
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
import app.usher.ServiceComponent;
import app.usher.SettingsSubscriber;
import app.usher.TaskExecutor;
import app.usher.TrackingSettings;
import app.res.ids.DrawableIds;
import app.res.ids.StringIds;

public class UsherInternalLocationTrackingService extends Service implements LocationTrackingController.TrackingView {

    /**
     * Built in onCreate; onTrackingStarted and hideNotification use it, so neither may run before
     * onCreate has finished.
     */
    public NotificationHelper notificationHelper;
    /**
     * Set near the end of onCreate's wiring; onDestroy reads its tracker to stop location updates.
     */
    public LocationTrackingController tracker;
    /**
     * Taken from the service component in onCreate; get() is called in onTrackingStarted and, only
     * when running is set, in onDestroy.
     */
    public j.a.a<ComponentDeps> trackerProvider;
    /**
     * Set only by onTrackingStarted, after the deps are started; onDestroy runs the ComponentDeps
     * cleanup only when it is true.
     */
    public boolean running;

    /**
     * On API 26 and above the intent goes through the job service, which starts it as a foreground
     * service; below that a plain startService is used. For example, SDK_INT 26 gives onStart
     * false and takes the job path, while SDK_INT 25 gives true.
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
        stopSelf();
    }

    @Override
    public void hideNotification() {
        notificationHelper.hideNotification(this);
    }

    /**
     * Logs the error and ends the service; stopSelf leads the platform to call onDestroy, which
     * does the cleanup.
     */
    @Override
    public void handleError(Throwable error) {
        s.a.a.d.a(error);
        stop();
    }

    /**
     * The order matters: the foreground notification is posted first, then the deps are started,
     * and running is set last so onDestroy disposes the deps only after they were started.
     */
    @Override
    public void onTrackingStarted() {
        notificationHelper.showNotification(this);
        trackerProvider.get().start();
        running = true;
    }

    /**
     * Binding is not supported; the service is driven only by start and stop calls.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * All setup happens in onCreate, so repeated start commands add no work; START_STICKY asks the
     * system to recreate the service after it kills it for memory.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Pulls each dependency from the app component one at a time and builds the graph bottom-up:
     * the LocationReporter goes into the LocationRecorderFactory, which goes into the
     * LocationTracker. The tracker, TrackingSettings and a cache then go into the controller.
     */
    @Override
    public void onCreate() {
        ServiceHolder holder = new ServiceHolder(this);
        // The app-wide component must be set up before the service is created; otherwise onCreate
        // fails with a NullPointerException.
        AppComponentHolder componentHolder = Usher.SingletonHolder.INSTANCE.component;
        if (componentHolder == null) {
            throw new NullPointerException();
        }
        e0.a(holder, ServiceHolder.class);
        e0.a(componentHolder, AppComponentHolder.class);
        ServiceComponent serviceComponent = new ServiceComponent(holder, componentHolder, null);
        UsherInternalLocationTrackingService service = serviceComponent.serviceProvider.get();
        AbstractDeviceStatus config = ((AppComponent) serviceComponent.appComponent).getUpdater();
        e0.a(config, "Cannot return null from a non-@Nullable component method");
        Class activityClass = ((AppComponent) serviceComponent.appComponent).trackingActivityProvider.get();
        notificationHelper = new NotificationHelper(service, config, activityClass);
        LocationTrackingController.TrackingView view = serviceComponent.viewProvider.get();
        TaskExecutor taskExecutor = ((AppComponent) serviceComponent.appComponent).getTaskExecutor();
        e0.a(taskExecutor, "Cannot return null from a non-@Nullable component method");
        DataSource dataSource = ((AppComponent) serviceComponent.appComponent).getDataSource();
        e0.a(dataSource, "Cannot return null from a non-@Nullable component method");
        LocationProvider locationProvider = ((AppComponent) serviceComponent.appComponent).getLocationProvider();
        e0.a(locationProvider, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) serviceComponent.appComponent).getSchedulerHolder();
        e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        TaskExecutor recorderExecutor = ((AppComponent) serviceComponent.appComponent).getTaskExecutor();
        e0.a(recorderExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder recorderSchedulers = ((AppComponent) serviceComponent.appComponent).getSchedulerHolder();
        e0.a(recorderSchedulers, "Cannot return null from a non-@Nullable component method");
        k_2 jsonConverter = ((AppComponent) serviceComponent.appComponent).getJsonConverter();
        e0.a(jsonConverter, "Cannot return null from a non-@Nullable component method");
        ConfigStore configStore = ((AppComponent) serviceComponent.appComponent).getConfigStore();
        e0.a(configStore, "Cannot return null from a non-@Nullable component method");
        BeaconClient beaconClient = ((AppComponent) serviceComponent.appComponent).getBeaconClient();
        e0.a(beaconClient, "Cannot return null from a non-@Nullable component method");
        LocationPermissionUseCase permissionUseCase = ((AppComponent) serviceComponent.appComponent).getLocationPermissionUseCase();
        e0.a(permissionUseCase, "Cannot return null from a non-@Nullable component method");
        ProfileLoadObserver profileLoadObserver = ((AppComponent) serviceComponent.appComponent).getProfileLoadObserver();
        e0.a(profileLoadObserver, "Cannot return null from a non-@Nullable component method");
        RangeFilterUseCase rangeFilter = ((AppComponent) serviceComponent.appComponent).getRangeFilterUseCase();
        e0.a(rangeFilter, "Cannot return null from a non-@Nullable component method");
        LocationReporter reporter = new LocationReporter(jsonConverter, configStore, beaconClient, permissionUseCase,
                profileLoadObserver, rangeFilter);
        // This method makes four createScanCache calls, one each for the recorder factory, the
        // location tracker, the controller and the settings.
        ScanCache recorderCache = serviceComponent.createScanCache();
        CachedDataTask cachedDataTask = ((AppComponent) serviceComponent.appComponent).getCachedDataTask();
        e0.a(cachedDataTask, "Cannot return null from a non-@Nullable component method");
        LocationRecorderFactory recorderFactory = new LocationRecorderFactory(recorderExecutor, recorderSchedulers,
                reporter, recorderCache, cachedDataTask);
        ScanCache trackerCache = serviceComponent.createScanCache();
        LocationTracker locationTracker = new LocationTracker(taskExecutor, dataSource, locationProvider,
                schedulerHolder, recorderFactory, trackerCache);
        ScanCache controllerCache = serviceComponent.createScanCache();
        TaskExecutor settingsExecutor = ((AppComponent) serviceComponent.appComponent).getTaskExecutor();
        e0.a(settingsExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder settingsSchedulers = ((AppComponent) serviceComponent.appComponent).getSchedulerHolder();
        e0.a(settingsSchedulers, "Cannot return null from a non-@Nullable component method");
        KeyListLoader keyListLoader = ((AppComponent) serviceComponent.appComponent).getKeyListLoader();
        e0.a(keyListLoader, "Cannot return null from a non-@Nullable component method");
        ProfileLoadObserver settingsProfileObserver = ((AppComponent) serviceComponent.appComponent).getProfileLoadObserver();
        e0.a(settingsProfileObserver, "Cannot return null from a non-@Nullable component method");
        ItemsViewModel itemsViewModel = ((AppComponent) serviceComponent.appComponent).getItemsViewModel();
        e0.a(itemsViewModel, "Cannot return null from a non-@Nullable component method");
        FavoriteKeysListener favoriteKeysListener = ((AppComponent) serviceComponent.appComponent).getFavoriteKeysListener();
        e0.a(favoriteKeysListener, "Cannot return null from a non-@Nullable component method");
        ScanCache settingsCache = serviceComponent.createScanCache();
        TrackingSettings settings = new TrackingSettings(settingsExecutor, settingsSchedulers, keyListLoader,
                settingsProfileObserver, itemsViewModel, favoriteKeysListener, settingsCache);
        // The controller receives the view from the component's viewProvider, together with the
        // tracker, its own cache and the settings.
        tracker = new LocationTrackingController(view, locationTracker, controllerCache, settings);
        trackerProvider = serviceComponent.componentDepsProvider;
        s.a.a.d.a("UsherInternalLocationTrackingService created", new Object[0]);
        // super.onCreate runs only after the whole graph is built, so if any step above throws, it
        // is never reached.
        super.onCreate();
        // The upload job is scheduled every time onCreate runs, including when the system
        // recreates the service after START_STICKY.
        UsherInternalUploadCachedLocationJobService.schedule(this);
        // The three subscriptions come last so that the controller and all its inputs are built
        // before any cache, settings or tracker event can reach it.
        LocationTrackingController controller = this.tracker;
        controller.cache.subscribe(new CacheSubscriber(controller));
        controller.settings.subscribe(new SettingsSubscriber(controller));
        controller.tracker.subscribe((controller.new TrackingListener(null)));
    }

    /**
     * The tracker is stopped on every destroy, but the deps are disposed only if onTrackingStarted
     * ran and set running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        s.a.a.d.a("onDestroy", new Object[0]);
        tracker.tracker.stop();
        if (running) {
            ComponentDeps deps = trackerProvider.get();
            deps.notifier.dispose();
            deps.workflow.dispose();
            // The receiver is nulled after unregistering so a later cleanup pass skips it instead
            // of unregistering it a second time, which the platform rejects.
            if (deps.confirmReceiver != null) {
                deps.service.unregisterReceiver(deps.confirmReceiver);
                deps.confirmReceiver = null;
            }
        }
    }

    /**
     * Explicit intent for this service, used by startTracking on both paths and by the signal
     * receiver.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, UsherInternalLocationTrackingService.class);
    }

    /**
     * Carries this service into the ServiceComponent built in onCreate.
     */
    public static final class ServiceHolder {
        public UsherInternalLocationTrackingService service;

        public ServiceHolder(UsherInternalLocationTrackingService service) {
            this.service = service;
        }
    }

    /**
     * Owns the foreground notification: the constructor creates its channel, and showNotification
     * posts it through startForeground. The channel id's hash serves both as the notification id
     * and as the PendingIntent request code.
     */
    public static class NotificationHelper {
        public final NotificationManager notificationManager;
        public final UsherInternalLocationTrackingService service;
        public final AbstractDeviceStatus config;

        /**
         * May be null, in which case a tap on the notification opens CurrentLocationActivity
         * instead.
         */
        public final Class<? extends Activity> activityClass;

        public NotificationHelper(UsherInternalLocationTrackingService service,
                                  AbstractDeviceStatus config,
                                  Class<? extends Activity> activityClass) {
            this.config = config;
            this.service = service;
            this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            this.activityClass = activityClass;
            // Channels exist only from API 26. Creating a channel whose id already exists does not
            // add a second one, so building a helper on each onCreate is harmless. IMPORTANCE_MIN
            // keeps the ongoing notification quiet and low in the shade.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(((NotificationChannelConfig) config).locationTrackingChannelId,
                        service.getString(StringIds.usher_location_tracking_is_on), NotificationManager.IMPORTANCE_MIN);
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }

        /**
         * Strings and the tap intent come from this.service, but startForeground is called on the
         * service argument, so the caller must pass the running service.
         */
        public void showNotification(Service service) {
            s.a.a.d.d("show notification for service", new Object[0]);
            final String title = this.service.getString(StringIds.app_name);
            final String text = this.service.getString(StringIds.usher_location_tracking_is_on);
            final h_2 notificationBuilder = new h_2(this.service, ((NotificationChannelConfig) config).locationTrackingChannelId);
            notificationBuilder.b(title);
            notificationBuilder.a((CharSequence) text);

            final Intent intent;
            // FLAG_UPDATE_CURRENT keeps a single PendingIntent for this request code and refreshes
            // its extras instead of creating another one.
            if (activityClass != null) {
                intent = new Intent(this.service, activityClass);
            } else {
                intent = CurrentLocationActivity.createIntent(this.service);
            }
            notificationBuilder
                    .f = PendingIntent.getActivity(this.service, ((NotificationChannelConfig) config).locationTrackingChannelId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.N.icon = DrawableIds.ic_location_on_white_24dp;
            notificationBuilder.a(Notification.FLAG_AUTO_CANCEL, true);

            final Notification notification = notificationBuilder.a();
            // The id is the same on every call, so calling again replaces the notification rather
            // than adding a second one.
            service.startForeground(((NotificationChannelConfig) config).locationTrackingChannelId.hashCode(), notification);
        }

        /**
         * stopForeground(true) also removes the notification; the service itself keeps running
         * until stop is called.
         */
        public void hideNotification(Service service) {
            s.a.a.d.d("hide notification for service", new Object[0]);
            service.stopForeground(true);
        }
    }

    public interface TrackingCallback {

    }
}
