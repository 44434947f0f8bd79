/*
 * Runs beacon and location tracking for the tracking service and turns tracking events into
 * notifications. start assembles the tracker graph by hand: it builds a DaggerTrackerComponent
 * over the app-wide core component and constructs each use case with its own executor and
 * post-execution thread. It nests those use cases into a ConnectionController, creates the
 * notification manager, registers the confirmation receiver once, and finally starts tracking
 * through the controller's poller. The Transport callbacks forward controller events to notifier,
 * so they can only work after start has created it.
 */
package app.usher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherInternalLocationTrackingService;

public class LocationTrackingManager implements ConnectionController.Transport
{
    /**
     * Service the manager runs in; it is the Context on which the confirmation receiver is
     * registered.
     */
    public final UsherInternalLocationTrackingService service;
    /**
     * Null until start runs; every Transport callback below dereferences it.
     */
    public BeaconNotificationManager notifier;
    /**
     * Set on the first start and never cleared here, which keeps a second start from registering a
     * second receiver.
     */
    public BroadcastReceiver confirmReceiver;
    /**
     * Replaced with a fresh controller on each start call.
     */
    public ConnectionController workflow;

    /**
     * Declares no methods.
     */
    public interface TrackerCallbacks
    {
    }

    /**
     * Only stores the service; nothing is built or registered until start.
     */
    public LocationTrackingManager(final UsherInternalLocationTrackingService service)
    {
        this.service = service;
    }

