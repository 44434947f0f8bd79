/*
 * Builds the beacon presenter when the service is created, starts the beacon scan, and turns the
 * presenter's callbacks into notifications. onCreate reads the application-wide AppComponent,
 * which must already be set. It wraps that component and this service in a
 * DaggerBeaconMonitorComponent and wires a tree of use cases by hand. Each use case gets its own
 * ThreadExecutor and PostExecutionThread pair. Every BeaconCallback method forwards to the
 * BeaconNotificationManager. scheduleBeacon reaches back into the presenter to send an event for
 * one route. onDestroy undoes onCreate: it stops the presenter, unregisters the confirm receiver
 * and cancels every notification.
 */
package com.ralrerix.usher;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import dagger.internal.Preconditions;
import app.usher.AccessMapper;
import app.usher.AccessRepository;
import app.usher.ApiClient;
import app.usher.di.AppComponent;
import app.usher.BadgeRepository;
import app.usher.BeaconCache;
import app.usher.BeaconEventMapper;
import app.usher.BeaconEventRepository;
import app.usher.BeaconListRepository;
import app.usher.BeaconListStore;
import app.usher.BeaconMapper;
import app.usher.BeaconMonitorModule;
import app.usher.BeaconNotificationManager;
import app.usher.BeaconReceiver2;
import app.usher.BeaconScanner;
import app.usher.ChannelListObserver;
import app.usher.CheckAccessUseCase;
import app.usher.CheckPermissionUseCase;
import app.usher.ClearStateUseCase;
import app.usher.ConfigurationRepository;
import app.usher.DaggerAppComponent;
import app.usher.DeviceInfoMapper;
import app.usher.EvaluateAccessUseCase;
import app.usher.EventLogger;
import app.usher.KeyMapper;
import app.usher.LoadBeaconListUseCase;
import app.usher.LoadKeysUseCase;
import app.usher.LocationRepository;
import app.usher.MapBeaconListUseCase;
import app.usher.NotificationRepository;
import app.usher.NotificationSettings;
import app.usher.ParentPresenter;
import app.usher.PostExecutionThread;
import app.usher.PreferenceRepository;
import app.usher.ProcessBeaconUseCase;
import app.usher.ProximityTracker;
import app.usher.RegionMapper;
import app.usher.ResolveAccessUseCase;
import app.usher.ResourceProvider;
import app.usher.Route;
import app.usher.BeaconEntity;
import app.usher.SaveBeaconListUseCase;
import app.usher.ScanBeaconsUseCase;
import app.usher.ScanStateUseCase;
import app.usher.SendBeaconEventUseCase;
import app.usher.SyncBeaconConfigUseCase;
import app.usher.ThreadExecutor;
import app.usher.UpdateBeaconCacheUseCase;
import app.usher.UserRepository;
import app.usher.AccessEventListener;
import app.usher.ConfigStore;
import app.usher.ItemListProvider;
import app.usher.ItemSelectionTask;
import app.usher.RequestListener;
import app.usher.TokenStore;

/**
 * The beacon monitoring service. Builds the beacon presenter, starts the
 * beacon scan and shows the notifications for beacon events.
 */
public class UsherInternalBeaconMonitorService extends Service implements ParentPresenter.BeaconCallback {

  /**
   * Registered in onCreate only while null, and set back to null after unregistering in onDestroy,
   * so a second onCreate or onDestroy does not register or unregister it twice.
   */
  public BroadcastReceiver confirmReceiver;

  /**
   * Assigned near the end of onCreate; scheduleBeacon and onDestroy dereference it, so they depend
   * on onCreate having finished.
   */
  public ParentPresenter monitor;
  /**
   * Each BeaconCallback method forwards to this manager, so none of them may run before onCreate
   * assigns it.
   */
  public BeaconNotificationManager notifier;

  /**
   * Returns an explicit Intent naming this class, so the system delivers it to this service
   * without any action or filter matching.
   */
  public static Intent createIntent(Context context) {
    return new Intent(
        context, UsherInternalBeaconMonitorService.class);
  }

