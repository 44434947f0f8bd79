/*
 * Starts the SDK through init. init first passes storage directories to the native layer, then
 * returns early with a success callback if it has already run. Otherwise it checks the server
 * settings and builds an AppComponent from freshly created provider objects and the configuration.
 * It publishes that component in Holder.INSTANCE and wires the location, region, BLE advertising
 * and beacon monitoring objects plus a PushTokenSync from the component's providers. It ends by
 * attaching one of two asynchronous tasks, each given this Usher and the caller's InitCallback.
 * markInitialized is the shared step that sets the flag and reports success. Static holders expose
 * the single Usher and the component under several names.
 */
package com.ralrerix.usher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;

import androidx.annotation.Keep;

import dagger.internal.Preconditions;
import app.usher.PreConfig;
import app.usher.DurationDefaults;
import app.usher.SslHelper;
import app.usher.RegionTracker;
import app.usher.LocalNameLoader;
import app.usher.BeaconStateMachine;
import app.usher.di.AppComponent;
import app.usher.SuggestionSource;
import app.usher.ProcessFilter;
import app.usher.Listener;
import app.usher.RemoveCertificateTask;
import app.usher.Callback;
import app.usher.KeyValidationLoader;
import app.usher.ErrorCodeException;
import app.usher.LocationTrackerFactory;
import app.usher.ConnectionStatusUseCase;
import app.usher.StatusInteractor;
import app.usher.BleNameChanger;
import app.usher.NameLoader;
import app.usher.HandlerThreadProvider;
import app.usher.BadgeSessionConfig;
import app.usher.TaskExecutor;
import app.usher.PushCallback;
import app.usher.LocationTracker;
import app.usher.ServiceModule;
import app.usher.ChuckConfig;
import app.usher.AppMarker;
import app.usher.UsherConfig;
import app.usher.ItemsViewModel;
import app.usher.ClientConfigurer;
import app.usher.DeviceListUseCase;
import app.usher.DeviceListUseCase3;
import app.usher.AbstractDeviceStatus;
import app.usher.DeviceRepository;
import app.usher.SettingsBuilder;
import app.usher.BeaconMonitorController;
import app.usher.ModelBase;
import app.usher.MessageConfigFactory;
import app.usher.UsherConfigAccessor;
import app.usher.BaseNotification;
import app.usher.KeyListLoader;
import app.usher.DeviceIdProvider;
import app.usher.ItemListProvider;
import app.usher.GsonProvider;
import app.usher.OkHttpClientConfigurer;
import app.usher.ServerUrlSubscriber;
import app.usher.ProfileRepository;
import app.usher.PushTokenSync;
import app.usher.ConfigurationTask;
import app.usher.AppInfoProvider;
import app.usher.AccessEventsTask;
import app.usher.AccessEventListener;
import app.usher.PrefsProvider;
import app.usher.IdEncoder;
import app.usher.BleAdvertiser;
import app.usher.TrustManagerFactoryHelper;
import app.usher.SchedulerHolder;
import app.usher.CertificateStreamProvider;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The entrance to Usher SDK.
 */
public class Usher {

    /**
     * Created near the end of init from the status use case and the name loader; it is null until
     * init reaches that point.
     */
    public PushTokenSync server;
    /**
     * Set to true by markInitialized and in the repeat-call branch of init; init reads it to skip
     * a second setup.
     */
    public boolean initialized;
    /**
     * Assigned once per first init and mirrored into Holder.INSTANCE.appComponent right
     * afterwards.
     */
    public AppComponent component;

    /**
     * The body is empty, so the argument has no effect; SingletonHolder passes null.
     */
    public Usher(ServerUrlSubscriber subscriber) {
    }

    /**
     * Static so that other classes can finish initialization for a given Usher. The flag is set
     * before the callback, so code running inside onSuccess already sees initialized true. A null
     * callback only sets the flag.
     */
    public static void markInitialized(Usher usher, Configuration.InitCallback initCallback) {
        usher.initialized = true;
        if (initCallback != null)
            initCallback.onSuccess();
    }