    /**
     * Builds the tracking graph, notification manager and receiver, then starts tracking; each
     * call rebuilds the graph and the notifier from scratch.
     */
    public void start()
    {
        // the tracking dependency graph is assembled by hand from the core component
        final TrackerModule module = new TrackerModule(this);
        // The core component is built around the component held by the Usher singleton at the time
        // start runs.
        final CoreComponent coreComponent = new CoreComponent(Usher.SingletonHolder.INSTANCE.component);
        if (coreComponent == null)
        {
            throw new NullPointerException();
        }
        // Dagger's checkBuilderRequirement throws IllegalStateException if the module or the core
        // component is null.
        dagger.internal.Preconditions.checkBuilderRequirement(module, TrackerModule.class);
        final TrackingServiceModule trackingModule = new TrackingServiceModule();
        dagger.internal.Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
        // The component takes the module, a new TrackingServiceModule and the core component; the
        // trailing argument is null.
        final DaggerTrackerComponent component = new DaggerTrackerComponent(module, trackingModule, coreComponent, null);
        final ConnectionController.Transport transport = component.transportProvider.get();
        final TaskExecutor schedulerExecutor = ((AppComponent) component.appComponent).taskExecutor();
        // Every component getter in this method is followed by checkNotNull, which throws
        // NullPointerException with this message if the component returns null.
        dagger.internal.Preconditions.checkNotNull(schedulerExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread schedulerThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(schedulerThread, "Cannot return null from a non-@Nullable component method");
        // The scheduler gets its own executor and thread pair; each use case below fetches a
        // separate pair the same way.
        final TrackingScheduler scheduler = new TrackingScheduler(schedulerExecutor, schedulerThread);
        final TaskExecutor syncExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(syncExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread syncThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(syncThread, "Cannot return null from a non-@Nullable component method");
        final Listener beaconStore = ((AppComponent) component.appComponent).beaconStore();
        dagger.internal.Preconditions.checkNotNull(beaconStore, "Cannot return null from a non-@Nullable component method");
        final TrackingRepository trackingRepository = component.trackingRepository();
        // beaconStateTracker comes from a provider, and the second get() made for the update use
        // case below is a separate request.
        final BeaconStateTracker beaconStateTracker = component.beaconStateTrackerProvider.get();
        // Contact sync combines the beacon store with the tracking repository and the beacon state
        // tracker.
        final SyncContactsUseCase syncContacts = new SyncContactsUseCase(syncExecutor, syncThread, beaconStore,
                trackingRepository, beaconStateTracker);
        // Fetched here but used only when the access code use case is built, after all of its
        // inner use cases exist.
        final AccessCodeRepository accessCodeRepository = ((AppComponent) component.appComponent).accessCodeRepository();
        dagger.internal.Preconditions.checkNotNull(accessCodeRepository, "Cannot return null from a non-@Nullable component method");
        final TaskExecutor accessExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(accessExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread accessThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(accessThread, "Cannot return null from a non-@Nullable component method");
        final TaskExecutor monitorExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(monitorExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread monitorThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(monitorThread, "Cannot return null from a non-@Nullable component method");
        final ModelUpdater beaconMonitor = component.beaconMonitor();
        final TaskExecutor reportExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(reportExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread reportThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(reportThread, "Cannot return null from a non-@Nullable component method");
        // The app's location repository becomes the reporter that, together with the key
        // repository, forms ReportLocationUseCase.
        final Tagged locationReporter = ((AppComponent) component.appComponent).locationRepository();
        dagger.internal.Preconditions.checkNotNull(locationReporter, "Cannot return null from a non-@Nullable component method");
        final FavoriteKeysLoader2 keyRepository = component.keyRepository();
        // Location reporting is built before beacon monitoring because MonitorBeaconsUseCase takes
        // it as its last argument.
        final ReportLocationUseCase reportLocation = new ReportLocationUseCase(reportExecutor, reportThread,
                locationReporter, keyRepository);
        final MonitorBeaconsUseCase monitorBeacons = new MonitorBeaconsUseCase(monitorExecutor, monitorThread,
                beaconMonitor, reportLocation);
        // The event queue comes from its provider and is held until the access code use case is
        // built.
        final BeaconEventQueue eventQueue = component.eventQueueProvider.get();
        final TaskExecutor processExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(processExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread processThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(processThread, "Cannot return null from a non-@Nullable component method");
        // Beacon processing calls keyRepository() and beaconMonitor() again instead of reusing the
        // values fetched for reporting and monitoring.
        final FavoriteKeysLoader2 processKeyRepository = component.keyRepository();
        final ModelUpdater processBeaconMonitor = component.beaconMonitor();
        final TaskExecutor resolveExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(resolveExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread resolveThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(resolveThread, "Cannot return null from a non-@Nullable component method");
        final RequestListener requestListener = ((AppComponent) component.appComponent).requestListener();
        dagger.internal.Preconditions.checkNotNull(requestListener, "Cannot return null from a non-@Nullable component method");
        final TaskExecutor loadBadgeExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(loadBadgeExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread loadBadgeThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(loadBadgeThread, "Cannot return null from a non-@Nullable component method");
        final PageLoader badgeRepository = ((AppComponent) component.appComponent).badgeRepository();
        dagger.internal.Preconditions.checkNotNull(badgeRepository, "Cannot return null from a non-@Nullable component method");
        final BadgeCache badgeCache = component.badgeCache();
        // Badge loading pairs the app's badge repository with the component's badge cache; it is
        // built first because ResolveBadgeUseCase needs it.
        final LoadBadgeUseCase loadBadge = new LoadBadgeUseCase(loadBadgeExecutor, loadBadgeThread, badgeRepository,
                badgeCache);
        final AccessEventListener deviceStatusRepository = ((AppComponent) component.appComponent).deviceStatusRepository();
        dagger.internal.Preconditions.checkNotNull(deviceStatusRepository, "Cannot return null from a non-@Nullable component method");
        // The app's server repository, typed as ConfigStore, goes only into badge resolution.
        final ConfigStore serverRepository = ((AppComponent) component.appComponent).serverRepository();
        dagger.internal.Preconditions.checkNotNull(serverRepository, "Cannot return null from a non-@Nullable component method");
        // ResolveBadgeUseCase combines the request listener, badge loading, and the device status
        // and server repositories, and is then passed into EnterBeaconUseCase.
        final ResolveBadgeUseCase resolveBadge = new ResolveBadgeUseCase(resolveExecutor, resolveThread,
                requestListener, loadBadge, deviceStatusRepository, serverRepository);
        final EnterBeaconUseCase processBeacon = new EnterBeaconUseCase(processExecutor, processThread,
                processKeyRepository, processBeaconMonitor, resolveBadge);
        final TaskExecutor clearExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(clearExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread clearThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(clearThread, "Cannot return null from a non-@Nullable component method");
        // Clearing beacons takes only its executor and thread.
        final ClearBeaconsUseCase clearBeacons = new ClearBeaconsUseCase(clearExecutor, clearThread);
        final TaskExecutor updateExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(updateExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread updateThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(updateThread, "Cannot return null from a non-@Nullable component method");
        final BeaconStateTracker updateStateTracker = component.beaconStateTrackerProvider.get();
        final UpdateBeaconStateUseCase updateBeaconState = new UpdateBeaconStateUseCase(updateExecutor, updateThread,
                updateStateTracker);
        // The access code use case gathers monitoring, the event queue, beacon processing,
        // clearing and state updates, so all five must be built before this line.
        final AccessCodeUseCase accessCode = new AccessCodeUseCase(accessCodeRepository, accessExecutor, accessThread,
                monitorBeacons, eventQueue, processBeacon, clearBeacons, updateBeaconState);
        final TaskExecutor usageExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(usageExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread usageThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(usageThread, "Cannot return null from a non-@Nullable component method");
        final UsageRepository usageRepository = ((AppComponent) component.appComponent).usageRepository();
        dagger.internal.Preconditions.checkNotNull(usageRepository, "Cannot return null from a non-@Nullable component method");
        final ItemOutcomeUseCase keyUsageStore = ((AppComponent) component.appComponent).keyUsageStore();
        dagger.internal.Preconditions.checkNotNull(keyUsageStore, "Cannot return null from a non-@Nullable component method");
        // The mapper wraps the key usage store and is handed to KeyUsageUseCase together with the
        // component's key usage cache.
        final KeyUsageMapper keyUsageMapper = new KeyUsageMapper(keyUsageStore);
        final KeyUsageCache keyUsageCache = component.keyUsageCache();
        final KeyUsageUseCase keyUsage = new KeyUsageUseCase(usageExecutor, usageThread, usageRepository,
                keyUsageMapper, keyUsageCache);
        final TaskExecutor statusExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(statusExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread statusThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(statusThread, "Cannot return null from a non-@Nullable component method");
        final DataSource settingsRepository = ((AppComponent) component.appComponent).settingsRepository();
        dagger.internal.Preconditions.checkNotNull(settingsRepository, "Cannot return null from a non-@Nullable component method");
        // Both badge stores come from the app component and go only into DeviceStatusUseCase.
        final PushCallback badgeStore = ((AppComponent) component.appComponent).badgeStore();
        dagger.internal.Preconditions.checkNotNull(badgeStore, "Cannot return null from a non-@Nullable component method");
        final BeaconClient badgeStateStore = ((AppComponent) component.appComponent).badgeStateStore();
        dagger.internal.Preconditions.checkNotNull(badgeStateStore, "Cannot return null from a non-@Nullable component method");
        final TaskExecutor restrictionsExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(restrictionsExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread restrictionsThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(restrictionsThread, "Cannot return null from a non-@Nullable component method");
        // Passed on as the Provider itself, not as a resolved Scheduler; the provider is not
        // called here.
        final javax.inject.Provider<Scheduler> restrictionCheckerProvider = component.restrictionCheckerProvider;
        final TaskExecutor checkExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(checkExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread checkThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(checkThread, "Cannot return null from a non-@Nullable component method");
        final RestrictionSet restrictionSet = component.restrictionSetProvider.get();
        // Checking uses the restriction set obtained from the component's provider.
        final CheckRestrictionUseCase checkRestriction = new CheckRestrictionUseCase(checkExecutor, checkThread,
                restrictionSet);
        final TaskExecutor loadRestrictionsExecutor = ((AppComponent) component.appComponent).taskExecutor();
        dagger.internal.Preconditions.checkNotNull(loadRestrictionsExecutor, "Cannot return null from a non-@Nullable component method");
        final PostExecutionThread loadRestrictionsThread = ((AppComponent) component.appComponent).postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(loadRestrictionsThread, "Cannot return null from a non-@Nullable component method");
        final FavoriteKeysLoader2 restrictionsKeyRepository = component.keyRepository();
        // Loading restrictions uses a third keyRepository() call.
        final LoadRestrictionsUseCase loadRestrictions = new LoadRestrictionsUseCase(loadRestrictionsExecutor,
                loadRestrictionsThread, restrictionsKeyRepository);
        // Restriction checking and loading are nested into RestrictionsUseCase, which
        // DeviceStatusUseCase then takes along with the settings repository and both badge stores.
        final RestrictionsUseCase restrictions = new RestrictionsUseCase(restrictionsExecutor, restrictionsThread,
                restrictionCheckerProvider, checkRestriction, loadRestrictions);
        final DeviceStatusUseCase deviceStatus = new DeviceStatusUseCase(statusExecutor, statusThread,
                settingsRepository, badgeStore, badgeStateStore, restrictions);
        // The controller receives the transport and five collaborators; it is stored before the
        // receiver is set up and before tracking starts at the end of this method.
        this.workflow = new ConnectionController(
                transport,
                scheduler,
                syncContacts,
                accessCode,
                keyUsage,
                deviceStatus);

        // BeaconNotificationManager is built from the application context and the notification
        // config taken from the app component.
        final Context context = ((AppComponent) component.appComponent).getContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        final NotificationConfig updater = ((AppComponent) component.appComponent).notificationConfig();
        dagger.internal.Preconditions.checkNotNull(updater, "Cannot return null from a non-@Nullable component method");
        // Created before tracking is started below, since the Transport methods of this class
        // dereference notifier.
        notifier = new BeaconNotificationManager(context, updater);

        // Repeated start calls skip this block, so the receiver is registered only once per
        // manager.
        if (confirmReceiver == null)
        {
            confirmReceiver = new BeaconReceiver(this);
            // Context.RECEIVER_NOT_EXPORTED exists from API 33, so only those releases pass it,
            // keeping broadcasts from other apps away from this receiver; older releases use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                service.registerReceiver(confirmReceiver,
                        new IntentFilter("com.ralrerix.usher.sdk.intent.ACTION_CONFIRM_BEACON_NOTIFICATION"),
                        Context.RECEIVER_NOT_EXPORTED);
            }
            else
            {
            service.registerReceiver(confirmReceiver,
                    new IntentFilter("com.ralrerix.usher.sdk.intent.ACTION_CONFIRM_BEACON_NOTIFICATION"));
            }
        }

        // Tracking starts only once the controller, notifier and receiver are all in place; the
        // observer is given the same controller.
        final ConnectionController workflow = this.workflow;
        workflow.poller.execute(new TrackingStartObserver(workflow));
    }

    /**
     * Cancels the shown notification whose id equals the argument.
     */
    @Override
    public void setTimeout(int sync)
    {
        notifier.notificationManager.cancel(sync);
    }

    /**
     * Holder that lets the tracker component reach the manager that built it.
     */
    public static final class TrackerModule
    {
        public LocationTrackingManager owner;

        public TrackerModule(final LocationTrackingManager owner)
        {
            this.owner = owner;
        }
    }

    /**
     * Maps the send callback to the denied notification for the route.
     */
    @Override
    public void send(final Route tracking)
    {
        notifier.showDenied(tracking);
    }

    /**
     * Forwards the boolean to the notifier's result notification together with the route.
     */
    @Override
    public void deliver(boolean z, Route tracking)
    {
        notifier.showResult(z, tracking);
    }

    /**
     * Maps the cancel callback to the progress notification for the route.
     */
    @Override
    public void cancel(Route tracking)
    {
        notifier.showProgress(tracking);
    }

    /**
     * Maps the remove callback to the confirmation notification for the route.
     */
    @Override
    public void remove(final Route tracking)
    {
        notifier.showConfirm(tracking);
    }
}
