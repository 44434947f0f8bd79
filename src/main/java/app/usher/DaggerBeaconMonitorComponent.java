package app.usher;

import app.usher.di.AppComponentHolder;

import app.usher.di.AppComponent;

import android.content.Context;

import com.ralrerix.usher.UsherInternalBeaconMonitorService;

/**
 * Builds the beacon monitor graph from a service module, a presenter module and the app component.
 * Most objects are created anew on each create call by asking the component again.
 */
public final class DaggerBeaconMonitorComponent implements UsherInternalBeaconMonitorService.ServiceHolder {
    public javax.inject.Provider<ServiceData> beaconServiceProvider;
    public javax.inject.Provider<Scheduler> beaconSettingsCleanerProvider;
    public final AppComponentHolder component;
    public javax.inject.Provider<Integer> connectTimeOutProvider;
    public javax.inject.Provider<Boolean> debugEnabledProvider;
    public javax.inject.Provider<Context> getByIdProvider;
    public javax.inject.Provider<String> getByNameProvider;
    public javax.inject.Provider<TokenStore> logoutPresentationModelProvider;
    public javax.inject.Provider<TokenStore> provideRequestHeadersProvider;
    public javax.inject.Provider<Clock> runtimeProvider;
    public javax.inject.Provider<ScanCache> scanHistoryCacheProvider;
    public javax.inject.Provider<SessionData> scanHistorySourceProvider;
    public javax.inject.Provider<TaskExecutor> settingsProvider;
    public javax.inject.Provider<RepositoryData> synchronizerProvider;
    public javax.inject.Provider<ParentPresenter.SettingsData> workerProvider;

