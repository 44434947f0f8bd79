/*
 * Wires the object graph for the internal beacon monitor service from an app-level component and
 * two modules. The constructor builds provider objects once: thin adapters that read a single
 * component value on each get, and module-backed factories chained so that later ones receive
 * earlier providers. The create methods build a fresh object tree on every call by calling each
 * other. createBeaconMonitor needs createBadgeCheckTask, which needs createBeaconEventHandler and
 * createBadgeLookup, and the event handler needs createSettingsTask. In the create methods, each
 * value read from the app component passes through the same check call.
 */
package app.usher;

import android.content.Context;

import com.ralrerix.usher.UsherInternalBeaconMonitorService;

public final class DaggerBeaconMonitorComponent implements UsherInternalBeaconMonitorService.ServiceHolder {
    public j.a.a<ServiceData> beaconServiceProvider;
    public j.a.a<Scheduler> beaconSettingsCleanerProvider;
    /**
     * Cast to AppComponent at every use, so it must be an AppComponent or the adapters and create
     * methods throw ClassCastException.
     */
    public final AppComponentHolder component;
    public j.a.a<Integer> connectTimeOutProvider;
    public j.a.a<Boolean> debugEnabledProvider;
    public j.a.a<Context> getByIdProvider;
    public j.a.a<String> getByNameProvider;
    public j.a.a<ConfigData> logoutPresentationModelProvider;
    public j.a.a<TokenStore> provideRequestHeadersProvider;
    public j.a.a<Clock> runtimeProvider;
    public j.a.a<ScanCache> scanHistoryCacheProvider;
    /**
     * Supplies the SessionData that each new BeaconEventHandler receives.
     */
    public j.a.a<SessionData> scanHistorySourceProvider;
    public j.a.a<TaskExecutor> settingsProvider;
    public j.a.a<RepositoryData> synchronizerProvider;
    public j.a.a<ParentPresenter.SettingsData> workerProvider;

    /**
     * Reads the scan cache from the component's getAccountRepository on each get; the synchronizer
     * factory receives it as its last provider.
     */
    public static class CoreProvider implements j.a.a {
        public final AppComponentHolder component;

