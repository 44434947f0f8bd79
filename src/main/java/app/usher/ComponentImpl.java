package app.usher;

import app.usher.di.AppComponentHolder;

import app.usher.di.AppComponent;

import dagger.internal.Preconditions;

import android.content.Context;

/**
 * Wires the providers for this component from the builder, module and holder given to the
 * constructor. The create* methods build a new object graph on every call and reuse nothing
 * between calls.
 */
public final class ComponentImpl implements ComponentDeps.ComponentDepsListener {
    public final AppComponentHolder component;
    public javax.inject.Provider<SettingsModule.Settings> settingsProvider;
    public javax.inject.Provider<UserConfig> configProvider;
    public javax.inject.Provider<StoreData> storeProvider;
    public javax.inject.Provider<Boolean> flagProvider;
    public javax.inject.Provider<String> nameProvider;
    public javax.inject.Provider<Integer> countProvider;
    public javax.inject.Provider<TaskExecutor> executorProvider;
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<Clock> clockProvider;
    public javax.inject.Provider<MonitorState> sessionProvider;
    public javax.inject.Provider<ScanCache> scanCacheProvider;
    public javax.inject.Provider<ServiceConfig> repositoryProvider;
    public javax.inject.Provider<BoundService> serviceProvider;
    public javax.inject.Provider<ServiceScheduler> schedulerProvider;

