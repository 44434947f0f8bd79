/*
 * Builds the objects this component supplies from an app component holder. The constructor creates
 * one provider per dependency, some wrapped by g.b.a.a and some used directly, and assigns each
 * provider before any provider that takes it. The create methods build a fresh chain on each call:
 * createServiceHolder makes a DeviceSource, which takes a StateMachineData from
 * createRequestFactory (itself taking an ItemListProvider from createStateMachine) and a
 * BeaconTask over createBeaconFactory's BeaconSource. Most values taken from the holder are cast
 * to AppComponent and passed to f.h.b.a.d.e0.a with a message about null returns before use.
 */
package app.usher;

import android.content.Context;

public final class ComponentImpl implements ComponentDeps.ComponentDepsListener {
    public final AppComponentHolder component;
    /**
     * Each provider field is set once in the constructor. settingsProvider, configProvider,
     * storeProvider, sessionProvider, repositoryProvider, serviceProvider and schedulerProvider
     * hold g.b.a.a results; the others hold the nested provider classes.
     */
    public j.a.a<SettingsModule.Settings> settingsProvider;
    public j.a.a<UserConfig> configProvider;
    public j.a.a<StoreData> storeProvider;
    public j.a.a<Boolean> flagProvider;
    public j.a.a<String> nameProvider;
    public j.a.a<Integer> countProvider;
    public j.a.a<TaskExecutor> executorProvider;
    public j.a.a<Context> contextProvider;
    public j.a.a<Clock> clockProvider;
    public j.a.a<MonitorState> sessionProvider;
    public j.a.a<ScanCache> scanCacheProvider;
    public j.a.a<ServiceConfig> repositoryProvider;
    public j.a.a<BoundService> serviceProvider;
    public j.a.a<ServiceScheduler> schedulerProvider;

    public ComponentImpl(ComponentDeps.ComponentDepsBuilder componentDepsBuilder, AppModule appModule, AppComponentHolder componentHolder, ComponentBuilder componentBuilder) {
        this.component = componentHolder;
        this.settingsProvider = g.b.a.a(new SettingsFactory(componentDepsBuilder));
        this.configProvider = g.b.a.a(new UserFactory(appModule));
        // storeProvider takes configProvider, so configProvider must be assigned first; a later
        // assignment would pass null.
        this.storeProvider = g.b.a.a(new StoreFactory(appModule, this.configProvider));
        // These providers read the holder on each get() and are passed to ConfigFactory unwrapped,
        // unlike the g.b.a.a results.
        this.flagProvider = new FlagProvider(componentHolder);
        this.nameProvider = new NameProvider(componentHolder);
        this.countProvider = new CountProvider(componentHolder);
        this.executorProvider = new ExecutorProvider(componentHolder);
        this.contextProvider = new ContextProvider(componentHolder);
        this.clockProvider = new ClockProvider(componentHolder);
        // sessionProvider needs only appModule, but it must come before repositoryProvider, which
        // takes it.
        this.sessionProvider = g.b.a.a(new MonitorStateProvider(appModule));
        this.scanCacheProvider = new ScanCacheProvider(componentHolder);
        // Takes the eight providers assigned above plus appModule, so moving any of them below
        // this line would pass null.
        this.repositoryProvider = g.b.a.a(new ConfigFactory(appModule, this.flagProvider, this.nameProvider, this.countProvider, this.executorProvider, this.contextProvider, this.clockProvider, this.sessionProvider, this.scanCacheProvider));
        // Both service providers take repositoryProvider and so must follow it.
        this.serviceProvider = g.b.a.a(new ServiceBinder(appModule, this.repositoryProvider));
        this.schedulerProvider = g.b.a.a(new ServiceProvider(appModule, this.repositoryProvider));
    }