        public CoreProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            ScanCache scanCache = ((AppComponent) this.component).getAccountRepository();
            f.h.b.a.d.e0.a(scanCache, "Cannot return null from a non-@Nullable component method");
            return scanCache;
        }
    }

    /**
     * Reads the Clock from the component's createRequestHeaders on each get.
     */
    public static class RuntimeProvider implements j.a.a {
        public final AppComponentHolder component;

        public RuntimeProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            Clock clock = ((AppComponent) this.component).createRequestHeaders();
            f.h.b.a.d.e0.a(clock, "Cannot return null from a non-@Nullable component method");
            return clock;
        }
    }

    /**
     * Reads the component's authority string on each get; wired as getByNameProvider.
     */
    public static class StringProvider implements j.a.a {
        public final AppComponentHolder component;

        public StringProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            String authority = ((AppComponent) this.component).getAuthority();
            f.h.b.a.d.e0.a((Object) authority, "Cannot return null from a non-@Nullable component method");
            return authority;
        }
    }

    /**
     * Reads the component's Context on each get; wired as getByIdProvider.
     */
    public static class ContextProvider implements j.a.a {
        public final AppComponentHolder component;

        public ContextProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            Context context = ((AppComponent) this.component).getContext();
            f.h.b.a.d.e0.a(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Reads the executor from the component's getStateHolder on each get.
     */
    public static class SettingsProvider implements j.a.a {
        public final AppComponentHolder component;

        public SettingsProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            TaskExecutor executor = ((AppComponent) this.component).getStateHolder();
            f.h.b.a.d.e0.a(executor, "Cannot return null from a non-@Nullable component method");
            return executor;
        }
    }

    /**
     * Boxes the component's getRetryCount on each get and is wired as connectTimeOutProvider. No
     * null check is applied to this int.
     */
    public static class IntegerProvider implements j.a.a {
        public final AppComponentHolder component;

        public IntegerProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            return Integer.valueOf(((AppComponent) this.component).getRetryCount());
        }
    }

    /**
     * Boxes the component's isDebugEnabled on each get; the boolean is not null-checked.
     */
    public static class BooleanProvider implements j.a.a {
        public final AppComponentHolder component;

        public BooleanProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            return Boolean.valueOf(((AppComponent) this.component).isDebugEnabled());
        }
    }

    /**
     * The order matters because each provider is assigned before any later one that takes it as an
     * argument. logoutPresentationModelProvider comes before scanHistorySourceProvider. The seven
     * adapters and provideRequestHeadersProvider come before synchronizerProvider, which comes
     * before the beacon service and cleaner providers. Reordering would pass null fields into the
     * factories.
     */
    public DaggerBeaconMonitorComponent(UsherInternalBeaconMonitorService.ServiceModule serviceModule, PresenterModule presenterModule, AppComponentHolder appComponent) {
        this.component = appComponent;
        this.workerProvider = g.b.a.a(new BeaconMonitorServiceFactory(serviceModule));
        this.logoutPresentationModelProvider = g.b.a.a(new ConfigProvider(presenterModule));
        this.scanHistorySourceProvider = g.b.a.a(new InitializedProvider(presenterModule, this.logoutPresentationModelProvider));
        this.debugEnabledProvider = new BooleanProvider(appComponent);
        this.connectTimeOutProvider = new IntegerProvider(appComponent);
        this.settingsProvider = new SettingsProvider(appComponent);
        this.getByIdProvider = new ContextProvider(appComponent);
        this.getByNameProvider = new StringProvider(appComponent);
        this.runtimeProvider = new RuntimeProvider(appComponent);
        this.provideRequestHeadersProvider = g.b.a.a(new ConfigProviderFactory(presenterModule));
        this.scanHistoryCacheProvider = new CoreProvider(appComponent);
        this.synchronizerProvider = g.b.a.a(new SynchronizerFactory(presenterModule, this.debugEnabledProvider, this.connectTimeOutProvider, this.settingsProvider, this.getByIdProvider, this.getByNameProvider, this.runtimeProvider, this.provideRequestHeadersProvider, this.scanHistoryCacheProvider));
        this.beaconServiceProvider = g.b.a.a(new BeaconServiceFactory(presenterModule, this.synchronizerProvider));
        this.beaconSettingsCleanerProvider = g.b.a.a(new ObserverFactory(presenterModule, this.synchronizerProvider));
    }

    /**
     * Builds a new BeaconMonitor on every call. Two executors are read separately, one for the
     * monitor and one for its BeaconProcessor, plus both schedulers and a freshly built
     * BadgeCheckTask.
     */
    public final BeaconMonitor createBeaconMonitor() {
        TaskExecutor executor = ((AppComponent) component).getStateHolder();
        f.h.b.a.d.e0.a(executor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor processorExecutor = ((AppComponent) component).getStateHolder();
        f.h.b.a.d.e0.a(processorExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) component).getSchedulerHolder();
        f.h.b.a.d.e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        PostExecutionScheduler postExecutionScheduler = ((AppComponent) component).getPostExecutionScheduler();
        f.h.b.a.d.e0.a(postExecutionScheduler, "Cannot return null from a non-@Nullable component method");
        BadgeCheckTask badgeCheckTask = createBadgeCheckTask();
        BeaconProcessor processor = new BeaconProcessor(processorExecutor, schedulerHolder, postExecutionScheduler, badgeCheckTask);
        return new BeaconMonitor(executor, processor);
    }

    /**
     * Assembles the check task from the badge source, an event task wrapping a new
     * BeaconEventHandler, and a BadgeIdsTask whose BeaconMapper wraps a new BadgeLookup. Each
     * sub-task gets its own executor and scheduler read from the component.
     */
    public final BadgeCheckTask createBadgeCheckTask() {
        TaskExecutor executor = ((AppComponent) component).getStateHolder();
        f.h.b.a.d.e0.a(executor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) component).getSchedulerHolder();
        f.h.b.a.d.e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        BadgeSource badgeSource = ((AppComponent) component).getBadgeSource();
        f.h.b.a.d.e0.a(badgeSource, "Cannot return null from a non-@Nullable component method");
        TaskExecutor eventExecutor = ((AppComponent) component).getStateHolder();
        f.h.b.a.d.e0.a(eventExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder eventScheduler = ((AppComponent) component).getSchedulerHolder();
        f.h.b.a.d.e0.a(eventScheduler, "Cannot return null from a non-@Nullable component method");
        // Builds a whole handler subtree, including a new SettingsTask, every time a badge check
        // task is created.
        BeaconEventHandler eventHandler = createBeaconEventHandler();
        BeaconEventTask eventTask = new BeaconEventTask(eventExecutor, eventScheduler, eventHandler);
        TaskExecutor idsExecutor = ((AppComponent) component).getStateHolder();
        f.h.b.a.d.e0.a(idsExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder idsScheduler = ((AppComponent) component).getSchedulerHolder();
        f.h.b.a.d.e0.a(idsScheduler, "Cannot return null from a non-@Nullable component method");
        BadgeLookup badgeLookup = createBadgeLookup();
        BeaconMapper mapper = new BeaconMapper(badgeLookup);
        BadgeIdsTask badgeIdsTask = new BadgeIdsTask(idsExecutor, idsScheduler, mapper);
        // The BadgeIdsTask's ids are not set here; they must be assigned before its observable is
        // created.
        return new BadgeCheckTask(executor, schedulerHolder, badgeSource, eventTask, badgeIdsTask);
    }

    /**
     * Combines the component's data source and beacon client into a fresh lookup on each call.
     */
    public final BadgeLookup createBadgeLookup() {
        DataSource dataSource = ((AppComponent) component).getDataSource();
        f.h.b.a.d.e0.a(dataSource, "Cannot return null from a non-@Nullable component method");
        BeaconClient beaconClient = ((AppComponent) component).getBeaconClient();
        f.h.b.a.d.e0.a(beaconClient, "Cannot return null from a non-@Nullable component method");
        return new BadgeLookup(dataSource, beaconClient);
    }

    /**
     * Builds a fresh settings task on each call from the executor, the scheduler and the
     * component's settings source.
     */
    public final SettingsTask createSettingsTask() {
        TaskExecutor executor = ((AppComponent) component).getStateHolder();
        f.h.b.a.d.e0.a(executor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) component).getSchedulerHolder();
        f.h.b.a.d.e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SettingsSource settingsSource = ((AppComponent) component).getSettingsSource();
        f.h.b.a.d.e0.a(settingsSource, "Cannot return null from a non-@Nullable component method");
        return new SettingsTask(executor, schedulerHolder, settingsSource);
    }

    /**
     * sessionData comes from scanHistorySourceProvider, built in the constructor from the
     * presenter module and the logout model provider. Unlike the component values, it is not
     * passed through the check call.
     */
    public final BeaconEventHandler createBeaconEventHandler() {
        TaskExecutor executor = ((AppComponent) component).getStateHolder();
        f.h.b.a.d.e0.a(executor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) component).getSchedulerHolder();
        f.h.b.a.d.e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        Listener listener = ((AppComponent) component).getListener();
        f.h.b.a.d.e0.a(listener, "Cannot return null from a non-@Nullable component method");
        SettingsTask settingsTask = createSettingsTask();
        SessionData sessionData = scanHistorySourceProvider.get();
        return new BeaconEventHandler(executor, schedulerHolder, listener, settingsTask, sessionData);
    }
}