    /**
     * Each nested provider forwards one app component getter and calls it on every get, so none of
     * them keeps a value.
     */
    public static class CoreProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public CoreProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            ScanCache scanCache = ((AppComponent) this.component).getAccountRepository();
            dagger.internal.Preconditions.checkNotNull(scanCache, "Cannot return null from a non-@Nullable component method");
            return scanCache;
        }
    }

    public static class RuntimeProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public RuntimeProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            Clock clock = ((AppComponent) this.component).createRequestHeaders();
            dagger.internal.Preconditions.checkNotNull(clock, "Cannot return null from a non-@Nullable component method");
            return clock;
        }
    }

    public static class StringProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public StringProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            String authority = ((AppComponent) this.component).getAuthority();
            dagger.internal.Preconditions.checkNotNull((Object) authority, "Cannot return null from a non-@Nullable component method");
            return authority;
        }
    }

    public static class ContextProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public ContextProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            Context context = ((AppComponent) this.component).getContext();
            dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    public static class SettingsProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public SettingsProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            TaskExecutor executor = ((AppComponent) this.component).getStateHolder();
            dagger.internal.Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
            return executor;
        }
    }

    public static class IntegerProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public IntegerProvider(AppComponentHolder component) {
            this.component = component;
        }


        @Override
        public Object get() {
            // The primitive from the component is boxed; it is read again on every get.
            return Integer.valueOf(((AppComponent) this.component).getRetryCount());
        }
    }

    public static class BooleanProvider implements javax.inject.Provider {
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
     * Assignment order matters: each provider must be set before any provider that takes it as an
     * argument, or null is passed in. scanHistorySourceProvider follows
     * logoutPresentationModelProvider, and the last two follow synchronizerProvider.
     */
    public DaggerBeaconMonitorComponent(UsherInternalBeaconMonitorService.ServiceModule serviceModule, PresenterModule presenterModule, AppComponentHolder appComponent) {
        this.component = appComponent;
        this.workerProvider = dagger.internal.DoubleCheck.provider(new BeaconMonitorServiceFactory(serviceModule));
        this.logoutPresentationModelProvider = dagger.internal.DoubleCheck.provider(new ConfigProvider(presenterModule));
        this.scanHistorySourceProvider = dagger.internal.DoubleCheck.provider(new InitializedProvider(presenterModule, this.logoutPresentationModelProvider));
        this.debugEnabledProvider = new BooleanProvider(appComponent);
        this.connectTimeOutProvider = new IntegerProvider(appComponent);
        this.settingsProvider = new SettingsProvider(appComponent);
        this.getByIdProvider = new ContextProvider(appComponent);
        this.getByNameProvider = new StringProvider(appComponent);
        this.runtimeProvider = new RuntimeProvider(appComponent);
        this.provideRequestHeadersProvider = dagger.internal.DoubleCheck.provider(new ConfigProviderFactory(presenterModule));
        this.scanHistoryCacheProvider = new CoreProvider(appComponent);
        // All eight providers passed here must already be assigned above.
        this.synchronizerProvider = dagger.internal.DoubleCheck.provider(new SynchronizerFactory(presenterModule, this.debugEnabledProvider, this.connectTimeOutProvider, this.settingsProvider, this.getByIdProvider, this.getByNameProvider, this.runtimeProvider, this.provideRequestHeadersProvider, this.scanHistoryCacheProvider));
        // This and the next provider share one synchronizerProvider instance.
        this.beaconServiceProvider = dagger.internal.DoubleCheck.provider(new BeaconServiceFactory(presenterModule, this.synchronizerProvider));
        this.beaconSettingsCleanerProvider = dagger.internal.DoubleCheck.provider(new ObserverFactory(presenterModule, (javax.inject.Provider) this.synchronizerProvider));
    }

    /**
     * Builds a new monitor on every call. The executor is fetched twice, once for the monitor and
     * once for its processor, so they share an instance only if the component returns the same
     * one.
     */
    public final BeaconMonitor createBeaconMonitor() {
        TaskExecutor executor = ((AppComponent) component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor processorExecutor = ((AppComponent) component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(processorExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) component).getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        PostExecutionScheduler postExecutionScheduler = ((AppComponent) component).getPostExecutionScheduler();
        dagger.internal.Preconditions.checkNotNull(postExecutionScheduler, "Cannot return null from a non-@Nullable component method");
        // The processor gets a badge check task of its own; each call builds a separate one.
        BadgeCheckTask badgeCheckTask = createBadgeCheckTask();
        BeaconProcessor processor = new BeaconProcessor(processorExecutor, schedulerHolder, postExecutionScheduler, badgeCheckTask);
        return new BeaconMonitor(executor, processor);
    }

    /**
     * Assembles a badge check task from two subtasks: an event task around a new
     * BeaconEventHandler, and an ids task around a BeaconMapper over a new BadgeLookup. Each
     * dependency is fetched again right where it is used.
     */
    public final BadgeCheckTask createBadgeCheckTask() {
        TaskExecutor executor = ((AppComponent) component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) component).getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        BadgeSource badgeSource = ((AppComponent) component).getBadgeSource();
        dagger.internal.Preconditions.checkNotNull(badgeSource, "Cannot return null from a non-@Nullable component method");
        TaskExecutor eventExecutor = ((AppComponent) component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(eventExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder eventScheduler = ((AppComponent) component).getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(eventScheduler, "Cannot return null from a non-@Nullable component method");
        BeaconEventHandler eventHandler = createBeaconEventHandler();
        BeaconEventTask eventTask = new BeaconEventTask(eventExecutor, eventScheduler, eventHandler);
        TaskExecutor idsExecutor = ((AppComponent) component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(idsExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder idsScheduler = ((AppComponent) component).getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(idsScheduler, "Cannot return null from a non-@Nullable component method");
        BadgeLookup badgeLookup = createBadgeLookup();
        BeaconMapper mapper = new BeaconMapper(badgeLookup);
        BadgeIdsTask badgeIdsTask = new BadgeIdsTask(idsExecutor, idsScheduler, mapper);
        return new BadgeCheckTask(executor, schedulerHolder, badgeSource, eventTask, badgeIdsTask);
    }

    /**
     * Combines the component's data source and beacon client; both are fetched on each call.
     */
    public final BadgeLookup createBadgeLookup() {
        DataSource dataSource = ((AppComponent) component).getDataSource();
        dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
        BeaconClient beaconClient = ((AppComponent) component).getBeaconClient();
        dagger.internal.Preconditions.checkNotNull(beaconClient, "Cannot return null from a non-@Nullable component method");
        return new BadgeLookup(dataSource, beaconClient);
    }

    public final SettingsTask createSettingsTask() {
        TaskExecutor executor = ((AppComponent) component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) component).getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SettingsSource settingsSource = ((AppComponent) component).getSettingsSource();
        dagger.internal.Preconditions.checkNotNull(settingsSource, "Cannot return null from a non-@Nullable component method");
        return new SettingsTask(executor, schedulerHolder, settingsSource);
    }

    /**
     * The handler gets a new SettingsTask each call, while its SessionData comes from a provider
     * field rather than the component.
     */
    public final BeaconEventHandler createBeaconEventHandler() {
        TaskExecutor executor = ((AppComponent) component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponent) component).getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        Listener listener = ((AppComponent) component).getListener();
        dagger.internal.Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        SettingsTask settingsTask = createSettingsTask();
        // This value is built from the presenter module and the ConfigProvider set up in the
        // constructor.
        SessionData sessionData = scanHistorySourceProvider.get();
        return new BeaconEventHandler(executor, schedulerHolder, listener, settingsTask, sessionData);
    }
}