    /**
     * Assignment order matters. Each factory receives a provider field's value at construction, so
     * that field must already be set. storeProvider needs configProvider, and repositoryProvider
     * needs the eight providers assigned above it.
     */
    public ComponentImpl(ComponentDeps.ComponentDepsBuilder componentDepsBuilder, AppModule appModule, AppComponentHolder componentHolder, ComponentBuilder componentBuilder) {
        this.component = componentHolder;
        this.settingsProvider = dagger.internal.DoubleCheck.provider(new SettingsFactory(componentDepsBuilder));
        this.configProvider = dagger.internal.DoubleCheck.provider(new UserFactory(appModule));
        this.storeProvider = dagger.internal.DoubleCheck.provider(new StoreFactory(appModule, this.configProvider));
        // These adapters are not wrapped in DoubleCheck.provider, so each get() calls the component again.
        this.flagProvider = new FlagProvider(componentHolder);
        this.nameProvider = new NameProvider(componentHolder);
        this.countProvider = new CountProvider(componentHolder);
        this.executorProvider = new ExecutorProvider(componentHolder);
        this.contextProvider = new ContextProvider(componentHolder);
        this.clockProvider = new ClockProvider(componentHolder);
        this.sessionProvider = dagger.internal.DoubleCheck.provider(new MonitorStateProvider(appModule));
        this.scanCacheProvider = new ScanCacheProvider(componentHolder);
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(new ConfigFactory(appModule, this.flagProvider, this.nameProvider, this.countProvider, this.executorProvider, this.contextProvider, this.clockProvider, this.sessionProvider, this.scanCacheProvider));
        // serviceProvider and schedulerProvider are given the same repositoryProvider instance.
        this.serviceProvider = dagger.internal.DoubleCheck.provider(new ServiceBinder(appModule, this.repositoryProvider));
        this.schedulerProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(appModule, this.repositoryProvider));
    }

    /**
     * getStateHolder() is called twice here. One result goes to the ServiceHolder and the other to
     * the DeviceRepository.
     */
    public final ServiceHolder createServiceHolder() {
        TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor2 = taskExecutor;
        TaskExecutor taskExecutor3 = ((AppComponent) this.component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(taskExecutor3, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor4 = taskExecutor3;
        SchedulerHolder schedulerHolder = ((AppComponent) this.component).getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder2 = schedulerHolder;
        DataCache dataCache = ((AppComponent) this.component).getDataCache();
        dagger.internal.Preconditions.checkNotNull(dataCache, "Cannot return null from a non-@Nullable component method");
        DataCache dataCache2 = dataCache;
        // Builds a full DeviceSource graph, including its own StateMachineData and
        // ItemListProvider.
        DeviceSource deviceSource = createDeviceSource();
        DeviceRepository deviceRepository = new DeviceRepository(taskExecutor4, schedulerHolder2, dataCache2, deviceSource);
        return new ServiceHolder(taskExecutor2, deviceRepository);
    }

    /**
     * The DeviceSource, DeviceClient and BeaconTask each get separate getStateHolder() and
     * getRequestHandler() lookups. Whether these are the same instances depends on the component.
     */
    public final DeviceSource createDeviceSource() {
        TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor2 = taskExecutor;
        SchedulerHolder schedulerHolder = ((AppComponent) this.component).getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder2 = schedulerHolder;
        SettingsStore settingsStore = ((AppComponent) this.component).createProfileManager();
        dagger.internal.Preconditions.checkNotNull(settingsStore, "Cannot return null from a non-@Nullable component method");
        SettingsStore settingsStore2 = settingsStore;
        TaskExecutor taskExecutor3 = ((AppComponent) this.component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(taskExecutor3, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor4 = taskExecutor3;
        SchedulerHolder schedulerHolder3 = ((AppComponent) this.component).getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder3, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder4 = schedulerHolder3;
        // Builds a new StateMachineData, which itself creates a new ItemListProvider.
        StateMachineData stateMachineData = createRequestFactory();
        DeviceClient deviceClient = new DeviceClient(taskExecutor4, schedulerHolder4, stateMachineData);
        TaskExecutor taskExecutor5 = ((AppComponent) this.component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(taskExecutor5, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor6 = taskExecutor5;
        SchedulerHolder schedulerHolder5 = ((AppComponent) this.component).getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder5, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder6 = schedulerHolder5;
        BeaconSource beaconSource = createBeaconFactory();
        BeaconMapper beaconMapper = new BeaconMapper(beaconSource);
        BeaconTask beaconTask = new BeaconTask(taskExecutor6, schedulerHolder6, beaconMapper);
        return new DeviceSource(taskExecutor2, schedulerHolder2, settingsStore2, deviceClient, beaconTask);
    }

    public final BeaconSource createBeaconFactory() {
        DataSource dataSource = ((AppComponent) this.component).getStatusStore();
        dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
        DataSource status = dataSource;
        BeaconClient beaconClient = ((AppComponent) this.component).getDeviceInfo();
        dagger.internal.Preconditions.checkNotNull(beaconClient, "Cannot return null from a non-@Nullable component method");
        BeaconClient client = beaconClient;
        return new BeaconSource(status, client);
    }

    /**
     * Returns a new ItemListProvider over the component's user cache, whatever the method name
     * says.
     */
    public final ItemListProvider createStateMachine() {
        TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor2 = taskExecutor;
        SchedulerHolder schedulerHolder = ((AppComponent) this.component).getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder2 = schedulerHolder;
        UserCache userCache = ((AppComponent) this.component).createUserCache();
        dagger.internal.Preconditions.checkNotNull(userCache, "Cannot return null from a non-@Nullable component method");
        UserCache userCache2 = userCache;
        return new ItemListProvider(taskExecutor2, schedulerHolder2, userCache2);
    }

    /**
     * Returns a new StateMachineData. Its StoreData comes from storeProvider, and its listener
     * comes from getMediaStore().
     */
    public final StateMachineData createRequestFactory() {
        TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
        dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor2 = taskExecutor;
        SchedulerHolder schedulerHolder = ((AppComponent) this.component).getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder2 = schedulerHolder;
        Listener listener = ((AppComponent) this.component).getMediaStore();
        dagger.internal.Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        ItemListProvider itemListProvider = createStateMachine();
        StoreData storeData = this.storeProvider.get();
        return new StateMachineData(taskExecutor2, schedulerHolder2, listener, itemListProvider, storeData);
    }

    /**
     * Adapter for the Clock slot: it returns createRequestHeaders() from the component, looked up
     * again on every get().
     */
    public static class ClockProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public ClockProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            Clock clock = ((AppComponent) this.component).createRequestHeaders();
            dagger.internal.Preconditions.checkNotNull(clock, "Cannot return null from a non-@Nullable component method");
            return clock;
        }
    }

    public static class ExecutorProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public ExecutorProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
            dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
            return taskExecutor;
        }
    }

    public static class ContextProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public ContextProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            Context context = ((AppComponent) this.component).getContext();
            dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Unlike the object-valued adapters, this result is not passed to Preconditions.checkNotNull.
     */
    public static class CountProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public CountProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            return ((AppComponent) this.component).getRetryCount();
        }
    }

    /**
     * Like CountProvider, this returns isDebugEnabled() without passing it to Preconditions.checkNotNull.
     */
    public static class FlagProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public FlagProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            return ((AppComponent) this.component).isDebugEnabled();
        }
    }

    public static class NameProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public NameProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            String authority = ((AppComponent) this.component).getAuthority();
            dagger.internal.Preconditions.checkNotNull((Object) authority, "Cannot return null from a non-@Nullable component method");
            return authority;
        }
    }

    /**
     * The component's account repository is what fills the ScanCache slot.
     */
    public static class ScanCacheProvider implements javax.inject.Provider {
        public final AppComponentHolder component;

        public ScanCacheProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            ScanCache accountRepository = ((AppComponent) this.component).getAccountRepository();
            dagger.internal.Preconditions.checkNotNull(accountRepository, "Cannot return null from a non-@Nullable component method");
            return accountRepository;
        }
    }
}