    /**
     * Initialize Usher Code. Initialize it before it can work.
     *
     * @param configuration configuration of the Usher Code work.
     */
    public final void init(Configuration configuration) {
        // The Configuration must be an UsherConfig, otherwise this cast throws ClassCastException
        // before any other work.
        UsherConfig usherConfig = (UsherConfig) configuration;
        Context application = usherConfig.application;
        // Pass the cache and documents directories to the native SDK.
        CppManager cppManager = CppManager.getDefaultCenter();
        // This runs even on a repeated init call, so the native config is sent again every time
        // init is called.
        JSONObject initConfig = new JSONObject();
        try {
            initConfig.put("cache_dir", application.getCacheDir());
            initConfig.put("documents_dir", application.getFilesDir());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cppManager.setSDKConfig(initConfig);

        Configuration.InitCallback coreConfigInitCallback = usherConfig.callback;
        // Usher Code has been initialized.
        if (initialized) {
            Timber.e("Usher code has been initialized. Newer configuration has been ignored.");
            initialized = true;
            if (coreConfigInitCallback != null) {
                coreConfigInitCallback.onSuccess();
            }
            return;
        }

        // serverModelConfig must be a PreConfig. A null URL combined with forbidConfigNewServer is
        // rejected. A null URL with forbidConfigNewServer false passes this check and later takes
        // the LocalNameLoader branch, because the certificate branch needs a non-null URL.
        PreConfig preConfig = (PreConfig) usherConfig.serverModelConfig;
        if (preConfig.preConfiguredServerUrl == null
                && preConfig.forbidConfigNewServer) {
            throw new IllegalArgumentException("A valid server must be provided if you set to forbid config new server.");
        }

        // The header names and URL path fragments are handed together to ChuckConfig. A new
        // endpoint that needs the same treatment has to be appended to trustedUrls here.
        List<String> trustedHeaders = new ArrayList<>();
        trustedHeaders.add("Authorization");
        List<String> trustedUrls = new ArrayList<>();
        trustedUrls.add("usher/internal/login");
        trustedUrls.add("code/network");
        trustedUrls.add("badge/recovery");
        trustedUrls.add("computer/pairing/mobile");
        trustedUrls.add("computer/pairing/password");
        trustedUrls.add("computer/password");
        trustedUrls.add("provision/code");
        trustedUrls.add("verify_qr");
        trustedUrls.add("verify_code");
        trustedUrls.add("location/report");
        trustedUrls.add("device/notification_token");
        trustedUrls.add("signcsr");
        trustedUrls.add("oauth2/token");
        ChuckConfig chuckConfig = new ChuckConfig(trustedUrls, trustedHeaders);
        UsherConfigAccessor usherConfigAccessor = new UsherConfigAccessor();
        AppInfoProvider appInfoProvider = new AppInfoProvider();
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider();
        ServiceModule serviceModule = new ServiceModule();
        GsonProvider gsonProvider = new GsonProvider();
        DurationDefaults durationDefaults = new DurationDefaults();
        ClientConfigurer clientConfigurer = new ClientConfigurer();
        LocationTrackerFactory locationTrackerFactory = new LocationTrackerFactory();
        PrefsProvider prefsProvider = new PrefsProvider();
        TrustManagerFactoryHelper trustManagerFactoryHelper = new TrustManagerFactoryHelper();
        SslHelper sslHelper = new SslHelper();
        OkHttpClientConfigurer okHttpClientConfigurer = new OkHttpClientConfigurer();
        HandlerThreadProvider handlerThreadProvider = new HandlerThreadProvider();
        MessageConfigFactory messageConfigFactory = new MessageConfigFactory();
        // Dagger's checkBuilderRequirement throws if either value is null, so a missing
        // configuration or ChuckConfig fails before the component is built.
        Preconditions.checkBuilderRequirement(configuration, Configuration.class);
        Preconditions.checkBuilderRequirement(chuckConfig, BaseNotification.class);
        component = new AppComponent(usherConfigAccessor, appInfoProvider, deviceIdProvider, serviceModule, gsonProvider,
                durationDefaults, clientConfigurer, locationTrackerFactory, prefsProvider, trustManagerFactoryHelper,
                sslHelper, okHttpClientConfigurer, handlerThreadProvider, messageConfigFactory, configuration, chuckConfig);
        AppComponent appComponent = (AppComponent) component;
        // Publishes the component for code that reads Holder.INSTANCE; before the first init this
        // field is null.
        Holder.INSTANCE.appComponent = appComponent;

        // Each group below pulls its own references from the component's providers instead of
        // sharing locals. Whether two get calls return the same object depends on each provider.
        Context context = appComponent.context.get();
        String appId = appComponent.appIdProvider.get();
        TaskExecutor taskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder schedulerHolder = appComponent.schedulerHolderProvider.get();
        ProfileRepository profileRepository = appComponent.profileRepositoryProvider.get();
        DeviceRepository deviceRepository = appComponent.deviceRepositoryProvider.get();
        AppMarker appMarker = appComponent.appMarkerProvider.get();
        PushCallback pushCallback = appComponent.pushCallbackProvider.get();
        Callback callback = appComponent.callbackProvider.get();
        ItemsViewModel itemsViewModel = appComponent.itemsViewModel();
        KeyValidationLoader keyValidationLoader = new KeyValidationLoader(taskExecutor, schedulerHolder, profileRepository,
                deviceRepository, appMarker, pushCallback, callback, itemsViewModel);
        // The LocationTracker result is not stored here.
        new LocationTracker(context, appId, keyValidationLoader);

        Context regionContext = appComponent.context.get();
        String regionAppId = appComponent.appIdProvider.get();
        TaskExecutor regionTaskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder regionSchedulerHolder = appComponent.schedulerHolderProvider.get();
        DeviceRepository regionDeviceRepository = appComponent.deviceRepositoryProvider.get();
        PushCallback regionPushCallback = appComponent.pushCallbackProvider.get();
        AppMarker regionAppMarker = appComponent.appMarkerProvider.get();
        Callback regionCallback = appComponent.callbackProvider.get();
        StatusInteractor statusInteractor = new StatusInteractor(regionTaskExecutor, regionSchedulerHolder,
                regionDeviceRepository, regionPushCallback, regionAppMarker, regionCallback);
        new RegionTracker(regionContext, regionAppId, statusInteractor);

        Object advertiserLock = BleAdvertiser.serviceUuid;
        Context advertiserContext = appComponent.context.get();
        TaskExecutor advertiserTaskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder advertiserSchedulerHolder = appComponent.schedulerHolderProvider.get();
        AppMarker advertiserAppMarker = appComponent.appMarkerProvider.get();
        DeviceRepository advertiserDeviceRepository = appComponent.deviceRepositoryProvider.get();
        SuggestionSource suggestionSource = new SuggestionSource(advertiserTaskExecutor, advertiserSchedulerHolder,
                advertiserAppMarker, advertiserDeviceRepository);
        IdEncoder idEncoder = appComponent.idEncoderProvider.get();
        // The handler thread comes from the component's app config rather than from a provider
        // field.
        HandlerThread thread = appComponent.appConfig.provideHandlerThread();
        // Throws NullPointerException with this message if the config returns no thread.
        Preconditions.checkNotNull(thread, "Cannot return null from a non-@Nullable @Provides method");
        BleNameChanger bleNameChanger = new BleNameChanger(thread);
        new BleAdvertiser(advertiserContext, suggestionSource, idEncoder, bleNameChanger);

        Context monitorContext = appComponent.context.get();
        String monitorAppId = appComponent.appIdProvider.get();
        TaskExecutor monitorTaskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder monitorSchedulerHolder = appComponent.schedulerHolderProvider.get();
        ProfileRepository monitorProfileRepository = appComponent.profileRepositoryProvider.get();
        DeviceRepository monitorDeviceRepository = appComponent.deviceRepositoryProvider.get();
        AppMarker monitorAppMarker = appComponent.appMarkerProvider.get();
        PushCallback monitorPushCallback = appComponent.pushCallbackProvider.get();
        Callback monitorCallback = appComponent.callbackProvider.get();
        TaskExecutor eventsTaskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder eventsSchedulerHolder = appComponent.schedulerHolderProvider.get();
        Listener listener = appComponent.listenerProvider.get();
        TaskExecutor itemsTaskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder itemsSchedulerHolder = appComponent.schedulerHolderProvider.get();
        // Construction follows the dependency chain. deviceListUseCase goes into ItemListProvider,
        // that goes into AccessEventsTask, and that goes into BeaconStateMachine, which in turn
        // goes into BeaconMonitorController.
        DeviceListUseCase3 deviceListUseCase = appComponent.deviceListUseCase();
        ItemListProvider itemListProvider = new ItemListProvider(itemsTaskExecutor, itemsSchedulerHolder, deviceListUseCase);
        AccessEventsTask accessEventsTask = new AccessEventsTask(eventsTaskExecutor, eventsSchedulerHolder, listener, itemListProvider);
        AccessEventListener accessEventListener = appComponent.accessEventListenerProvider.get();
        KeyListLoader keyListLoader = appComponent.keyListLoader();
        BeaconStateMachine beaconStateMachine = new BeaconStateMachine(monitorTaskExecutor, monitorSchedulerHolder,
                monitorProfileRepository, monitorDeviceRepository, monitorAppMarker, monitorPushCallback, monitorCallback,
                accessEventsTask, accessEventListener, keyListLoader);
        new BeaconMonitorController(monitorContext, monitorAppId, beaconStateMachine);

        TaskExecutor statusTaskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder statusSchedulerHolder = appComponent.schedulerHolderProvider.get();
        AppMarker statusAppMarker = appComponent.appMarkerProvider.get();
        ConnectionStatusUseCase statusUseCase = new ConnectionStatusUseCase(statusTaskExecutor, statusSchedulerHolder, statusAppMarker);

        TaskExecutor nameTaskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder nameSchedulerHolder = appComponent.schedulerHolderProvider.get();
        AppMarker nameAppMarker = appComponent.appMarkerProvider.get();
        NameLoader nameLoader = new NameLoader(nameTaskExecutor, nameSchedulerHolder, nameAppMarker);

        Context serverContext = appComponent.context.get();
        String serverAppId = appComponent.appIdProvider.get();
        // server is set only here. If any construction above throws, server stays null and
        // initialized stays false.
        this.server = new PushTokenSync(statusUseCase, nameLoader, serverContext, serverAppId);

        BadgeSessionConfig mBadgeSessionConfig = appComponent.badgeSessionConfigProvider.get();

        String preConfiguredServerUrl = ((PreConfig) usherConfig.serverModelConfig).preConfiguredServerUrl;

        // The certificate branch runs only when a URL is preconfigured and the keystore reports no
        // certificate. For example, a URL that is set while a certificate is already present goes
        // to the else branch. Either way the callback is reported asynchronously by the attached
        // subscriber.
        if (preConfiguredServerUrl != null && !((CertificateStreamProvider) component.keyStore.get()).hasCertificate()) {
            RemoveCertificateTask deleteCertificateTask = ((AppComponent) component)
                    .certificateManager();

            // The task's certificateName must be set before attach, which starts the task with
            // ConfigurationTask as its subscriber.
            deleteCertificateTask.certificateName = preConfiguredServerUrl;
            deleteCertificateTask.attach(new ConfigurationTask(this, coreConfigInitCallback));

        } else {
            // This branch covers both a missing URL and an existing certificate, and loads the
            // name with the component's user agent before notifying ServerUrlSubscriber.
            AppComponent loaderComponent = (AppComponent) component;
            TaskExecutor loaderTaskExecutor = loaderComponent.taskExecutorProvider.get();
            SchedulerHolder loaderSchedulerHolder = loaderComponent.schedulerHolderProvider.get();
            String userAgent = loaderComponent.userAgentProvider.get();
            AppMarker loaderAppMarker = loaderComponent.appMarkerProvider.get();
            LocalNameLoader loader = new LocalNameLoader(loaderTaskExecutor, loaderSchedulerHolder, userAgent, loaderAppMarker);
            loader.attach(new ServerUrlSubscriber(this, coreConfigInitCallback));
        }
    }

    /**
     * Configuration of the Usher SDK.
     */
    public abstract static class Configuration {

        /**
         * A concrete build() must yield an UsherConfig whose serverModelConfig is a PreConfig,
         * because init casts to both.
         */
        public abstract static class Builder {

            /**
             * @param coreConfig callback notified when initialization finishes.
             * @return {@link Builder}
             */
            public abstract Builder setCoreConfig(InitCallback coreConfig);

            /**
             * @param processFilterBuilder A {@link ProcessFilter.Builder} describing the rules for which processes are allowed.
             * @return {@link Builder}
             */
            public abstract Builder setProcessFilter(ProcessFilter.Builder processFilterBuilder);

            /**
             * Takes a SettingsBuilder.Listener, which is applied to the storage settings.
             */
            public abstract Builder setStorageConfig(SettingsBuilder.Listener builder);

            /**
             * @param mainActivity Main Activity of hosting application.
             * @return {@link Builder}
             */
            public abstract Builder setMainActivity(Class<? extends Activity> mainActivity);

            /**
             * @param application the hosting application.
             * @return {@link Builder}
             */
            public abstract Builder application(Application application);

            /**
             * @param serverUrl Specify a valid server Host Name.
             *                  If it is not set while configuring a new server is forbidden, {@link IllegalArgumentException} is thrown on initialization.
             * @return {@link Builder}
             */
            public abstract Builder setServerUrl(String serverUrl);

            /**
             * Set debug mode.
             *
             * @param debugMode whether debug mode is on.
             * @return {@link Builder}
             */
            public abstract Builder setDebugMode(boolean debugMode);

            /**
             * The result is what init receives; a repeat init ignores its contents apart from the
             * native directories.
             */
            public abstract Usher.Configuration build();

            @Keep
            public abstract Builder appInternalConfig(
                    AppInternalConfig config);

            @Keep
            public abstract Builder groupKeyInternalConfig(
                    ModelBase.ListHolder config);

            @Keep
            public abstract Builder notificationChannelConfig(
                    AbstractDeviceStatus config);

            @Keep
            public abstract Builder requireUserConfirmation(boolean requireUserConfirmation);

            @Keep
            public abstract Builder serverInternalConfig(
                    SettingsBuilder.Callback config);
        }

        /**
         * init can call onSuccess directly on a repeat call, and markInitialized calls it on the
         * first successful run; onError carries an ErrorCodeException.
         */
        public interface InitCallback {
            void onSuccess();

            void onError(ErrorCodeException e);
        }
    }

    /**
     * The component once more, under the name the push services and the widgets read it by; set
     * with {@link #component}.
     */
    public static class Holder {
        /**
         * A single process-wide holder, so every reader shares the one appComponent field that
         * init writes.
         */
        public static final Holder INSTANCE = new Holder();

        public AppComponent appComponent;
    }

    public static class SingletonHolder {
        /**
         * The Usher is created on first access to this class through JVM class initialization,
         * with a null subscriber. The lint suppression covers holding it in a static field.
         */
        @SuppressLint("StaticFieldLeak")
        public static final Usher INSTANCE = new Usher(null);
    }

    /**
     * The one Usher instance, under the name the Glide module reads it by.
     */
    public static class Companion {
        /**
         * The same object as SingletonHolder.INSTANCE, so both names reach one Usher.
         */
        public static final Usher instance = SingletonHolder.INSTANCE;
    }


    /**
     * The component's holder under the names the widget presenters reach it by:
     * {@code Usher.instance.componentHolder} and {@code Usher.holder.instance}.
     */
    public static final HolderRef instance = new HolderRef();
    /**
     * holder and instance are one HolderRef, and both of its fields point at Holder.INSTANCE, so
     * every path reads the same appComponent.
     */
    public static final HolderRef holder = instance;

    public static class HolderRef {
        public final Holder componentHolder = Holder.INSTANCE;
        public final Holder instance = Holder.INSTANCE;
    }
}