    /**
     * Builds a ServiceHolder on each call. It calls getStateHolder twice, once for the holder and
     * once for DeviceRepository, and builds a new DeviceSource through createDeviceSource.
     */
    public final ServiceHolder createServiceHolder() {
        TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
        f.h.b.a.d.e0.a(taskExecutor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor2 = taskExecutor;
        TaskExecutor taskExecutor3 = ((AppComponent) this.component).getStateHolder();
        f.h.b.a.d.e0.a(taskExecutor3, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor4 = taskExecutor3;
        SchedulerHolder schedulerHolder = ((AppComponent) this.component).getRequestHandler();
        f.h.b.a.d.e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder2 = schedulerHolder;
        DataCache dataCache = ((AppComponent) this.component).getDataCache();
        f.h.b.a.d.e0.a(dataCache, "Cannot return null from a non-@Nullable component method");
        DataCache dataCache2 = dataCache;
        DeviceSource deviceSource = createDeviceSource();
        // DeviceRepository gets the second executor fetch, the scheduler, the data cache and the
        // new DeviceSource; the first executor fetch goes to ServiceHolder.
        DeviceRepository deviceRepository = new DeviceRepository(taskExecutor4, schedulerHolder2, dataCache2, deviceSource);
        return new ServiceHolder(taskExecutor2, deviceRepository);
    }

    /**
     * Builds a DeviceSource from the profile manager's SettingsStore plus two parts built here: a
     * DeviceClient over createRequestFactory's StateMachineData, and a BeaconTask. Each part
     * fetches its own executor and scheduler from the component.
     */
    public final DeviceSource createDeviceSource() {
        TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
        f.h.b.a.d.e0.a(taskExecutor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor2 = taskExecutor;
        SchedulerHolder schedulerHolder = ((AppComponent) this.component).getRequestHandler();
        f.h.b.a.d.e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder2 = schedulerHolder;
        SettingsStore settingsStore = ((AppComponent) this.component).createProfileManager();
        f.h.b.a.d.e0.a(settingsStore, "Cannot return null from a non-@Nullable component method");
        SettingsStore settingsStore2 = settingsStore;
        TaskExecutor taskExecutor3 = ((AppComponent) this.component).getStateHolder();
        f.h.b.a.d.e0.a(taskExecutor3, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor4 = taskExecutor3;
        SchedulerHolder schedulerHolder3 = ((AppComponent) this.component).getRequestHandler();
        f.h.b.a.d.e0.a(schedulerHolder3, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder4 = schedulerHolder3;
        // createRequestFactory also calls createStateMachine, so each DeviceSource build creates a
        // new ItemListProvider and looks up the user cache again.
        StateMachineData stateMachineData = createRequestFactory();
        DeviceClient deviceClient = new DeviceClient(taskExecutor4, schedulerHolder4, stateMachineData);
        TaskExecutor taskExecutor5 = ((AppComponent) this.component).getStateHolder();
        f.h.b.a.d.e0.a(taskExecutor5, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor6 = taskExecutor5;
        SchedulerHolder schedulerHolder5 = ((AppComponent) this.component).getRequestHandler();
        f.h.b.a.d.e0.a(schedulerHolder5, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder6 = schedulerHolder5;
        // The BeaconSource is wrapped twice: a BeaconMapper goes over it, then a BeaconTask goes
        // over the mapper with this branch's executor and scheduler.
        BeaconSource beaconSource = createBeaconFactory();
        BeaconMapper beaconMapper = new BeaconMapper(beaconSource);
        BeaconTask beaconTask = new BeaconTask(taskExecutor6, schedulerHolder6, beaconMapper);
        return new DeviceSource(taskExecutor2, schedulerHolder2, settingsStore2, deviceClient, beaconTask);
    }

    /**
     * Pairs the component's status store and device info in a new BeaconSource; both are fetched
     * again on every call.
     */
    public final BeaconSource createBeaconFactory() {
        DataSource dataSource = ((AppComponent) this.component).getStatusStore();
        f.h.b.a.d.e0.a(dataSource, "Cannot return null from a non-@Nullable component method");
        DataSource status = dataSource;
        BeaconClient beaconClient = ((AppComponent) this.component).getDeviceInfo();
        f.h.b.a.d.e0.a(beaconClient, "Cannot return null from a non-@Nullable component method");
        BeaconClient client = beaconClient;
        return new BeaconSource(status, client);
    }

    /**
     * Makes a new ItemListProvider over the component's executor, scheduler and user cache.
     * createRequestFactory calls it, so each request factory gets its own.
     */
    public final ItemListProvider createStateMachine() {
        TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
        f.h.b.a.d.e0.a(taskExecutor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor2 = taskExecutor;
        SchedulerHolder schedulerHolder = ((AppComponent) this.component).getRequestHandler();
        f.h.b.a.d.e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder2 = schedulerHolder;
        UserCache userCache = ((AppComponent) this.component).createUserCache();
        f.h.b.a.d.e0.a(userCache, "Cannot return null from a non-@Nullable component method");
        UserCache userCache2 = userCache;
        return new ItemListProvider(taskExecutor2, schedulerHolder2, userCache2);
    }

    /**
     * Combines the media store listener, a new ItemListProvider and the StoreData returned by
     * storeProvider.get() at call time into a new StateMachineData.
     */
    public final StateMachineData createRequestFactory() {
        TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
        f.h.b.a.d.e0.a(taskExecutor, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor2 = taskExecutor;
        SchedulerHolder schedulerHolder = ((AppComponent) this.component).getRequestHandler();
        f.h.b.a.d.e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder2 = schedulerHolder;
        Listener listener = ((AppComponent) this.component).getMediaStore();
        f.h.b.a.d.e0.a(listener, "Cannot return null from a non-@Nullable component method");
        ItemListProvider itemListProvider = createStateMachine();
        StoreData storeData = this.storeProvider.get();
        return new StateMachineData(taskExecutor2, schedulerHolder2, listener, itemListProvider, storeData);
    }

    /**
     * Each nested provider keeps the holder and, on every get(), asks it for one value after
     * casting it to AppComponent. This one returns createRequestHeaders' Clock.
     */
    public static class ClockProvider implements j.a.a {
        public final AppComponentHolder component;

        public ClockProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            Clock clock = ((AppComponent) this.component).createRequestHeaders();
            f.h.b.a.d.e0.a(clock, "Cannot return null from a non-@Nullable component method");
            return clock;
        }
    }

    /**
     * Returns getStateHolder's TaskExecutor, the same source the create methods use for their
     * executors.
     */
    public static class ExecutorProvider implements j.a.a {
        public final AppComponentHolder component;

        public ExecutorProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            TaskExecutor taskExecutor = ((AppComponent) this.component).getStateHolder();
            f.h.b.a.d.e0.a(taskExecutor, "Cannot return null from a non-@Nullable component method");
            return taskExecutor;
        }
    }

    /**
     * Returns the holder's Context on each get().
     */
    public static class ContextProvider implements j.a.a {
        public final AppComponentHolder component;

        public ContextProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            Context context = ((AppComponent) this.component).getContext();
            f.h.b.a.d.e0.a(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Returns getRetryCount's value without the f.h.b.a.d.e0.a call the other providers make.
     */
    public static class CountProvider implements j.a.a {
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
     * Returns isDebugEnabled's value, also without the f.h.b.a.d.e0.a call.
     */
    public static class FlagProvider implements j.a.a {
        public final AppComponentHolder component;

        public FlagProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            return ((AppComponent) this.component).isDebugEnabled();
        }
    }

    /**
     * Returns getAuthority's String, cast to Object for the f.h.b.a.d.e0.a call.
     */
    public static class NameProvider implements j.a.a {
        public final AppComponentHolder component;

        public NameProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            String authority = ((AppComponent) this.component).getAuthority();
            f.h.b.a.d.e0.a((Object) authority, "Cannot return null from a non-@Nullable component method");
            return authority;
        }
    }

    /**
     * Returns getAccountRepository's result as the ScanCache that ConfigFactory receives.
     */
    public static class ScanCacheProvider implements j.a.a {
        public final AppComponentHolder component;

        public ScanCacheProvider(AppComponentHolder componentHolder) {
            this.component = componentHolder;
        }

        @Override
        public Object get() {
            ScanCache accountRepository = ((AppComponent) this.component).getAccountRepository();
            f.h.b.a.d.e0.a(accountRepository, "Cannot return null from a non-@Nullable component method");
            return accountRepository;
        }
    }
}