  // Initiate the service components and initialise state
  @Override
  public void onCreate() {

    // Wraps this service so the monitor component can be built around the running instance.
    ServiceHolder holder = new ServiceHolder(this);
    // The application must publish its AppComponent before the system creates this service; a null
    // component aborts service creation with a NullPointerException.
    AppComponent appComponent = Usher.Holder.INSTANCE.appComponent;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    // Dagger's builder check throws IllegalStateException naming the class if the value is null,
    // the same check a generated builder performs before building.
    Preconditions.checkBuilderRequirement(holder, ServiceHolder.class);
    // A fresh module is created for each service instance and handed to the component below.
    BeaconMonitorModule module = new BeaconMonitorModule();
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

    // Create a DaggerBeaconMonitorComponent and build the presenter's
    // dependencies from it
    DaggerBeaconMonitorComponent component =
        new DaggerBeaconMonitorComponent(holder, module, appComponent, null);
    // The presenter's view is whatever the component's callback provider returns; the presenter
    // later calls cancel, send, deliver and remove on it.
    ParentPresenter.BeaconCallback view = component.beaconCallbackProvider.get();
    // Each Dagger checkNotNull below throws NullPointerException with the given message if the
    // component returns null, so a misconfigured AppComponent fails here rather than inside a use
    // case.
    ThreadExecutor stateExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(stateExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread stateThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(stateThread, "Cannot return null from a non-@Nullable component method");
    // Scan state needs only threading, no repositories.
    ScanStateUseCase scanStateUseCase = new ScanStateUseCase(stateExecutor, stateThread);
    ThreadExecutor scanExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(scanExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread scanThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(scanThread, "Cannot return null from a non-@Nullable component method");
    BeaconScanner beaconScanner = ((DaggerAppComponent) component.appComponent).beaconScanner();
    Preconditions.checkNotNull(beaconScanner, "Cannot return null from a non-@Nullable component method");
    ItemListProvider beaconMapper = component.beaconMapper();
    TokenStore beaconCache = component.beaconCacheProvider.get();
    // The scan use case combines the scanner's raw results, the mapper and the beacon cache.
    ScanBeaconsUseCase scanBeaconsUseCase =
        new ScanBeaconsUseCase(scanExecutor, scanThread, beaconScanner, beaconMapper, beaconCache);
    // Kept for ProcessBeaconUseCase, which receives it further down after its sub-use-cases are
    // built.
    UserRepository userRepository = ((DaggerAppComponent) component.appComponent).userRepository();
    Preconditions.checkNotNull(userRepository, "Cannot return null from a non-@Nullable component method");
    ThreadExecutor processExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(processExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread processThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(processThread, "Cannot return null from a non-@Nullable component method");
    ThreadExecutor resolveExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(resolveExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread resolveThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(resolveThread, "Cannot return null from a non-@Nullable component method");
    RegionMapper regionMapper = component.regionMapper();
    ThreadExecutor keysExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(keysExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread keysThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(keysThread, "Cannot return null from a non-@Nullable component method");
    LocationRepository locationRepository = ((DaggerAppComponent) component.appComponent).locationRepository();
    Preconditions.checkNotNull(locationRepository, "Cannot return null from a non-@Nullable component method");
    KeyMapper keyMapper = component.keyMapper();
    // Key loading is built first because ResolveAccessUseCase takes it as a dependency.
    LoadKeysUseCase loadKeysUseCase =
        new LoadKeysUseCase(keysExecutor, keysThread, locationRepository, keyMapper);
    ResolveAccessUseCase resolveAccessUseCase =
        new ResolveAccessUseCase(resolveExecutor, resolveThread, regionMapper, loadKeysUseCase);
    // Passed to ProcessBeaconUseCase together with the resolve and evaluate chains.
    ProximityTracker proximityTracker = component.proximityTrackerProvider.get();
    ThreadExecutor evaluateExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(evaluateExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread evaluateThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(evaluateThread, "Cannot return null from a non-@Nullable component method");
    // The evaluate use case gets its own mapper instances from the component rather than reusing
    // the ones given to resolve and load.
    KeyMapper evaluateKeyMapper = component.keyMapper();
    RegionMapper evaluateRegionMapper = component.regionMapper();
    ThreadExecutor permissionExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(permissionExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread permissionThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(permissionThread, "Cannot return null from a non-@Nullable component method");
    // Typed as RequestListener, and it is the first repository handed to CheckPermissionUseCase.
    RequestListener notificationRepository =
        ((DaggerAppComponent) component.appComponent).notificationRepository();
    Preconditions.checkNotNull(notificationRepository, "Cannot return null from a non-@Nullable component method");
    ThreadExecutor accessExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(accessExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread accessThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(accessThread, "Cannot return null from a non-@Nullable component method");
    AccessRepository accessRepository = ((DaggerAppComponent) component.appComponent).accessRepository();
    Preconditions.checkNotNull(accessRepository, "Cannot return null from a non-@Nullable component method");
    AccessMapper accessMapper = component.accessMapper();
    // The access check is nested inside the permission check, which is nested inside evaluation:
    // EvaluateAccess → CheckPermission → CheckAccess.
    CheckAccessUseCase checkAccessUseCase =
        new CheckAccessUseCase(accessExecutor, accessThread, accessRepository, accessMapper);
    // Unlike the surrounding calls, this one is made on component.appComponent without the
    // DaggerAppComponent cast.
    AccessEventListener badgeRepository = component.appComponent.badgeRepository();
    Preconditions.checkNotNull(badgeRepository, "Cannot return null from a non-@Nullable component method");
    ConfigStore preferenceRepository =
        ((DaggerAppComponent) component.appComponent).preferenceRepository();
    Preconditions.checkNotNull(preferenceRepository, "Cannot return null from a non-@Nullable component method");
    CheckPermissionUseCase checkPermissionUseCase = new CheckPermissionUseCase(permissionExecutor,
        permissionThread, notificationRepository, checkAccessUseCase, badgeRepository, preferenceRepository);
    EvaluateAccessUseCase evaluateAccessUseCase = new EvaluateAccessUseCase(evaluateExecutor,
        evaluateThread, evaluateKeyMapper, evaluateRegionMapper, checkPermissionUseCase);
    ThreadExecutor clearExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(clearExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread clearThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(clearThread, "Cannot return null from a non-@Nullable component method");
    // Clear-state, like scan-state, needs only an executor and a post-execution thread.
    ClearStateUseCase clearStateUseCase = new ClearStateUseCase(clearExecutor, clearThread);
    ThreadExecutor cacheExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(cacheExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread cacheThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(cacheThread, "Cannot return null from a non-@Nullable component method");
    // Fetched from the provider again rather than reusing the scan use case's cache variable.
    TokenStore updatedBeaconCache = component.beaconCacheProvider.get();
    UpdateBeaconCacheUseCase updateBeaconCacheUseCase =
        new UpdateBeaconCacheUseCase(cacheExecutor, cacheThread, updatedBeaconCache);
    // Processing is the root of the access pipeline: resolve, proximity tracking, evaluation,
    // clear-state and cache update all run beneath it.
    ProcessBeaconUseCase processBeaconUseCase = new ProcessBeaconUseCase(userRepository, processExecutor,
        processThread, resolveAccessUseCase, proximityTracker, evaluateAccessUseCase, clearStateUseCase,
        updateBeaconCacheUseCase);
    ThreadExecutor eventExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(eventExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread eventThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(eventThread, "Cannot return null from a non-@Nullable component method");
    BeaconEventRepository beaconEventRepository =
        ((DaggerAppComponent) component.appComponent).beaconEventRepository();
    Preconditions.checkNotNull(beaconEventRepository, "Cannot return null from a non-@Nullable component method");
    ResourceProvider resourceProvider = ((DaggerAppComponent) component.appComponent).resourceProvider();
    Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
    // The event mapper is constructed directly here instead of being provided by the component.
    BeaconEventMapper beaconEventMapper = new BeaconEventMapper(resourceProvider);
    ItemSelectionTask deviceInfoMapper = component.deviceInfoMapper();
    // scheduleBeacon later reads presenter.beaconEventUseCase, sets its routeId and executes it.
    SendBeaconEventUseCase sendBeaconEventUseCase = new SendBeaconEventUseCase(eventExecutor, eventThread,
        beaconEventRepository, beaconEventMapper, deviceInfoMapper);
    ThreadExecutor syncExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(syncExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread syncThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(syncThread, "Cannot return null from a non-@Nullable component method");
    ConfigurationRepository configurationRepository =
        ((DaggerAppComponent) component.appComponent).configurationRepository();
    Preconditions.checkNotNull(configurationRepository, "Cannot return null from a non-@Nullable component method");
    ApiClient apiClient = ((DaggerAppComponent) component.appComponent).apiClient();
    Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable component method");
    EventLogger eventLogger = ((DaggerAppComponent) component.appComponent).eventLogger();
    Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
    ThreadExecutor listExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(listExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread listThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(listThread, "Cannot return null from a non-@Nullable component method");
    // Passed on as a Provider, not an instance, so LoadBeaconListUseCase controls when a
    // repository is obtained.
    javax.inject.Provider<BeaconListRepository> beaconListRepositoryProvider = component.beaconListRepositoryProvider;
    ThreadExecutor saveExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(saveExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread saveThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(saveThread, "Cannot return null from a non-@Nullable component method");
    BeaconListStore beaconListStore = component.beaconListStoreProvider.get();
    SaveBeaconListUseCase saveBeaconListUseCase =
        new SaveBeaconListUseCase(saveExecutor, saveThread, beaconListStore);
    ThreadExecutor mapExecutor = ((DaggerAppComponent) component.appComponent).threadExecutor();
    Preconditions.checkNotNull(mapExecutor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread mapThread = ((DaggerAppComponent) component.appComponent).postExecutionThread();
    Preconditions.checkNotNull(mapThread, "Cannot return null from a non-@Nullable component method");
    KeyMapper listKeyMapper = component.keyMapper();
    MapBeaconListUseCase mapBeaconListUseCase = new MapBeaconListUseCase(mapExecutor, mapThread, listKeyMapper);
    // List loading chains saving and mapping, and the sync use case below wraps the loading.
    LoadBeaconListUseCase loadBeaconListUseCase = new LoadBeaconListUseCase(listExecutor, listThread,
        beaconListRepositoryProvider, saveBeaconListUseCase, mapBeaconListUseCase);
    SyncBeaconConfigUseCase syncBeaconConfigUseCase = new SyncBeaconConfigUseCase(syncExecutor, syncThread,
        configurationRepository, apiClient, eventLogger, loadBeaconListUseCase);
    // The presenter receives the view and the five top-level use cases; the scan started at the
    // end of onCreate runs through it.
    monitor = new ParentPresenter(view, scanStateUseCase, scanBeaconsUseCase, processBeaconUseCase,
        sendBeaconEventUseCase, syncBeaconConfigUseCase);
    Context context = ((DaggerAppComponent) component.appComponent).context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    NotificationSettings notificationSettings =
        ((DaggerAppComponent) component.appComponent).notificationSettings();
    Preconditions.checkNotNull(notificationSettings, "Cannot return null from a non-@Nullable component method");
    // Built from the application Context taken from AppComponent, not from this service.
    notifier = new BeaconNotificationManager(context, notificationSettings);

    // Called after the dependency graph is built, so a missing component fails before the Service
    // base class runs its own onCreate.
    super.onCreate();
    if (confirmReceiver == null) {
      confirmReceiver = new BeaconReceiver2(this);
      // From API 33 the flag form is used; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
      // from reaching this receiver.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(confirmReceiver,
                new IntentFilter("com.ralrerix.usher.sdk.intent.ACTION_CONFIRM_BEACON_NOTIFICATION"),
                Context.RECEIVER_NOT_EXPORTED);
      } else {
      // Before API 33 the two-argument overload is used, which takes no export flag.
      registerReceiver(confirmReceiver,
              new IntentFilter("com.ralrerix.usher.sdk.intent.ACTION_CONFIRM_BEACON_NOTIFICATION")
      );
      }
    }

    // Start the beacon scan
    monitor.scanUseCase.execute(new ChannelListObserver(monitor));

  }

  // Service should be started in sticky mode
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // START_STICKY asks the system to recreate the service after killing it; the intent passed on
    // such a restart may be null, and it is not read here anyway.
    return START_STICKY;
  }

  // Release the presenter, the receiver and the notifications
  @Override
  public void onDestroy() {
    // The Service base class is notified first; the presenter, receiver and notifications are
    // released afterwards.
    super.onDestroy();

    // Stopping the presenter before unregistering keeps confirm broadcasts from reaching a
    // presenter that is still running.
    monitor.stop();
    if (confirmReceiver != null) {
      // Unregistering a receiver that is not registered throws IllegalArgumentException, which the
      // null check and the reset below prevent.
      unregisterReceiver(confirmReceiver);
      confirmReceiver = null;
    }
    // Removes every notification this manager posted, so none are left behind after the service
    // stops.
    notifier.cancelAll();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported, so clients can only start this service and cannot bind to it.
    return null;
  }

  // Show the event as in progress and send it for the route's id
  public void scheduleBeacon(Route route) {
    ParentPresenter presenter = monitor;
    // The route must be a BeaconEntity; any other Route type throws ClassCastException here.
    int id = ((BeaconEntity) route).id;
    // The view is told first so the progress notification is shown before the event is sent.
    presenter.view.cancel(route);
    SendBeaconEventUseCase useCase = presenter.beaconEventUseCase;
    // The id is stored on the shared use case before execute, so a route with id 7 runs with
    // routeId 7; concurrent calls overwrite each other's value.
    useCase.routeId = id;
    // The observer is an inner class of the presenter, bound to this presenter and carrying the
    // route for the result callbacks.
    useCase.execute(presenter.new BeaconEventObserver(route));
  }

  // Display beacon event to user
  @Override
  public void send(Route route) {
    // This callback shows the denied notification for the route.
    notifier.showDenied(route);
  }

  // Indicate to user that beacon event is in progress
  @Override
  public void cancel(Route route) {
    // Progress is shown both here and from scheduleBeacon through the view.
    notifier.showProgress(route);
  }

  // Indicate to user that the beacon event has finished
  @Override
  public void deliver(boolean denied, Route route) {

    // The denied flag goes unchanged to the notifier, which picks the result presentation.
    notifier.showResult(denied, route);
  }

  // Display beacon event to user
  @Override
  public void remove(Route route) {
    // Shows the confirm notification; the receiver registered in onCreate listens for the confirm
    // action.
    notifier.showConfirm(route);
  }

  // Cancel the notification with the given id
  @Override
  public void setTimeout(int id) {

    // Uses the platform NotificationManager held by the notifier; an id that matches no posted
    // notification removes nothing.
    notifier.notificationManager.cancel(id);
  }

  /**
   * Holds the service instance for the beacon monitor component.
   */
  public static class ServiceHolder {

    /**
     * Public so the monitor component can read the service instance.
     */
    public UsherInternalBeaconMonitorService service;

    public ServiceHolder(UsherInternalBeaconMonitorService service) {
      this.service = service;
    }
  }

  public interface BeaconMonitorComponent {}
}
