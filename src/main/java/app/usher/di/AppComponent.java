/*
 * Builds and holds the SDK's object graph using Dagger's DoubleCheck and InstanceFactory. The
 * constructor takes the modules and the Usher.Configuration and assigns every Provider field in
 * dependency order. Bindings meant to be shared are wrapped in DoubleCheck, so their first get()
 * result is reused; the rest call their factory again on each get(). Data flows from the
 * configuration and stored app strings, through the account, server host and base URL, into TLS
 * key material, layered OkHttp builders, and the Retrofit-backed API objects that the repositories
 * sit on. The public create and get methods then assemble use cases on demand: their wrappers are
 * new on each call, and they share state only through the scoped providers. Many further methods
 * and Provider fields simply hand on an existing binding, sometimes cast, under the names callers
 * ask for.
 */
package app.usher.di;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;
import com.ralrerix.usher.AppInternalConfig;
import com.ralrerix.usher.Usher;

import app.usher.BadgeListLoader2;
import app.usher.AppInfoProvider;
import app.usher.BaseNotification;
import app.usher.ClientConfigurer;
import app.usher.DurationDefaults;
import app.usher.GsonProvider;
import app.usher.HandlerThreadProvider;
import app.usher.LocationTrackerFactory;
import app.usher.MessageConfigFactory;
import app.usher.OkHttpClientConfigurer;
import app.usher.PrefsProvider;
import app.usher.ServiceModule;
import app.usher.SslHelper;
import app.usher.TrustManagerFactoryHelper;
import app.usher.UsherConfigAccessor;
import app.usher.BackgroundExecutor;
import app.usher.SchedulerHolder;
import app.usher.TokenHolderProvider;
import app.usher.DeviceInfo2;
import app.usher.NetworkHelperFactory;
import app.usher.AccessServiceFactory;
import app.usher.AccountProvider;
import app.usher.AppConfigProvider;
import app.usher.BadgeRepositoryFactory;
import app.usher.BridgeFactory;
import app.usher.CacheTtlFactory;
import app.usher.ConfigurationFactory2;
import app.usher.ContextBoundFactory;
import app.usher.ContextFactory2;
import app.usher.DataSourceFactory;
import app.usher.DatabaseModuleFactory;
import app.usher.DependencyProviderFactory;
import app.usher.EmptyCoordinatorFactory;
import app.usher.FbFactory;
import app.usher.ItemFactory;
import app.usher.LoginProviderFactory;
import app.usher.ModuleProviderFactory2;
import app.usher.NameProviderFactory;
import app.usher.OsProvisionFactory;
import app.usher.PlatformNameProviderFactory;
import app.usher.PresenterFactory2;
import app.usher.PresenterProvider;
import app.usher.QueueProvider;
import app.usher.RepositoryFactory;
import app.usher.RetentionPeriodFactory;
import app.usher.RetrofitProvider;
import app.usher.RetrofitProviderFactory;
import app.usher.ScanSessionFactory;
import app.usher.ScannerFactory;
import app.usher.ServiceFactory;
import app.usher.ServiceFactory3;
import app.usher.ServiceFactory5;
import app.usher.ServiceFactory7;
import app.usher.SessionCoordinatorFactory;
import app.usher.SessionFactory;
import app.usher.SessionFactory2;
import app.usher.SessionFactory3;
import app.usher.SessionServiceFactory;
import app.usher.SessionTimeoutProvider;
import app.usher.SessionTimeoutProvider2;
import app.usher.SessionTokenFactory;
import app.usher.SingletonFactory;
import app.usher.SingletonProvider;
import app.usher.SslKeyManagersFactory;
import app.usher.StringFactory;
import app.usher.StringProviderFactory;
import app.usher.StringProviderFactory2;
import app.usher.ThirtyDayExpiryProvider;
import app.usher.TimedSessionProvider;
import app.usher.TokenFactory;
import app.usher.UbaTagProvider;
import app.usher.UsherConfigProvider3;
import app.usher.UsherProvider;
import app.usher.UsherServiceFactory;
import app.usher.ViewModelFactory2;
import app.usher.WrappingProvider;
import app.usher.AccessRecordValidator;
import app.usher.AccessScanContext;
import app.usher.AccessScanContextFactory;
import app.usher.AccountManagerProvider;
import app.usher.AccountServiceFactory;
import app.usher.ActivityFactory3;
import app.usher.AppConfigProvider2;
import app.usher.AppConfigProviderFactory;
import app.usher.AppLogger;
import app.usher.AppPreferences;
import app.usher.AppStoreProvider;
import app.usher.ApplicationContextProvider;
import app.usher.ApplicationFactory;
import app.usher.ApplicationProviderFactory;
import app.usher.AuthConfigMapper;
import app.usher.BadgeApi;
import app.usher.BadgeListCache;
import app.usher.BadgeMarker;
import app.usher.BadgeNameResolver;
import app.usher.BadgeRepository;
import app.usher.BadgeServiceFactory;
import app.usher.BadgeSessionConfig;
import app.usher.BadgeSessionConfigFactory;
import app.usher.BadgeSyncTask;
import app.usher.BadgeSource;
import app.usher.ServerCertificateStore;
import app.usher.AbstractDeviceStatus;
import app.usher.BeaconCache;
import app.usher.BeaconRepositoryImpl;
import app.usher.BeaconScannerImpl;
import app.usher.BooleanResultCheckerFactory;
import app.usher.CacheProviderFactory;
import app.usher.CacheStore;
import app.usher.CertificateStreamProvider;
import app.usher.ChoicePicker;
import app.usher.ChoicePickerFactory;
import app.usher.ClientFactory2;
import app.usher.ClientWrapperFactory;
import app.usher.ConfigHolder;
import app.usher.ConfigHolder2;
import app.usher.ConfigHolderFactory;
import app.usher.ConfigRepositoryFactory;
import app.usher.ConfigServiceFactory;
import app.usher.ConfigSource;
import app.usher.ConfigWrapperProvider;
import app.usher.ConfiguredProviderFactory;
import app.usher.ConsumerServiceFactory;
import app.usher.ContainerFactory;
import app.usher.ContextFactory;
import app.usher.ContextFactory3;
import app.usher.ContextFlagFactory;
import app.usher.ContextStorageProvider;
import app.usher.CoordinatorFactory;
import app.usher.CountryRepository;
import app.usher.CredentialsFactory;
import app.usher.CsrSigningService;
import app.usher.DatabaseFactory;
import app.usher.DatabaseProvider;
import app.usher.DatabaseStoreFactory;
import app.usher.DefaultTimeoutProvider;
import app.usher.DelegatingRepository;
import app.usher.DeviceHeaderInterceptor;
import app.usher.DeviceInfoFactory;
import app.usher.EncryptedRecordStore;
import app.usher.EntrySyncManager;
import app.usher.ErrorInterceptor;
import app.usher.EventStore;
import app.usher.HashedKeyGenerator;
import app.usher.HrStateFactory;
import app.usher.HttpClientFactory;
import app.usher.ItemSelectionListener;
import app.usher.ItemsRepositoryAdapter;
import app.usher.JsonListParser;
import app.usher.JsonListParserFactory;
import app.usher.KeyCacheStore;
import app.usher.KeyLayoutBuilder;
import app.usher.KeyLayoutBuilderFactory;
import app.usher.LinkInfo;
import app.usher.Listener3;
import app.usher.Listener5;
import app.usher.LocationConfigProvider;
import app.usher.LocationPreferences;
import app.usher.LocationProvider;
import app.usher.LocationProviderFactory;
import app.usher.LocationRepositoryImpl;
import app.usher.LocationStateMonitor;
import app.usher.LogProviderFactory;
import app.usher.ManagerFactory;
import app.usher.ManagerFactory2;
import app.usher.MessageRepository;
import app.usher.MessageRepositoryFactory;
import app.usher.ModelFactory;
import app.usher.ModelFactory2;
import app.usher.ModelProvider;
import app.usher.NetworkClientProvider;
import app.usher.Observer;
import app.usher.OkHttpClientFactory;
import app.usher.OneWayApi;
import app.usher.PersonModuleProvider;
import app.usher.PreferencesFactory;
import app.usher.PreferencesStoreFactory;
import app.usher.PrefsProviderFactory;
import app.usher.PresenterFactory;
import app.usher.ProvidedStringFactory;
import app.usher.ProviderHolder;
import app.usher.ProviderImpl;
import app.usher.RecordsRepository;
import app.usher.RemoteItemLoader;
import app.usher.RepositoryProvider;
import app.usher.RequestListener;
import app.usher.Settings2;
import app.usher.ScanState;
import app.usher.ScanStateFactory;
import app.usher.ScheduleRepository;
import app.usher.ScreenDependencies;
import app.usher.ScreenMarker;
import app.usher.ServerListLoader;
import app.usher.ServerTokenRepository;
import app.usher.ServerUrlProvider;
import app.usher.ServiceFactory2;
import app.usher.ServiceFactory4;
import app.usher.ServiceFactory6;
import app.usher.ServiceProviderFactory;
import app.usher.ServiceProviderFactory3;
import app.usher.SessionInfoProvider;
import app.usher.SessionServiceFactory2;
import app.usher.SessionStoreFactory2;
import app.usher.SettingsFactory2;
import app.usher.SettingsFactory3;
import app.usher.SettingsInteractorFactory;
import app.usher.SettingsListener;
import app.usher.SslContextProvider;
import app.usher.StorageProvider;
import app.usher.SyncController;
import app.usher.TaggedMarker;
import app.usher.TaskExecutor;
import app.usher.ThreadExecutor;
import app.usher.TrueTimeClock;
import app.usher.UrlResolver;
import app.usher.UseCaseFactory;
import app.usher.UserAgentFactory;
import app.usher.UserDataStore;
import app.usher.UserProfileMapper;
import app.usher.UsherAccount;
import app.usher.UsherConfigurationFactory;
import app.usher.UsherConfigurationFactory2;
import app.usher.UsherDao;
import app.usher.UsherEventMarker;
import app.usher.UsherRoomDatabaseHelper;
import app.usher.UsherSessionFactory;
import app.usher.VersionMetaLoader;
import app.usher.ViewModelFactory;
import app.usher.WidgetOrderRepositoryFactory;
import app.usher.AccessRequestTask;
import app.usher.AccessRequestUseCase;
import app.usher.AccessSessionController;
import app.usher.ActionValidator;
import app.usher.AppServices;
import app.usher.ApprovalChecker;
import app.usher.AuthSession;
import app.usher.BadgeAccessResolver;
import app.usher.BadgeFetchTask;
import app.usher.BadgeRecoveryTask;
import app.usher.BadgeSyncTask2;
import app.usher.BooleanTaskObservable;
import app.usher.CallbackRegistry;
import app.usher.ConditionalFetchTask;
import app.usher.CredentialHolder;
import app.usher.CredentialSaveTask;
import app.usher.DataStreamLoader;
import app.usher.DeepLinkParser;
import app.usher.DefaultSelector;
import app.usher.DependencyBundle;
import app.usher.DeviceFilter;
import app.usher.DeviceItemLookup;
import app.usher.DeviceListUseCase2;
import app.usher.OrganizationLoader;
import app.usher.BadgeSearchUseCase;
import app.usher.DeviceListUseCase3;
import app.usher.DeviceRecordResolver;
import app.usher.DeviceRegistrar;
import app.usher.DeviceRegistrationAction;
import app.usher.DeviceSyncTask;
import app.usher.EntityRemover;
import app.usher.EntryHolder;
import app.usher.FavoriteKeysLoader;
import app.usher.KeyRepository;
import app.usher.FavoriteRefreshTask;
import app.usher.FeatureEnabledTask;
import app.usher.FeatureFlagCheck;
import app.usher.FetchRegionUseCase;
import app.usher.GestureSyncTask;
import app.usher.IdentifierValidator;
import app.usher.InputValidator;
import app.usher.ItemListMapper;
import app.usher.ItemLoader;
import app.usher.ItemLoader2;
import app.usher.ItemNameTask;
import app.usher.ItemOutcomeUseCase;
import app.usher.ItemSorter;
import app.usher.ItemsViewModel;
import app.usher.KeySyncUseCase;
import app.usher.ListItemsUseCase;
import app.usher.ListPageLoader;
import app.usher.LocationNotifier;
import app.usher.MaskedPhonePresenter;
import app.usher.ModelHolder;
import app.usher.NetworkRequest2;
import app.usher.NtpTimeVerifier;
import app.usher.OrgDetailLoader;
import app.usher.OrgIdParser;
import app.usher.OrgListLoader;
import app.usher.OrgListTask;
import app.usher.PageLoader;
import app.usher.PendingRequestHolder;
import app.usher.PolicyLoader;
import app.usher.PrefixMatcher;
import app.usher.RemoveCertificateTask;
import app.usher.ReportDataLoader;
import app.usher.ReviewLoader;
import app.usher.RevokeAccessTask;
import app.usher.SaveSettingUseCase;
import app.usher.SensorListBuilder;
import app.usher.ServerUrlController;
import app.usher.ServerUrlResolver;
import app.usher.SessionBundle;
import app.usher.SessionResponseHandler;
import app.usher.SortedItemLoader;
import app.usher.core.InboxLoader;
import app.usher.core.StateHolder;
import app.usher.StringListLoader2;
import app.usher.SyncedKeyLoader;
import app.usher.TaskRunner;
import app.usher.UserProfileStore;
import app.usher.UsherCodeRepository;
import app.usher.UsherCodeSource2;
import app.usher.UsherDataLoader;
import app.usher.VersionCheckUseCase;
import app.usher.ZeroCountChecker;
import app.usher.Tagged2;
import app.usher.ConfigMarker4;
import app.usher.EventSink;
import app.usher.AccessEventListener;
import app.usher.MarkerInterface;
import app.usher.Marker;
import app.usher.PushCallback;
import app.usher.ConfigStore;
import app.usher.FavoriteKeysListener;
import app.usher.LocationStream;
import app.usher.BadgeStreamSource;
import app.usher.DeviceCapabilities;
import app.usher.AccessCallback;
import app.usher.FavoriteRequestBuilder;
import app.usher.BeaconReporter;
import app.usher.DateTimeSetup;
import app.usher.PasscodeListener;
import app.usher.LocationMarker;
import app.usher.PendingActionFlow;
import app.usher.CodeEvents;
import app.usher.Repository;
import app.usher.Callback2;
import app.usher.SyncTarget;
import app.usher.PasscodeVerifier;
import app.usher.StoredValueLoader;
import app.usher.NotificationCache;
import app.usher.DeviceUsageLoader;
import app.usher.ItemListUseCase;
import app.usher.SettingsBuilder;
import app.usher.SqliteEntryStore;
import app.usher.Extensible;
import app.usher.ConsumedDataRemover;
import app.usher.ConfigMarker;
import app.usher.ReadingRepositoryImpl;
import app.usher.DelegatingPageSource;
import app.usher.LocationSource;
import app.usher.IdEncoder;
import app.usher.LocationCacheStore;
import app.usher.CachedItemRepository;
import app.usher.DelegatingStreamSource;
import app.usher.PushItemRepository;
import app.usher.PresenterDependencies2;
import app.usher.KeyDetailListener;
import app.usher.RoomDataSource;
import app.usher.SqliteSessionStore;
import app.usher.ProvisionServiceImpl;
import app.usher.DesktopApprovalRepository;
import app.usher.ResponseParser;
import app.usher.ResponseHandler;
import app.usher.Tagged3;
import app.usher.ProfilePhotoUploaderImpl;
import app.usher.ActionMarker;
import app.usher.PrivacyConsentRepository;
import app.usher.ProcessFilter;
import app.usher.PasscodeStore;
import app.usher.PasscodeSettings;
import app.usher.BadgePickerRepository;
import app.usher.AccessService;
import app.usher.UriHelper;
import app.usher.RedirectResponseParser;
import app.usher.ModelBase;
import app.usher.Marker3;
import app.usher.ResponseCache;
import app.usher.UsherCodeSource;
import app.usher.UseCaseWrapper;
import app.usher.ServiceMarker;
import app.usher.ProviderBooleanUnwrapper;
import app.usher.Listener4;
import app.usher.ByProviderHolder;
import app.usher.ConfigMarker2;
import app.usher.CertificateRepository;
import app.usher.AndroidContextProvider;
import app.usher.Reportable;
import app.usher.ProviderFactory;
import app.usher.DefaultFactory;
import app.usher.IdEncoderFactory;
import app.usher.ProfilePhotoUploaderFactory;
import app.usher.UriHelperFactory;
import app.usher.UsherConfigProvider;
import app.usher.ConfigurationFactory;
import app.usher.EventListenerFactory;
import app.usher.CppCenterFactory;
import app.usher.BindingFactory;
import app.usher.BadgeApiHolderFactory;
import app.usher.ContextProviderFactory2;
import app.usher.GxFactory;
import app.usher.UsherConfigFactory;
import app.usher.TrustManagerBuilderFactory;
import app.usher.BadgeStreamSourceFactory;
import app.usher.BadgeSyncRepository;
import app.usher.Callback4;
import app.usher.ScanCache;
import app.usher.SessionHolder;
import app.usher.AppMarker;
import app.usher.ServiceClient;
import app.usher.CalendarConfig;
import app.usher.BadgeQueryInterceptor;
import app.usher.TokenInterceptor;
import app.usher.Tagged;
import app.usher.Callback;
import app.usher.LocationResolver;
import app.usher.PlaceholderMarker;
import app.usher.UsherMarker2;
import app.usher.LazyProviderHolder;
import app.usher.P12PasswordProvider;
import app.usher.ContextFlagConfigFactory;
import app.usher.BroadcastManagerFactory;
import app.usher.HttpClientFactory2;
import app.usher.MainSchedulerProviderFactory;
import app.usher.SessionManagerFactory;

import java.security.KeyStore;

import javax.inject.Provider;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocketFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * Dependency injector for the Usher SDK.
 */
public final class AppComponent implements AppComponentHolder{

	public final HandlerThreadProvider appConfig;
	/**
	 * The Gson module. The constructor passes it to GsonProviderFactory, TokenProviderFactory and
	 * ContextFactory3, and provideMediaCache calls buildGson on it after construction, so it has
	 * to outlive the constructor as a field.
	 */
	public final GsonProvider providerModule;
	/**
	 * Every Provider field from here on is assigned once, in the constructor. A field set to
	 * DoubleCheck.provider(...) returns one instance for the life of the component. A field set to
	 * a bare factory calls that factory on each get(), so two consumers of such a field do not
	 * necessarily share an object.
	 */
	public Provider<Usher.Configuration> usherConfig;
	public Provider<Application> application;
	public Provider<Context> context;
	/**
	 * Unscoped DeviceInfo2 built from the context. It is read only by the string bindings that go
	 * through AppInfoProvider (authority, accountType, secretKey, tokenKey, installId,
	 * platformName, versionName, appName, stringValue). Each of those is scoped, so each string
	 * keeps its first value even though this provider is not.
	 */
	public Provider<DeviceInfo2> preferenceStore;
	/**
	 * Scoped app id string. getDeviceId(), getAuthority() and appIdProvider return it, and
	 * AccountProvider, UserAgentFactory and UsherConfigProvider3 take it as an input, so the
	 * account lookup and the server host derivation agree on one value.
	 */
	public Provider<String> authority;
	public Provider<app.usher.ErrorMapper> tokenProvider;
	public Provider<BackgroundExecutor> tokenSource;
	/**
	 * The shared background executor: the scoped wrapper of tokenSource. Task builders below take
	 * stateHolder.get() as their first argument. The TaskExecutor, ThreadExecutor and StateHolder
	 * accessors all return this same object, some through casts that hold only if it implements
	 * those types.
	 */
	public Provider<TaskExecutor> stateHolder;
	/**
	 * Scoped scheduler holder from MainSchedulerProviderFactory. Task builders pair it with
	 * stateHolder. Accessors cast it to RequestHandler, ExecutionThread or ConfigMarker when a
	 * caller wants another interface; each such cast fails with ClassCastException at that call if
	 * the object lacks the type.
	 */
	public Provider<SchedulerHolder> scheduler;
	/**
	 * Scoped Boolean from the module and the context. isDebugEnabled() unboxes it, and it feeds
	 * networkFactory and clientFactory. It is a separate value from isDebugFlag, which is derived
	 * from the Usher.Configuration instead.
	 */
	public Provider<Boolean> debugEnabled;
	public Provider<AppLogger> networkFactory;
	/**
	 * Scoped wrapper of networkFactory, so it returns the AppLogger that ContextFlagFactory
	 * builds. pushTokenSyncTask casts it back to AppLogger, which matches the type of
	 * networkFactory. Other accessors cast it to RequestCallback or ProfileRepository.
	 */
	public Provider<app.usher.core.HttpClient> httpClient;
	public Provider<LocationStateMonitor> accountFilter;
	/**
	 * Scoped wrapper of accountFilter, the LocationStateMonitor built from the application.
	 * getAccountRepository returns it, and deviceRepositoryProvider casts this instance to
	 * DeviceRepository.
	 */
	public Provider<ScanCache> accountRepository;
	public Provider<AccountManager> accountManager;
	public Provider<String> accountType;
	public Provider<Account> account;
	public Provider<UsherAccount> accountStore;
	public Provider<Listener5> accountSession;
	/**
	 * secretKey and tokenKey are scoped strings read through AppInfoProvider. Together with
	 * accountSession and authority they feed authConfig, the LinkInfo from which serverHost is
	 * derived.
	 */
	public Provider<String> secretKey;
	public Provider<String> tokenKey;
	public Provider<LinkInfo> authConfig;
	/**
	 * Scoped, so the host computed the first time from the DeviceIdProvider and authConfig is
	 * kept. serverUrlProvider, databaseCache, requestHeaders and sessionStore's factory all read
	 * this one host.
	 */
	public Provider<String> serverHost;
	public Provider<ScreenMarker> serverUrlProvider;
	public Provider<SessionHolder> authInterceptor;
	/**
	 * Unrelated to the baseUrl() method, which returns userAgent. getBaseUrl(), deviceId(),
	 * apiUrlProvider, the TLS bindings and certificateRepositoryProvider read this field.
	 */
	public Provider<String> baseUrl;
	public Provider<ScreenMarker> apiUrlProvider;
	public Provider<UserDataStore> userStore;
	public Provider<String> userAgent;
	public Provider<com.google.gson.GsonBuilder> imageLoader;
	/**
	 * The Gson used across the graph: a bare TokenProviderFactory over imageLoader, not wrapped in
	 * DoubleCheck, so each get() asks the factory again. getSession() and getJsonConverter()
	 * return it; provideMediaCache does not read it.
	 */
	public Provider<com.google.gson.Gson> mediaCache;
	public Provider<ServerTokenRepository> mediaFetcher;
	/**
	 * The scoped object that mediaFetcher (BadgeServiceFactory) produces, typed here as AppMarker.
	 * Many accessors hand it on under other interface names. createAuthSession and
	 * getCredentialStore cast it to ServerTokenRepository, which holds because mediaFetcher is a
	 * Provider<ServerTokenRepository>.
	 */
	public Provider<AppMarker> statusStore;
	public Provider<UsherRoomDatabaseHelper> databaseHelper;
	/**
	 * Scoped database handle obtained through databaseHelper. All five stores built over a
	 * database here (catalogStore, keyStoreEntries, pendingStore, sqliteSessionStore and
	 * sessionBundle) receive this one instance.
	 */
	public Provider<SQLiteDatabase> database;
	/**
	 * Unscoped HashedKeyGenerator over serverHost. It is passed, together with database and
	 * apiUrlProvider, to each of the five database stores.
	 */
	public Provider<HashedKeyGenerator> databaseCache;
	public Provider<UsherDao> catalogStore;
	public Provider<Listener3> catalogDao;
	public Provider<JsonListParser> reportingTracker;
	public Provider<TrueTimeClock> repositorySource;
	/**
	 * The scoped TrueTimeClock; repositorySource is its bare factory. Consumers are given
	 * repository, many through a raw Provider cast, so they all share one clock. The
	 * RequestListener, MessageApi and Settings2-style accessors return this same object under
	 * other types.
	 */
	public Provider<TrueTimeClock> repository;
	/**
	 * lastLoadTime and timeoutMillis, like retryScheduler, clockSource and beaconReporter below,
	 * are scoped Long values drawn from the one DurationDefaults argument. Each is fixed after its
	 * first read.
	 */
	public Provider<Long> lastLoadTime;
	public Provider<Long> timeoutMillis;
	public Provider<AccessRecordValidator> syncManager;
	public Provider<Long> retryScheduler;
	public Provider<BeaconCache> tokenCache;
	public Provider<CacheStore> syncStore;
	public Provider<RemoteItemLoader> downloader;
	public Provider<retrofit2.converter.gson.GsonConverterFactory> uploader;
	public Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> rawDataFactory;
	public Provider<SettingsBuilder.Listener> zipReader;
	/**
	 * Scoped string from the module and zipReader, and the fourth input of the Retrofit builder
	 * logger. It is a different value from what the deviceId() method returns (the baseUrl
	 * binding) and from what getDeviceId() returns (authority).
	 */
	public Provider<String> deviceId;
	/**
	 * Unscoped Retrofit.Builder built from the converter factory, userAgent, the call adapter
	 * factory and deviceId. networkEngine, networkClient, badgeSessionConfig and
	 * usherCodeRepository each take it together with a different OkHttp client or client builder.
	 */
	public Provider<retrofit2.Retrofit.Builder> logger;
	public Provider<ErrorInterceptor> errorInterceptor;
	public Provider<okhttp3.Interceptor> cacheInterceptor;
	public Provider<BaseNotification> notificationFactory;
	public Provider<CalendarConfig> clientFactory;
	public Provider<okhttp3.Interceptor> httpInterceptor;
	public Provider<String> installId;
	public Provider<DeviceHeaderInterceptor> requestHeaders;
	public Provider<okhttp3.Interceptor> logInterceptor;
	public Provider<SharedPreferences> sharedPrefs;
	public Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> preferencesProvider;
	public Provider<AppInternalConfig> internalConfig;
	public Provider<Integer> retryCount;
	public Provider<LocationConfigProvider> clockProvider;
	public Provider<LocationProvider> locationProvider;
	public Provider<BadgeQueryInterceptor> badgeInterceptor;
	public Provider<okhttp3.Interceptor> sessionFactory;
	/**
	 * Scoped TrustManagerBuilder. The same instance is passed to okHttpBuilder, socketFactory,
	 * sslClientBuilder and proxyClientBuilder, so every client layer here gets one trust builder
	 * object.
	 */
	public Provider<TrustManagerBuilder> trustManagerBuilder;
	/**
	 * Unscoped, so each get() calls NetworkClientProvider again rather than returning a cached
	 * builder. sslClientBuilder, authClientBuilder and webSocketFactory each read it separately.
	 */
	public Provider<okhttp3.OkHttpClient.Builder> okHttpBuilder;
	public Provider<SettingsListener> settingsStore;
	public Provider<CertificateStreamProvider> certificateStreamProvider;
	public Provider<ConfigMarker4> keyStore;
	/**
	 * keyStoreRaw comes from keyStore and baseUrl. keyManagers comes from keyStoreRaw, keyStore
	 * and baseUrl, and socketFactory from keyManagers and trustManagerBuilder. None of the three
	 * is scoped, so each SSL client builder request runs their factories again.
	 */
	public Provider<KeyStore> keyStoreRaw;
	public Provider<KeyManager[]> keyManagers;
	public Provider<SSLSocketFactory> socketFactory;
	public Provider<okhttp3.OkHttpClient.Builder> sslClientBuilder;
	public Provider<TokenInterceptor> trackingFactory;
	public Provider<okhttp3.Interceptor> connectionPool;
	/**
	 * authClientBuilder is built from okHttpBuilder, the shared interceptors and connectionPool.
	 * proxyClientBuilder then takes authClientBuilder together with socketFactory and
	 * trustManagerBuilder. It is the builder behind networkEngine, badgeSessionConfig and
	 * deviceIdSource.
	 */
	public Provider<okhttp3.OkHttpClient.Builder> authClientBuilder;
	public Provider<okhttp3.OkHttpClient.Builder> proxyClientBuilder;
	/**
	 * Unscoped BadgeApi built from jsondb, logger and proxyClientBuilder. Many repositories take
	 * this Provider itself, and recoveryApiProvider and enrollmentServiceProvider pass the field
	 * rather than a value from it.
	 */
	public Provider<BadgeApi> networkEngine;
	public Provider<AuthConfigMapper> authConfigMapper;
	/**
	 * Scoped OkHttpClient built from okHttpBuilder and the three shared interceptors. Neither
	 * socketFactory nor keyManagers feeds it, directly or through okHttpBuilder. networkClient,
	 * and through it cacheStore, use this client.
	 */
	public Provider<okhttp3.OkHttpClient> webSocketFactory;
	public Provider<OneWayApi> networkClient;
	public Provider<VersionMetaLoader> cacheStore;
	public Provider<LocationRepositoryImpl> locationRepository;
	public Provider<Tagged> locationStore;
	public Provider<UrlResolver> cacheLayer;
	public Provider<Boolean> isDebugFlag;
	public Provider<String> platformName;
	public Provider<String> versionName;
	public Provider<String> appName;
	/**
	 * Unscoped AppPreferences from SettingsFactory3; sessionCallbacks is its scoped wrapper. The
	 * accessors that cast sessionCallbacks to AppPreferences, CachedResult, PushManager,
	 * OrganizationRepository, ResultCache or the management SessionStore rely on it being the
	 * object this factory makes.
	 */
	public Provider<AppPreferences> sessionStore;
	public Provider<TaggedMarker> sessionCallbacks;
	public Provider<UserProfileMapper> userMapper;
	public Provider<SqliteEntryStore> keyStoreEntries;
	public Provider<Extensible> keyStoreProvider;
	public Provider<BadgeListCache> badgeListCache;
	/**
	 * The scoped BadgeListCache built from userStore and mediaCache. It is handed out under many
	 * names (Callback, BeaconClient, DeviceDescriptor, ApiClient, EventTracker and more).
	 * appPreferencesProvider reads the unscoped badgeListCache factory instead.
	 */
	public Provider<Callback> beaconClient;
	public Provider<ConsumedDataRemover> beaconCache;
	public Provider<ConfigMarker> beaconSource;
	public Provider<ReadingRepositoryImpl> beaconRepository;
	public Provider<DelegatingPageSource> beaconStore;
	public Provider<LocationSource> beaconScanner;
	public Provider<LocationStream> locationStream;
	public Provider<PushCallback> pushCallback;
	public Provider<IdEncoder> gestureStore;
	public Provider<Long> clockSource;
	public Provider<LocationCacheStore> pendingStore;
	public Provider<UsherEventMarker> pendingRepository;
	public Provider<ConfigHolder2> configHolder;
	public Provider<CachedItemRepository> cachedRepository;
	public Provider<DelegatingStreamSource> keyCacheFactory;
	public Provider<PushItemRepository> keyListLoader;
	public Provider<PresenterDependencies2> keyFavoritesLoader;
	public Provider<BadgeStreamSource> badgeStreamSource;
	public Provider<app.usher.Listener> listener;
	public Provider<DeviceCapabilities> deviceCapabilities;
	public Provider<AccessEventListener> eventStore;
	public Provider<LocationPreferences> locationPreferences;
	public Provider<ConfigStore> configStore;
	public Provider<BadgeSessionConfig> badgeSessionConfig;
	public Provider<AbstractDeviceStatus> jsonParser;
	public Provider<Class<? extends Activity>> mainActivity;
	public Provider<EntrySyncManager> entrySyncManager;
	public Provider<BeaconRepositoryImpl> beaconAttributes;
	/**
	 * configHolder and scannerConfigHolder are two unscoped ConfigHolder2 bindings over the same
	 * mediaCache and pendingRepository, made by different factories. cachedRepository uses
	 * configHolder; badgeSyncRepository uses scannerConfigHolder.
	 */
	public Provider<ConfigHolder2> scannerConfigHolder;
	public Provider<BadgeSyncRepository> badgeSyncRepository;
	public Provider<KeyDetailListener> detailListener;
	public Provider<BadgeNameResolver> nameResolver;
	public Provider<MessageRepository> messageRepository;
	public Provider<ChoicePicker> choicePicker;
	public Provider<RoomDataSource> pickerFactory;
	public Provider<AccessCallback> accessCallback;
	public Provider<SqliteSessionStore> sqliteSessionStore;
	public Provider<Observer> observer;
	public Provider<FavoriteRequestBuilder> favoriteRequestBuilder;
	public Provider<FavoriteKeysListener> favoriteKeysListener;
	public Provider<ProvisionServiceImpl> provisionService;
	public Provider<DesktopApprovalRepository> desktopApprovalRepository;
	/**
	 * Scoped Long from SessionTimeoutProvider, distinct from lastLoadTime, which comes from
	 * SessionTimeoutProvider2. usherEventListener takes it as its last input.
	 */
	public Provider<Long> beaconReporter;
	public Provider<DesktopApprovalRepository> usherEventListener;
	public Provider<BadgeSource> badgeSource;
	public Provider<ResponseParser> responseCache;
	public Provider<BeaconReporter> beaconReporter2;
	public Provider<ResponseHandler> keyCache;
	public Provider<Tagged3> deviceUsageLoader;
	public Provider<ProfilePhotoUploaderImpl> userDataStore;
	public Provider<ActionMarker> userDataRepository;
	public Provider<PrivacyConsentRepository> privacyRepository;
	/**
	 * Typed Repository, but it is the scoped wrapper of privacyRepository. createKeySync passes it
	 * as KeySyncUseCase's third argument.
	 */
	public Provider<Repository> deviceIdProvider;
	public Provider<ProcessFilter.Builder> filterBuilder;
	public Provider<DateTimeSetup> dateTimeSetup;
	public Provider<Tagged2> taskExecutor;
	public Provider<ScanState> scanState;
	public Provider<PasscodeStore> scannerSettings;
	public Provider<PasscodeListener> passcodeListener;
	/**
	 * Not a separate binding. The constructor assigns it the passcodeListener provider itself,
	 * cast, so both return one PasscodeStore instance.
	 */
	public Provider<PasscodeSettings> passcodeSettingsProvider;
	public Provider<BeaconScannerImpl> beaconScannerImpl;
	/**
	 * Scoped wrapper of beaconScannerImpl. createSyncRunner and fingerprintSourceProvider read
	 * this one, so their state is shared.
	 */
	public Provider<BeaconScannerImpl> beaconSettings;
	public Provider<AccessService> accessService;
	public Provider<EventSink> sessionHolder;
	public Provider<UriHelper> clientIdentity;
	public Provider<String> serverUrlFunction;
	public Provider<SettingsBuilder.Callback> configurationFactory;
	public Provider<RedirectResponseParser> redirectParser;
	public Provider<LocationMarker> locationMarker;
	/**
	 * Typed KeyCacheStore and built by ManagerFactory over the scoped syncManager. It is unscoped,
	 * so keyCacheStoreProvider calls the factory on each get(), though every result wraps the same
	 * SyncManager.
	 */
	public Provider<KeyCacheStore> scheduleRepository;
	public Provider<ModelBase.ListHolder> gsonProvider;
	public Provider<KeyLayoutBuilder> keyLayoutBuilder;
	public Provider<ScheduleRepository> scheduleSource;
	public Provider<ItemsRepositoryAdapter> itemsRepository;
	public Provider<ScreenDependencies> pageLoader;
	public Provider<EventStore> eventStoreProvider;
	public Provider<RecordsRepository> recordsRepository;
	public Provider<DelegatingRepository> delegatingRepository;
	public Provider<AccessScanContext> scanContext;
	public Provider<Marker3> listLoader;
	/**
	 * The one shared Marker3 from WidgetOrderRepositoryFactory. Accessors cast it to
	 * KeyRepository, KeyPreferences and CacheLayer, and createSessionStoreRef and createDeviceInfo
	 * wrap it, so all of those see one object.
	 */
	public Provider<Marker3> scopedListLoader;
	public Provider<ResponseCache> responseCacheProvider;
	public Provider<UsherCodeSource> usherCodeSourceProvider;
	public Provider<UseCaseWrapper> errorMapper;
	public Provider<PendingActionFlow> pendingActionFlow;
	public Provider<CodeEvents> codeEvents;
	public Provider<ProviderHolder> providerHolder;
	public Provider<ServiceMarker> serviceMarker;
	/**
	 * Unscoped BadgeRepository. The methods badgeRepository() and getBadgeRepository() return its
	 * factory result. That is a different object from the field named badgeRepository, which is
	 * the scoped MarkerInterface from configRepository.
	 */
	public Provider<BadgeRepository> orgDetailLoader;
	public Provider<SyncController> configRepository;
	public Provider<MarkerInterface> badgeRepository;
	public Provider<ServiceMarker> blockingStore;
	/**
	 * Unscoped ModelFactory2 over orgDetailLoader. actionMarker is its scoped copy, while
	 * markerProvider and badgeListLoader read badgeModel directly.
	 */
	public Provider<BadgeSyncTask> badgeModel;
	public Provider<ActionMarker> actionMarker;
	public Provider<ProviderBooleanUnwrapper> beaconRepositoryImpl;
	public Provider<Listener4> codeCache;
	public Provider<ByProviderHolder> marker;
	public Provider<Marker> locationResolver;
	public Provider<LocationResolver> placeholderMarker;
	public Provider<PlaceholderMarker> countryRepository;
	public Provider<CountryRepository> countryCache;
	public Provider<Callback2> usherMarker;
	public Provider<LazyProviderHolder> lazyProviderHolder;
	public Provider<app.usher.AccessApiClient> encryptedStore;
	public Provider<String> stringValue;
	/**
	 * Scoped Integer from DefaultTimeoutProvider, which sessionBundle's DatabaseProvider takes
	 * alongside the database.
	 */
	public Provider<Integer> intValue;
	public Provider<EncryptedRecordStore> sessionBundle;
	public Provider<BadgeMarker> itemSelection;
	public Provider<ItemSelectionListener> itemSelectionListener;
	public Provider<ConfigMarker2> deviceStore;
	public Provider<ServerListLoader> providerImpl;
	public Provider<ServerListLoader> trackingManager;
	/**
	 * Scoped OkHttpClient built from authClientBuilder. It backs the usherCodeRepository Retrofit
	 * and, through that, certificateRepository.
	 */
	public Provider<okhttp3.OkHttpClient> syncSessionFactory;
	public Provider<retrofit2.Retrofit> usherCodeRepository;
	public Provider<CsrSigningService> certificateRepository;
	public Provider<CertificateRepository> certificateRepositoryProvider;
	public Provider<ServerCertificateStore> contextProvider;
	public Provider<AndroidContextProvider> reportable;
	public Provider<Reportable> streamLoader;
	public Provider<SyncTarget> booleanChecker;
	public Provider<SyncTarget> calendarManager;
	/**
	 * Unscoped OkHttpClient from proxyClientBuilder. imageLoaderClient hands it on, so each get()
	 * there goes to the factory again.
	 */
	public Provider<okhttp3.OkHttpClient> deviceIdSource;
	public Provider<String> stringValue2;
	/**
	 * mainActivity comes from the module and the Usher.Configuration, activityClass from the
	 * module and internalConfig. homeActivityProvider hands on the first and
	 * trackingActivityProvider the second.
	 */
	public Provider<Class<? extends Activity>> activityClass;

	/**
	 * Each parameter is a module or value the bindings draw from; usherModule and per are read
	 * most often. Only configuration and notificationModule are wrapped directly as instances,
	 * through InstanceFactory.
	 */
	public AppComponent(UsherConfigAccessor usherModule, AppInfoProvider per, app.usher.DeviceIdProvider entitlement, ServiceModule jsondb, GsonProvider providerModule, DurationDefaults lastRefresh, ClientConfigurer okhttp, LocationTrackerFactory localeProvider, PrefsProvider sharedObjectModule, TrustManagerFactoryHelper dataOperationModule, SslHelper keyStoreModule, OkHttpClientConfigurer syncTaskModule, HandlerThreadProvider appConfig, MessageConfigFactory parsingModule, Usher.Configuration configuration, BaseNotification notificationModule) {

		// No binding below reads these two fields; the constructor uses its parameters.
		// provideMediaCache reads providerModule later.
		this.appConfig = appConfig;
		this.providerModule = providerModule;

		// Scoped bindings are wrapped in DoubleCheck; the raw casts bind implementations to their interface types.
		this.usherConfig = InstanceFactory.create(configuration);
		// Order matters here. Each factory stores the Provider field values current at the moment
		// it is constructed, so a field must be assigned before any line that passes it. A field
		// passed while still unassigned would hand the factory null.
		this.application = DoubleCheck.provider(new ApplicationProviderFactory(usherModule, this.usherConfig));
		this.context = DoubleCheck.provider(new ApplicationContextProvider(usherModule, this.application));
		this.preferenceStore = new SessionFactory3(this.context);
		this.authority = DoubleCheck.provider(new StringProviderFactory(per, this.preferenceStore));
		// tokenSource wraps the scoped ErrorMapper, and stateHolder is tokenSource made scoped and
		// cast to TaskExecutor. Raw Provider casts compile because generic types are erased, so a
		// type mismatch would show only as a ClassCastException where the value is later used.
		this.tokenProvider = DoubleCheck.provider(HttpClientFactory2.INSTANCE);
		this.tokenSource = new TokenHolderProvider(this.tokenProvider);
		this.stateHolder = DoubleCheck.provider((Provider) this.tokenSource);
		this.scheduler = DoubleCheck.provider(MainSchedulerProviderFactory.INSTANCE);
		this.debugEnabled = DoubleCheck.provider(new ContextFactory(usherModule, this.context));
		this.networkFactory = new ContextFlagFactory(this.context, this.debugEnabled);
		this.httpClient = DoubleCheck.provider((Provider) this.networkFactory);
		this.accountFilter = new ApplicationFactory(this.application);
		this.accountRepository = DoubleCheck.provider((Provider) this.accountFilter);
		this.accountManager = DoubleCheck.provider(new AccountManagerProvider(this.context));
		this.accountType = DoubleCheck.provider(new StringProviderFactory2(per, this.preferenceStore));
		// The Account is looked up once, from accountManager, accountType and authority.
		// accountStore and accountSession are then built on that one Account for the life of the
		// component.
		this.account = DoubleCheck.provider(new AccountProvider(this.accountManager, this.accountType, this.authority));
		this.accountStore = new AccountServiceFactory(this.context, this.account);
		this.accountSession = DoubleCheck.provider((Provider) this.accountStore);
		this.secretKey = DoubleCheck.provider(new StringFactory(per, this.preferenceStore));
		this.tokenKey = DoubleCheck.provider(new UbaTagProvider(per, this.preferenceStore));
		// authConfig is unscoped, but its only reader is serverHost, which is scoped. The LinkInfo
		// built here therefore matters only until serverHost has been read once.
		this.authConfig = new UserAgentFactory(this.accountSession, this.authority, this.secretKey, this.tokenKey);
		this.serverHost = DoubleCheck.provider(new ProvidedStringFactory(entitlement, this.authConfig));
		this.serverUrlProvider = DoubleCheck.provider(new NetworkHelperFactory(this.serverHost));
		this.authInterceptor = new AuthInterceptorFactory(this.accountSession, this.serverUrlProvider);
		// baseUrl is fixed after its first get(). trustManagerBuilder, keyStoreRaw, keyManagers
		// and certificateRepositoryProvider all read it, so the TLS setup and the certificate lookups agree on one
		// URL.
		this.baseUrl = DoubleCheck.provider(new P12PasswordProvider(this.authInterceptor));
		this.apiUrlProvider = DoubleCheck.provider(new NetworkHelperFactory(this.baseUrl));
		// Scoped, taking the account session and apiUrlProvider. The many repositories given
		// userStore share one SessionInfoProvider result for the current account and URL.
		this.userStore = DoubleCheck.provider(new SessionInfoProvider(this.accountSession, this.apiUrlProvider));
		this.userAgent = DoubleCheck.provider(new ServerUrlProvider(jsondb));
		this.imageLoader = new app.usher.GsonProviderFactory(providerModule);
		this.mediaCache = new app.usher.TokenProviderFactory(providerModule, this.imageLoader);
		this.mediaFetcher = new BadgeServiceFactory(this.userStore, this.userAgent, this.mediaCache);
		this.statusStore = DoubleCheck.provider((Provider) this.mediaFetcher);
		this.databaseHelper = new DeviceInfoFactory(this.context);
		this.database = DoubleCheck.provider(new DatabaseFactory(this.databaseHelper));
		this.databaseCache = new CacheProviderFactory(this.serverHost);
		this.catalogStore = new DatabaseStoreFactory(this.database, this.databaseCache, this.apiUrlProvider);
		this.catalogDao = DoubleCheck.provider((Provider) this.catalogStore);
		this.reportingTracker = new JsonListParserFactory(this.mediaCache);
		this.repositorySource = new UseCaseFactory(ProviderFactory.instance, this.userStore);
		this.repository = DoubleCheck.provider((Provider) this.repositorySource);
		this.lastLoadTime = DoubleCheck.provider(new SessionTimeoutProvider2(lastRefresh));
		this.timeoutMillis = DoubleCheck.provider(new ThirtyDayExpiryProvider(lastRefresh));
		// syncManager is scoped. entrySyncManager, scheduleRepository, eventStoreProvider and responseCacheProvider
		// therefore drive the same SyncManager.
		this.syncManager = DoubleCheck.provider(new ServiceProviderFactory(this.catalogDao, this.reportingTracker, (Provider) this.repository, this.lastLoadTime, this.timeoutMillis));
		this.retryScheduler = DoubleCheck.provider(new CacheTtlFactory(lastRefresh));
		// Scoped; it combines statusStore, the clock and the retryScheduler TTL. syncStore,
		// downloader, beaconStore, beaconScanner and recoveryApiProvider all read this one
		// BeaconCache.
		this.tokenCache = DoubleCheck.provider(new TimedSessionProvider((Provider) this.statusStore, (Provider) this.repository, this.retryScheduler));
		// Unscoped. downloader, beaconCache, beaconRepository, beaconScanner, configRepository and
		// cacheStoreProvider each get their own factory result, but all wrap the same scoped
		// syncManager and tokenCache.
		this.syncStore = new ClientFactory2(this.stateHolder, this.statusStore, this.syncManager, this.tokenCache);
		this.downloader = new CoordinatorFactory(this.syncStore, this.tokenCache);
		this.uploader = new ContextFactory3(providerModule, this.mediaCache);
		this.rawDataFactory = DoubleCheck.provider(new ProviderImpl(jsondb));
		this.zipReader = DoubleCheck.provider(new UsherConfigurationFactory(usherModule, this.usherConfig));
		this.deviceId = DoubleCheck.provider(new ModelProvider(usherModule, this.zipReader));
		this.logger = new RetrofitProvider(this.uploader, this.userAgent, this.rawDataFactory, this.deviceId);
		this.errorInterceptor = new ClientWrapperFactory(this.mediaCache);
		this.cacheInterceptor = DoubleCheck.provider((Provider) this.errorInterceptor);
		this.notificationFactory = InstanceFactory.create(notificationModule);
		this.clientFactory = new ContextFlagConfigFactory(this.context, this.debugEnabled, this.notificationFactory);
		// BroadcastManagerFactory is created inline and made scoped. okHttpBuilder,
		// authClientBuilder and webSocketFactory therefore share one instance of this interceptor.
		this.httpInterceptor = DoubleCheck.provider((Provider) new BroadcastManagerFactory(this.clientFactory));
		this.installId = DoubleCheck.provider(new InstallIdFactory(per, this.preferenceStore));
		this.requestHeaders = new CredentialsFactory(this.installId, this.serverHost);
		this.logInterceptor = DoubleCheck.provider((Provider) this.requestHeaders);
		this.sharedPrefs = DoubleCheck.provider(new PreferencesFactory(sharedObjectModule, this.context));
		this.preferencesProvider = DoubleCheck.provider(new PrefsProviderFactory(sharedObjectModule, this.context));
		this.internalConfig = DoubleCheck.provider(new AppConfigProvider2(usherModule, this.usherConfig));
		// Scoped Integer from internalConfig. getRetryCount() and getClock() unbox it, so a null
		// value would throw NullPointerException there.
		this.retryCount = DoubleCheck.provider(new AppConfigProviderFactory(usherModule, this.internalConfig));
		// clockProvider is read only by locationProvider. getClock() builds its own
		// LocationConfigProvider from the same four inputs (context, sharedPrefs,
		// preferencesProvider, retryCount) rather than reading this binding.
		this.clockProvider = new SettingsFactory2(this.context, this.sharedPrefs, this.preferencesProvider, this.retryCount);
		this.locationProvider = DoubleCheck.provider(new LocationProviderFactory(localeProvider, this.context, this.clockProvider));
		this.badgeInterceptor = new ServiceFactory7((Provider) this.repository, this.locationProvider, (Provider) this.statusStore);
		this.sessionFactory = DoubleCheck.provider((Provider) this.badgeInterceptor);
		this.trustManagerBuilder = DoubleCheck.provider(new TrustManagerBuilderFactory(dataOperationModule, this.context, (Provider) this.statusStore, this.baseUrl, this.internalConfig));
		// okHttpBuilder is the base of every OkHttp client built here. It takes the three shared
		// interceptors, sessionFactory (the scoped BadgeQueryInterceptor over the clock,
		// locationProvider and statusStore) and the trust manager builder.
		this.okHttpBuilder = new NetworkClientProvider(okhttp, this.cacheInterceptor, this.httpInterceptor, this.logInterceptor, this.sessionFactory, this.trustManagerBuilder);
		this.settingsStore = DoubleCheck.provider(DefaultFactory.INSTANCE);
		this.certificateStreamProvider = new SessionServiceFactory2(this.userStore, this.settingsStore, this.statusStore);
		this.keyStore = DoubleCheck.provider((Provider) this.certificateStreamProvider);
		// The client key chain: keyStore (scoped) and baseUrl give the KeyStore, which gives the
		// KeyManagers, which with the trust builder give the SSLSocketFactory. sslClientBuilder
		// layers that socket factory onto okHttpBuilder.
		this.keyStoreRaw = new ConfiguredProviderFactory(keyStoreModule, this.keyStore, this.baseUrl);
		this.keyManagers = new SslKeyManagersFactory(keyStoreModule, this.keyStoreRaw, this.keyStore, this.baseUrl);
		this.socketFactory = new SslContextProvider(keyStoreModule, this.keyManagers, this.trustManagerBuilder);
		this.sslClientBuilder = new HttpClientFactory(okhttp, this.okHttpBuilder, this.trustManagerBuilder, this.socketFactory);
		this.trackingFactory = new ItemFactory(this.sslClientBuilder, (Provider) this.statusStore);
		// trackingFactory is built from the SSL-configured builder and statusStore, and
		// connectionPool is its scoped TokenInterceptor. That interceptor is therefore created
		// once even though sslClientBuilder is not scoped.
		this.connectionPool = DoubleCheck.provider((Provider) this.trackingFactory);
		this.authClientBuilder = new OsProvisionFactory(okhttp, this.cacheInterceptor, this.okHttpBuilder, this.httpInterceptor, this.connectionPool);
		// proxyClientBuilder passes socketFactory and trustManagerBuilder again on top of
		// authClientBuilder, which already reaches them through connectionPool.
		this.proxyClientBuilder = new OkHttpClientFactory(okhttp, this.authClientBuilder, this.socketFactory, this.trustManagerBuilder);
		this.networkEngine = new LoginProviderFactory(jsondb, this.logger, this.proxyClientBuilder);
		this.authConfigMapper = new ServiceFactory4(this.mediaCache);
		this.webSocketFactory = DoubleCheck.provider(new app.usher.ClientFactory(syncTaskModule, this.okHttpBuilder, this.httpInterceptor, this.cacheInterceptor, this.logInterceptor));
		this.networkClient = new PersonModuleProvider(jsondb, this.logger, this.webSocketFactory);
		// Scoped, so the VersionMetaLoader that createMessageCounter and locationRepository read
		// is one object, built from networkClient and CacheKeyFactory.
		this.cacheStore = DoubleCheck.provider(new PresenterFactory(this.networkClient, CacheKeyFactory.INSTANCE));
		this.locationRepository = new HrStateFactory(this.statusStore, this.cacheStore);
		this.locationStore = DoubleCheck.provider((Provider) this.locationRepository);
		this.cacheLayer = new SessionCoordinatorFactory((Provider) this.statusStore, this.locationStore);
		this.isDebugFlag = DoubleCheck.provider(new UsherConfigurationFactory2(usherModule, this.usherConfig));
		this.platformName = DoubleCheck.provider(new PlatformNameFactory(per, this.preferenceStore));
		this.versionName = DoubleCheck.provider(new PlatformNameProviderFactory(per, this.preferenceStore));
		this.appName = DoubleCheck.provider(new NameProviderFactory(per, this.preferenceStore));
		this.sessionStore = new SettingsFactory3(this.mediaCache, this.userStore, this.sharedPrefs, this.isDebugFlag, this.platformName, this.versionName, this.appName, this.serverHost, this.accountType);
		this.sessionCallbacks = DoubleCheck.provider((Provider) this.sessionStore);
		this.userMapper = new UsherSessionFactory(this.mediaCache, this.authConfigMapper, this.cacheLayer, this.sessionCallbacks, this.statusStore);
		this.keyStoreEntries = new DatabaseModuleFactory(this.databaseCache, this.database, this.apiUrlProvider);
		this.keyStoreProvider = DoubleCheck.provider((Provider) this.keyStoreEntries);
		this.badgeListCache = new RepositoryProvider(this.userStore, this.mediaCache);
		this.beaconClient = DoubleCheck.provider((Provider) this.badgeListCache);
		this.beaconCache = new BeaconCacheFactory(this.syncStore, this.keyStoreProvider, this.statusStore, this.beaconClient);
		this.beaconSource = DoubleCheck.provider((Provider) this.beaconCache);
		this.beaconRepository = new BeaconRepositoryFactory(this.networkEngine, this.syncStore, this.userMapper, this.beaconSource, this.statusStore, this.beaconClient);
		this.beaconStore = new LogProviderFactory(this.tokenCache);
		this.beaconScanner = new BridgeFactory(this.syncStore, this.downloader, this.beaconRepository, this.beaconStore, this.tokenCache);
		this.locationStream = new ServiceFactory5(this.beaconScanner);
		// beaconScanner gathers syncStore, downloader, beaconRepository, beaconStore and
		// tokenCache. locationStream wraps it, and pushCallback makes that scoped. getDeviceLoader
		// and the other builders that take pushCallback therefore all read through this one
		// LocationSource chain.
		this.pushCallback = DoubleCheck.provider((Provider) this.locationStream);
		this.gestureStore = DoubleCheck.provider(IdEncoderFactory.INSTANCE);
		this.clockSource = DoubleCheck.provider(new RetentionPeriodFactory(lastRefresh));
		this.pendingStore = new QueueProvider(this.database, this.clockSource, (Provider) this.repository, this.databaseCache, this.apiUrlProvider);
		// Scoped LocationCacheStore over the database, with the clockSource retention period.
		// configHolder and scannerConfigHolder both read it, and badgeStore() casts it back to
		// LocationCacheStore.
		this.pendingRepository = DoubleCheck.provider((Provider) this.pendingStore);
		this.configHolder = new SettingsInteractorFactory(this.mediaCache, this.pendingRepository);
		this.cachedRepository = new UsherServiceFactory(this.configHolder, this.statusStore);
		this.keyCacheFactory = new DependencyProviderFactory((Provider) this.cachedRepository);
		this.keyListLoader = new ViewModelFactory2(this.networkEngine, this.cachedRepository, SingletonProvider.INSTANCE);
		this.keyFavoritesLoader = new DataSourceFactory(this.cachedRepository, this.keyCacheFactory, this.keyListLoader);
		this.badgeStreamSource = new BadgeStreamSourceFactory(this.keyFavoritesLoader);
		// Scoped wrapper of badgeStreamSource. getListener, getMediaStore and listenerProvider all
		// return this one object.
		this.listener = DoubleCheck.provider((Provider) this.badgeStreamSource);
		this.deviceCapabilities = new ContextBoundFactory(this.context);
		this.eventStore = DoubleCheck.provider((Provider) this.deviceCapabilities);
		this.locationPreferences = new PreferencesStoreFactory(this.context, this.sharedPrefs);
		this.configStore = DoubleCheck.provider((Provider) this.locationPreferences);
		// Scoped, and built from logger and proxyClientBuilder, the same two inputs networkEngine
		// takes besides jsondb.
		this.badgeSessionConfig = DoubleCheck.provider(new BadgeSessionConfigFactory(this.logger, this.proxyClientBuilder));
		this.jsonParser = DoubleCheck.provider(new UsherConfigProvider3(parsingModule, this.usherConfig, this.authority));
		this.mainActivity = DoubleCheck.provider(new UsherProvider(usherModule, this.usherConfig));
		this.entrySyncManager = new SessionStoreFactory2(this.syncManager, this.statusStore);
		this.beaconAttributes = new ConfigWrapperProvider(this.entrySyncManager);
		this.scannerConfigHolder = new ConfigHolderFactory(this.mediaCache, this.pendingRepository);
		this.badgeSyncRepository = new ScannerFactory((Provider) this.statusStore, this.networkEngine, SingletonFactory.INSTANCE, this.scannerConfigHolder);
		this.detailListener = DoubleCheck.provider((Provider) this.badgeSyncRepository);
		this.nameResolver = new NameResolverFactory(this.statusStore, this.detailListener, this.beaconClient);
		this.messageRepository = new MessageRepositoryFactory(this.networkEngine, this.entrySyncManager, this.nameResolver, this.cacheLayer);
		this.choicePicker = new ChoicePickerFactory(this.entrySyncManager, this.beaconAttributes, this.messageRepository);
		this.pickerFactory = new PresenterFactory2(this.choicePicker, this.entrySyncManager);
		// Scoped RoomDataSource from pickerFactory. createCacheReader, createAccessHandler and
		// messageCacheProvider all reach this one instance.
		this.accessCallback = DoubleCheck.provider((Provider) this.pickerFactory);
		this.sqliteSessionStore = new AppStoreProvider(this.databaseCache, this.database, this.apiUrlProvider);
		this.observer = DoubleCheck.provider((Provider) this.sqliteSessionStore);
		this.favoriteRequestBuilder = new ServiceFactory(this.networkEngine, (Provider) this.repository, (Provider) this.httpClient);
		this.favoriteKeysListener = DoubleCheck.provider((Provider) this.favoriteRequestBuilder);
		this.provisionService = new PresenterProvider(this.networkEngine);
		this.desktopApprovalRepository = DoubleCheck.provider((Provider) this.provisionService);
		this.beaconReporter = DoubleCheck.provider(new SessionTimeoutProvider(lastRefresh));
		this.usherEventListener = new ScanSessionFactory(this.networkEngine, this.userStore, (Provider) this.repository, (Provider) this.statusStore, this.sessionCallbacks, this.beaconReporter);
		// badgeSource is the scoped wrapper of usherEventListener. getBadgeSource, getTokenCache
		// and badgeSourceProvider return it, and createDeviceManager and scannerHelper build tasks
		// over it.
		this.badgeSource = DoubleCheck.provider((Provider) this.usherEventListener);
		this.responseCache = new TokenFactory(this.networkEngine);
		this.beaconReporter2 = new ServiceFactory2(this.mediaCache, this.observer, this.statusStore);
		this.keyCache = new SessionServiceFactory(this.networkEngine, (Provider) this.repository, this.locationProvider, this.responseCache, this.beaconReporter2);
		// Scoped wrapper of keyCache, the ResponseHandler built from networkEngine, the clock,
		// locationProvider, responseCache and beaconReporter2.
		this.deviceUsageLoader = DoubleCheck.provider((Provider) this.keyCache);
		this.userDataStore = new ProfilePhotoUploaderFactory(this.networkEngine);
		this.userDataRepository = DoubleCheck.provider((Provider) this.userDataStore);
		this.privacyRepository = new PrivacyRepositoryFactory(this.networkEngine);
		this.deviceIdProvider = DoubleCheck.provider((Provider) this.privacyRepository);
		this.filterBuilder = DoubleCheck.provider(new ConfigurationFactory2(usherModule, this.usherConfig));
		this.dateTimeSetup = new ContextFactory2(this.context);
		this.taskExecutor = DoubleCheck.provider((Provider) this.dateTimeSetup);
		this.scanState = DoubleCheck.provider(ScanStateFactory.INSTANCE);
		this.scannerSettings = new SessionFactory((Provider) this.repository, this.userStore, this.scanState);
		this.passcodeListener = DoubleCheck.provider((Provider) this.scannerSettings);
		this.passcodeSettingsProvider = (Provider) this.passcodeListener;
		this.beaconScannerImpl = new ContextStorageProvider(this.context, (Provider) this.repository, this.scanState);
		this.beaconSettings = DoubleCheck.provider((Provider) this.beaconScannerImpl);
		this.accessService = new AccessServiceFactory(this.networkEngine, EmptyCoordinatorFactory.INSTANCE);
		// Scoped AccessService from networkEngine and EmptyCoordinatorFactory. The access request,
		// boolean, badge sync, network request and org detail tasks all take this one instance.
		this.sessionHolder = DoubleCheck.provider((Provider) this.accessService);
		this.clientIdentity = DoubleCheck.provider(UriHelperFactory.INSTANCE);
		this.serverUrlFunction = DoubleCheck.provider(new UsherConfigProvider(usherModule, this.usherConfig));
		this.configurationFactory = DoubleCheck.provider(new ConfigurationFactory(usherModule, this.usherConfig));
		this.redirectParser = new RedirectParserFactory(this.networkEngine, this.clientIdentity);
		this.locationMarker = DoubleCheck.provider((Provider) this.redirectParser);
		this.scheduleRepository = new ManagerFactory(this.syncManager, this.statusStore, this.stateHolder);
		this.gsonProvider = DoubleCheck.provider(new EventListenerFactory(usherModule, this.usherConfig));
		this.keyLayoutBuilder = new KeyLayoutBuilderFactory(this.gsonProvider);
		this.scheduleSource = new ConfigRepositoryFactory(this.networkEngine, this.scheduleRepository, this.keyLayoutBuilder);
		this.itemsRepository = new ServiceFactory6(this.scheduleRepository);
		this.pageLoader = new ModelFactory(this.scheduleRepository, this.scheduleSource, this.itemsRepository);
		this.eventStoreProvider = new ManagerFactory2(this.syncManager, this.stateHolder, this.statusStore);
		this.recordsRepository = new ContainerFactory(this.networkEngine, this.eventStoreProvider, this.keyLayoutBuilder);
		this.delegatingRepository = new app.usher.TokenCacheFactory(this.eventStoreProvider);
		this.scanContext = new AccessScanContextFactory(this.eventStoreProvider, this.recordsRepository, this.delegatingRepository);
		// listLoader gathers the schedule side (pageLoader) and the scan side (scanContext), both
		// ultimately over syncManager, plus mediaCache, userStore and statusStore.
		// scopedListLoader then makes that one object shared.
		this.listLoader = new WidgetOrderRepositoryFactory(this.mediaCache, this.userStore, this.statusStore, this.pageLoader, this.scanContext);
		this.scopedListLoader = DoubleCheck.provider((Provider) this.listLoader);
		this.responseCacheProvider = new ServiceFactory3(this.syncManager, (Provider) this.statusStore, this.stateHolder);
		this.usherCodeSourceProvider = new RepositoryFactory(this.networkEngine, this.responseCacheProvider);
		this.errorMapper = new WrappingProvider(this.responseCacheProvider);
		this.pendingActionFlow = new app.usher.UsherCodeSeedRepositoryFactory(this.usherCodeSourceProvider, this.errorMapper);
		// Scoped PendingActionFlow built from usherCodeSourceProvider and errorMapper. Both of
		// those wrap responseCacheProvider and so reach syncManager. createUsherCodeRepository
		// reads this one instance.
		this.codeEvents = DoubleCheck.provider((Provider) this.pendingActionFlow);
		this.providerHolder = new app.usher.SessionStoreFactory(this.networkEngine, this.serverUrlFunction);
		this.serviceMarker = DoubleCheck.provider((Provider) this.providerHolder);
		this.orgDetailLoader = new BadgeRepositoryImplFactory(this.mediaCache, this.userStore, (Provider) this.statusStore, this.networkEngine);
		this.configRepository = new ViewModelFactory(this.networkEngine, this.syncStore, (Provider) this.repository, this.userMapper, ConfigMapperFactory.INSTANCE, this.orgDetailLoader);
		// badgeRepository is the scoped MarkerInterface from configRepository, which takes
		// ConfigMapperFactory and orgDetailLoader. It is not what the badgeRepository() method
		// returns.
		this.badgeRepository = DoubleCheck.provider((Provider) this.configRepository);
		this.blockingStore = DoubleCheck.provider(CppCenterFactory.INSTANCE);
		this.badgeModel = new ModelFactory2(this.orgDetailLoader);
		this.actionMarker = DoubleCheck.provider((Provider) this.badgeModel);
		this.beaconRepositoryImpl = new BindingFactory(this.networkEngine);
		this.codeCache = DoubleCheck.provider((Provider) this.beaconRepositoryImpl);
		this.marker = new BadgeApiHolderFactory(this.networkEngine);
		this.locationResolver = DoubleCheck.provider((Provider) this.marker);
		this.placeholderMarker = new SessionManagerFactory(this.networkEngine, this.userMapper);
		this.countryRepository = DoubleCheck.provider((Provider) this.placeholderMarker);
		this.countryCache = new StorageProvider(this.context, this.mediaCache);
		this.usherMarker = DoubleCheck.provider((Provider) this.countryCache);
		this.lazyProviderHolder = new LazyProviderHolderFactory(this.networkEngine);
		this.encryptedStore = DoubleCheck.provider((Provider) this.lazyProviderHolder);
		this.stringValue = DoubleCheck.provider(new SessionTokenFactory(per, this.preferenceStore));
		this.intValue = DoubleCheck.provider(DefaultTimeoutProvider.INSTANCE);
		this.sessionBundle = new DatabaseProvider(this.database, this.intValue, this.mediaCache, this.databaseCache, this.apiUrlProvider);
		this.itemSelection = DoubleCheck.provider((Provider) this.sessionBundle);
		this.itemSelectionListener = new ConsumerServiceFactory(this.itemSelection, this.statusStore);
		this.deviceStore = DoubleCheck.provider((Provider) this.itemSelectionListener);
		this.providerImpl = new ActivityFactory3(this.mediaCache, this.sessionCallbacks);
		this.trackingManager = DoubleCheck.provider((Provider) this.providerImpl);
		// syncSessionFactory is the client behind usherCodeRepository, the scoped Retrofit that
		// certificateRepository's CsrSigningService is created from.
		this.syncSessionFactory = DoubleCheck.provider(new RetrofitProviderFactory(syncTaskModule, this.authClientBuilder));
		this.usherCodeRepository = DoubleCheck.provider(new ServiceProviderFactory3(jsondb, this.logger, this.syncSessionFactory));
		this.certificateRepository = DoubleCheck.provider(new ConfigServiceFactory(jsondb, this.usherCodeRepository));
		// certificateRepositoryProvider reads baseUrl and keyStore, the same scoped values the TLS setup uses, so
		// certificate handling stays consistent with the client configuration.
		this.certificateRepositoryProvider = new FbFactory(this.certificateRepository, this.blockingStore, this.appName, this.keyStore, this.baseUrl);
		// Scoped ServerCertificateStore. getContextProvider, badgeCounter, getServerConfigStore
		// (cast), EntityRemover, DeviceRegistrar and AppServices read it. getDataStore instead
		// calls the unscoped certificateRepositoryProvider.
		this.contextProvider = DoubleCheck.provider((Provider) this.certificateRepositoryProvider);
		this.reportable = new ContextProviderFactory2(this.context);
		this.streamLoader = DoubleCheck.provider((Provider) this.reportable);
		this.booleanChecker = new BooleanResultCheckerFactory(this.networkEngine, this.mediaCache);
		this.calendarManager = DoubleCheck.provider((Provider) this.booleanChecker);
		DoubleCheck.provider(GxFactory.INSTANCE);
		this.deviceIdSource = new ModuleProviderFactory2(syncTaskModule, this.proxyClientBuilder);
		this.stringValue2 = DoubleCheck.provider(new UsherConfigFactory(usherModule, this.usherConfig));
		this.activityClass = DoubleCheck.provider(new AppConfigProvider(usherModule, this.internalConfig));
	}

	/**
	 * Builds a fresh BadgeAccessResolver on each call from scoped parts: the clock, a
	 * SensorListBuilder over filterBuilder, and an EntryHolder whose AuthSession joins
	 * taskExecutor with a UserProfileStore. repository.get() is read twice but, being scoped,
	 * gives the resolver and the profile store one clock. Many builders call this, so one
	 * top-level call can create several resolvers that share state only through these bindings.
	 */
	public final BadgeAccessResolver createSyncRunner() {
		return new BadgeAccessResolver(
				repository.get(),
				new SensorListBuilder(filterBuilder.get()),
				new EntryHolder(
						new AuthSession(
								taskExecutor.get(),
								new UserProfileStore(
										repository.get(),
										locationProvider.get(),
										passcodeListener.get(),
										accountRepository.get(),
										beaconSettings.get(),
										eventStore.get()
								)
						)
				)
		);
	}

	/**
	 * Builds a new BadgeRecoveryTask on each call. Its helpers are new objects: ItemLoader2, a
	 * SyncedKeyLoader with its own PageLoader, and a DeepLinkParser with its own
	 * ServerUrlResolver. The badge repository, status store and beacon client behind them are the
	 * scoped ones. scanApi() builds a ScanApi from the same eight arguments in the same order.
	 */
	public BadgeRecoveryTask createUsherService() {
		return new BadgeRecoveryTask(
				stateHolder.get(),
				scheduler.get(),
				createAccessService(),
				badgeRepository.get(),
				createBeaconSourceRef(),
				new SessionResponseHandler(statusStore.get()),
				createConfigProvider(),
				new SessionBundle(
						statusStore.get(),
						createSyncConfig()
				)
		);
	}

	/**
	 * Builds a new CredentialSaveTask on each call. Its EntityRemover gets a new
	 * SaveSettingUseCase from createRouter, plus the scoped status store, certificate store and
	 * badge list cache. getServerListRepository builds a ServerListRepository from identical
	 * arguments.
	 */
	public final CredentialSaveTask createLoginController() {
		return new CredentialSaveTask(statusStore.get(), zipReader.get(),
				new EntityRemover(createRouter(), statusStore.get(), contextProvider.get(), beaconClient.get())
		);
	}

	/**
	 * One call builds four new PageLoaders: one in createDeviceRepository, one in each of the two
	 * createBeaconFilter calls (the direct one and the one inside createSyncHelper), and one in
	 * createBeaconMapper. It also builds two BadgeAccessResolvers, in createDeviceRepository and
	 * for BadgeSearchUseCase. createDeepLinkParser adds two ServerUrlResolvers, one inside
	 * createConfigProvider and one direct.
	 */
	public final DeviceRecordResolver createAccountSyncer() {
		return new DeviceRecordResolver(
				createDeviceRepository(),
				new OrganizationLoader(stateHolder.get(), scheduler.get(), detailListener.get()),
				new ActionValidator(),
				new BadgeSearchUseCase(
						stateHolder.get(),
						scheduler.get(),
						createSyncRunner(),
						new ReviewLoader(
								stateHolder.get(),
								scheduler.get(),
								createDeepLinkParser(),
								createBeaconFilter(),
								createSyncHelper(),
								createBeaconMapper(),
								new OrgIdParser()
						)
				)
		);
	}

	/**
	 * new SyncTarget(createSortedItemLoader()) is the same construction as createSyncTarget().
	 */
	public final OrgListTask createBeaconMapper() {
		// Builds a new OrgListTask on each call. Its DeviceFilter wraps one new SortedItemLoader,
		// and its last argument is a new PageLoader from getDeviceLoader.
		return new OrgListTask(stateHolder.get(), scheduler.get(), new DeviceFilter(createSortedItemLoader()), getDeviceLoader());
	}

	/**
	 * createUsherCodeRepository() and createLocationRepo() each build their own DeviceLoader through
	 * getDeviceLoader().
	 */
	public NtpTimeVerifier createNtpVerifier() {
		// Besides the PageLoaders of createUsherCodeRepository and createLocationRepo,
		// createDeviceSource adds a third through createDeviceRepository, along with a
		// BadgeAccessResolver. CredentialHolder pairs the code repository with the scoped
		// blockingStore.
		return new NtpTimeVerifier(
				stateHolder.get(),
				scheduler.get(),
				httpClient.get(),
				repository.get(),
				accountRepository.get(),
				createDeviceSource(),
				new CredentialHolder(createUsherCodeRepository(), blockingStore.get()),
				createLocationRepo()
		);
	}

	/**
	 * Builds new objects on each call: an OrgListLoader over a new beacon mapper and sync runner,
	 * and an ItemLoader2 over the scoped detailListener from createAccessService.
	 * createAccessSessionController and the BadgeFetchTask in scannerHelper each take their own
	 * DefaultSelector from here.
	 */
	public final DefaultSelector createImageSource() {
		return new DefaultSelector(
				new OrgListLoader(
						stateHolder.get(),
						scheduler.get(),
						createBeaconMapper(),
						createSyncRunner()
				),
				new ActionValidator(),
				createAccessService()
		);
	}

	/**
	 * The usage, list and write tasks share the scoped locationStore and accessCallback. They
	 * therefore act on one location store and one RoomDataSource, while createDeviceSource adds
	 * its own new loaders.
	 */
	public CacheReader createCacheReader() {
		return new CacheReader(
				stateHolder.get(),
				scheduler.get(),
				createDeviceSource(),
				new DeviceUsageLoader(stateHolder.get(), scheduler.get(), locationStore.get()),
				new ItemListUseCase(stateHolder.get(), scheduler.get(), accessCallback.get()),
				new AccessWriter(stateHolder.get(), scheduler.get(), accessCallback.get())
		);
	}

	/**
	 * SessionPageSource and createSessionStoreRef() both wrap scopedListLoader, so they work on
	 * one ListLoader.
	 */
	public FavoriteKeysLoader createPageSource() {
		// ItemSorter is a plain new object. DependencyBundle pairs the scoped clock with a new
		// PageLoader and a new SortedItemLoader. createSyncEngine and favoriteKeysLoader each
		// return a fresh FavoriteKeysLoader through here.
		return new FavoriteKeysLoader(
				stateHolder.get(),
				scheduler.get(),
				new ItemSorter(),
				new PendingRequestHolder(scopedListLoader.get(), statusStore.get(), createSessionStoreRef()),
				new DependencyBundle(repository.get(), getDeviceLoader(), createSortedItemLoader())
		);
	}

	/**
	 * The inbox list's loader: the badges of the current server, and the repository that picks the
	 * server or the cache for each.
	 */
	public InboxLoader inboxRepository() {
		// choicePicker is unscoped, so each InboxLoader gets its own ChoicePicker factory result.
		// It is built from entrySyncManager, beaconAttributes and messageRepository, none of them
		// scoped, though they reach the scoped syncManager.
		return new InboxLoader(stateHolder.get(), scheduler.get(), createSortedItemLoader(), choicePicker.get());
	}

	/**
	 * KeySync builds two DeviceLoaders: one through createDeviceItemLookup() and one inside
	 * createDeviceRepository().
	 */
	public KeySyncUseCase createKeySync() {
		// Per call this builds one ItemLoader2 from createAccessService, one DeviceItemLookup over
		// its own SortedItemLoader, and a PolicyLoader. The PolicyLoader's ItemOutcomeUseCase
		// brings one BadgeAccessResolver and one PageLoader.
		return new KeySyncUseCase(stateHolder.get(), scheduler.get(), deviceIdProvider.get(), createAccessService(), createDeviceItemLookup(),
				new PolicyLoader(stateHolder.get(), scheduler.get(), createDeviceRepository(), new ActionValidator())
		);
	}

	/**
	 * Builds two ItemOutcomeUseCases per call, each with its own BadgeAccessResolver: one directly
	 * under ZeroCountChecker and one inside createKeySync's PolicyLoader. getWidgetDataSource
	 * builds the same structure, and createPushHandler calls this method.
	 */
	public ConditionalFetchTask createTokenFetch() {
		return new ConditionalFetchTask(
				stateHolder.get(),
				scheduler.get(),
				new ZeroCountChecker(createDeviceRepository()),
				createKeySync());
	}

	public com.google.gson.Gson provideMediaCache() {
		// Builds a Gson straight from providerModule, passing what GsonProviderFactory.createGson
		// returns for the module into the module's buildGson. It does not go through the
		// mediaCache binding.
		com.google.gson.Gson mediaEntries = this.providerModule.buildGson(app.usher.GsonProviderFactory.createGson(this.providerModule));
		// If buildGson returns null, this throws NullPointerException with the given message
		// rather than returning null to the caller.
		dagger.internal.Preconditions.checkNotNull(mediaEntries, "Cannot return null from a non-@Nullable @Provides method");
		return mediaEntries;
	}

	public RemoveCertificateTask createAuthSession() {
		// Builds a new RemoveCertificateTask on each call. The ServerTokenRepository cast holds
		// because statusStore wraps mediaFetcher, a ServerTokenRepository provider; changing
		// mediaFetcher's factory would break it at run time. certificateManager,
		// removeCertificateTask and serverDataStore return this, and getCredentialStore builds a
		// CredentialStore from the same arguments.
		return new RemoveCertificateTask(stateHolder.get(), scheduler.get(), statusStore.get(),
				new InputValidator(zipReader.get(), userAgent.get(), statusStore.get()), createMessageCounter(),
				new AppServices(new DeviceRegistrar(statusStore.get(), blockingStore.get(), contextProvider.get(), sessionCallbacks.get()),
						statusStore.get(), contextProvider.get(), new ServerUrlController((ServerTokenRepository) statusStore.get())));
	}

	public AccessRequestUseCase createDeviceManager() {
		// The three middle tasks share the scoped sessionHolder and badgeSource, while
		// createDeviceRepository and getLocationVerifier are built new. accessRequestUseCase and
		// createSessionManager return a new one through here.
		return new AccessRequestUseCase(stateHolder.get(), scheduler.get(),
				createDeviceRepository(), new ActionValidator(),
				new AccessRequestTask(stateHolder.get(), scheduler.get(), sessionHolder.get()),
				new BooleanTaskObservable(stateHolder.get(), scheduler.get(), sessionHolder.get()),
				new DeviceRegistrationAction(stateHolder.get(), scheduler.get(), badgeSource.get()),
				getLocationVerifier()
		);
	}

	/**
	 * The scan logger of the report loader, keeping the per-badge access sessions in the app's
	 * preferences.
	 */
	public AccessSessionController createAccessSessionController() {
		// Passes the scoped deviceStore along with new objects: a PageLoader, a sync helper, a
		// DeviceFilter and a DefaultSelector.
		AccessSessionController controller = new AccessSessionController(repository.get(), deviceStore.get(), getDeviceLoader(), createSyncHelper(), createSyncTarget(), createImageSource());
		// sessionStore is set only after the constructor has run, so nothing in the
		// AccessSessionController constructor can use it. It wraps the scoped SharedPreferences,
		// the same object pushTokenSyncTask gives its token stores.
		controller.sessionStore = new app.usher.SessionStoreImpl(sharedPrefs.get());
		return controller;
	}

	public ReportDataLoader createChannelManager() {
		// Returns the ScannerHelper from scannerHelper(), typed as ReportDataLoader.
		// reportDataLoader() calls this method too, so all three names give a new instance on each
		// call.
		return scannerHelper();
	}

	public SaveSettingUseCase createRouter() {
		// Builds a new SaveSettingUseCase on each call. FavoriteRefreshTask uses the scoped
		// locationResolver and sessionCallbacks, and ModelHolder the scoped beaconSource.
		// eventDispatcher and logoutRepository build their own classes from this same argument
		// list.
		return new SaveSettingUseCase(stateHolder.get(), scheduler.get(), new FavoriteRefreshTask(stateHolder.get(), scheduler.get(), locationResolver.get(), sessionCallbacks.get()), new ModelHolder(beaconSource.get()), statusStore.get());
	}

	public MaskedPhonePresenter createDataSource() {
		// Builds three nested tasks on each call, all given the same executor and scheduler: a
		// PrefixMatcher over a StringListLoader2 over a new ListLoader from createSyncFilter.
		// scanLogRepository builds the same chain under ScanLogRepository.
		return new MaskedPhonePresenter(stateHolder.get(), scheduler.get(),
				new PrefixMatcher(stateHolder.get(), scheduler.get(), new StringListLoader2(stateHolder.get(), scheduler.get(), createSyncFilter())));
	}

	public ItemsViewModel createQueue() {
		// itemsViewModel and getItemsViewModel both come through here, so each of their calls gets
		// its own ItemsViewModel over the scoped clock and eventStore.
		return new ItemsViewModel(stateHolder.get(), scheduler.get(), repository.get(), createBeaconFilter(), createSyncRunner(), eventStore.get());
	}

	public boolean isDebugEnabled() {
		// Unboxes the scoped flag, so a null from ContextFactory would throw NullPointerException
		// here.
		return debugEnabled.get().booleanValue();
	}

	public DeviceListUseCase3 createDeviceSource() {
		// Builds one SortedItemLoader and, through createDeviceRepository, one BadgeAccessResolver
		// and one PageLoader. deviceListUseCase and createUserCache return this;
		// badgeListRepository and unbindService build other classes from the same arguments.
		return new DeviceListUseCase3(stateHolder.get(), scheduler.get(), createSortedItemLoader(), createDeviceRepository());
	}

	public DeviceSyncTask createUserTokenSource() {
		// encryptedStore is the scoped AccessApiClient from lazyProviderHolder.
		// createRevokeAccessTask and keyStoreService take exactly these four arguments too, each
		// with its own new ItemNameTask.
		return new DeviceSyncTask(stateHolder.get(), scheduler.get(), createDeviceFilter(), encryptedStore.get());
	}

	public ItemOutcomeUseCase createDeviceRepository() {
		return new ItemOutcomeUseCase(stateHolder.get(), scheduler.get(), createSyncRunner(), getDeviceLoader());
	}

	public RevokeAccessTask createRevokeAccessTask() {
		return new RevokeAccessTask(
				stateHolder.get(),
				scheduler.get(),
				createDeviceFilter(),
				encryptedStore.get()
		);
	}

	public app.usher.ListLoader createSyncFilter() {
		// usherMarker is the scoped wrapper of countryCache, the StorageProvider built from the
		// context and mediaCache.
		return new app.usher.ListLoader(stateHolder.get(), scheduler.get(), usherMarker.get());
	}

	public UsherCodeSource2 createUsherCodeSource() {
		// Builds a new code repository, with its own PageLoader, on each call, next to the scoped
		// httpClient, statusStore and blockingStore. usherCodeSource() returns this.
		return new UsherCodeSource2(stateHolder.get(), scheduler.get(), createUsherCodeRepository(), httpClient.get(), statusStore.get(), blockingStore.get());
	}

	public AppMarker getStatusStore() {
		return statusStore.get();
	}

	public ExecutorTask createTaskExecutor() {
		return new ExecutorTask(stateHolder.get(), scheduler.get());
	}

	public final ListItemsUseCase createSyncHelper() {
		// Wraps a new ListPageLoader, so each call brings its own PageLoader and SortedItemLoader.
		return new ListItemsUseCase(stateHolder.get(), scheduler.get(), createBeaconFilter());
	}

	public FetchRegionUseCase createLocationRepo() {
		// countryRepository is scoped, built from networkEngine and userMapper; only the
		// PageLoader is new on each call. provideBadgeValidationRepository returns this.
		return new FetchRegionUseCase(stateHolder.get(), scheduler.get(), countryRepository.get(), getDeviceLoader());
	}

	public final ListPageLoader createBeaconFilter() {
		// Pairs a new PageLoader with a new SortedItemLoader. badgePickerRepository builds a
		// BadgePickerRepository from the same four arguments.
		return new ListPageLoader(stateHolder.get(), scheduler.get(), getDeviceLoader(), createSortedItemLoader());
	}

	public BadgePickerRepository badgePickerRepository() {
		return new BadgePickerRepository(stateHolder.get(), scheduler.get(), getDeviceLoader(), createSortedItemLoader());
	}

	public PasscodeVerifier createUsherCode() {
		return new PasscodeVerifier(stateHolder.get(), scheduler.get(), passcodeListener.get());
	}

	public final DeviceItemLookup createDeviceItemLookup() {
		return new DeviceItemLookup(createSortedItemLoader());
	}

	public final DeviceFilter createSyncTarget() {
		return new DeviceFilter(createSortedItemLoader());
	}

	public final SortedItemLoader createSortedItemLoader() {
		// Every SortedItemLoader reads the scoped statusStore and beaconClient, so loaders from
		// different calls see one status store and one badge list cache even though the loaders
		// are new. deviceBadgeRepository builds its class from the same pair.
		return new SortedItemLoader(statusStore.get(), beaconClient.get());
	}

	public final ApprovalChecker createLocationSource() {
		return new ApprovalChecker(getDeviceLoader());
	}

	public final ItemNameTask createDeviceFilter() {
		return new ItemNameTask(stateHolder.get(), scheduler.get(), getDeviceLoader());
	}

	public final ItemLoader createSessionStoreRef() {
		// A new ItemLoader on each call, but over the one scopedListLoader, so every ItemLoader
		// reaches the same list loader state.
		return new ItemLoader(scopedListLoader.get());
	}

	public final app.usher.KeyListLoader createSyncQueue() {
		// configStore is the scoped wrapper of locationPreferences, built from the context and
		// sharedPrefs. keyListLoader and getKeyListLoader return this.
		return new app.usher.KeyListLoader(stateHolder.get(), scheduler.get(), repository.get(), createBeaconFilter(), eventStore.get(), configStore.get());
	}

	public final LocationNotifier createMessageCounter() {
		return new LocationNotifier(statusStore.get(), cacheStore.get());
	}

	public StoredValueLoader createDeviceInfo() {
		// Same three-argument shape as the other simple tasks, over the shared scopedListLoader;
		// createPlayer returns it.
		return new StoredValueLoader(stateHolder.get(), scheduler.get(), scopedListLoader.get());
	}

	public ItemLoader2 createAccessService() {
		// orgRepository, and the OrganizationLoader in createAccountSyncer, are built from the
		// same three values: executor, scheduler and the scoped detailListener.
		return new ItemLoader2(stateHolder.get(), scheduler.get(), detailListener.get());
	}

	public final TaskRunner createTaskQueue() {
		// consentService and phoneCodeRequestRepository build their own classes from the same four
		// constructions in the same order. Each call creates two PageLoaders, one through
		// createBeaconSourceRef and one through createUsherCodeRepository.
		return new TaskRunner(createBeaconSourceRef(), repository.get(), createSessionStoreRef(), createUsherCodeRepository());
	}

	public final SyncedKeyLoader createBeaconSourceRef() {
		return new SyncedKeyLoader(stateHolder.get(), scheduler.get(), getDeviceLoader());
	}

	public final ServerUrlResolver createUrlRouter() {
		// configurationFactory holds a SettingsBuilder.Callback. The cast to
		// InternalConfig.ServerInfo works only if the object ConfigurationFactory returns for the
		// Usher.Configuration also implements that type; otherwise every call here throws
		// ClassCastException.
		return new ServerUrlResolver(clientIdentity.get(), serverUrlFunction.get(), userAgent.get(), (app.usher.InternalConfig.ServerInfo) configurationFactory.get(), statusStore.get(), settingsStore.get(), beaconClient.get());
	}

	public final UsherCodeRepository createUsherCodeRepository() {
		// codeEvents is scoped, so every UsherCodeRepository, though new with its own PageLoader,
		// drives the one PendingActionFlow.
		return new UsherCodeRepository(getDeviceLoader(), repository.get(), codeEvents.get());
	}

	public UsherDataLoader createDeepLinkParser() {
		// Builds two ServerUrlResolvers on each call, one inside createConfigProvider and one
		// direct. The remaining arguments are scoped values; usherDataLoader returns this.
		return new UsherDataLoader(stateHolder.get(), scheduler.get(), createConfigProvider(), createUrlRouter(),
				blockingStore.get(), serverUrlFunction.get(), clientIdentity.get(), sessionCallbacks.get(), httpClient.get(), settingsStore.get()
		);
	}

	public final SessionResponseHandler createBeaconParser() {
		return new SessionResponseHandler(statusStore.get());
	}

	public ScanCache getAccountRepository() {
		return accountRepository.get();
	}

	public final CallbackRegistry createSyncConfig() {
		// CallbackRegistry around the scoped beaconClient. createUsherService, scanApi and
		// userDataUpdaterHelper each take a new one.
		return new CallbackRegistry(beaconClient.get());
	}

	@Override
	public String getDeviceId() {
		// Returns the authority string. This is neither the deviceId binding given to the Retrofit
		// builder nor what the deviceId() method returns.
		return authority.get();
	}

	public final IdentifierValidator getLocationVerifier() {
		return new IdentifierValidator(statusStore.get(), userAgent.get());
	}

	public PushCallback getPushCallback() {
		return pushCallback.get();
	}

	public TaggedMarker getSessionCallbacks() {
		return sessionCallbacks.get();
	}

	public Callback getBeaconClient() {
		return beaconClient.get();
	}

	public AppInternalConfig getInternalConfig() {
		return internalConfig.get();
	}

	public SettingsListener getSettingsStore() {
		return settingsStore.get();
	}

	public ConfigStore getConfigStore() {
		return configStore.get();
	}

	public app.usher.Listener getListener() {
		return listener.get();
	}

	public LocationConfigProvider getClock() {
		// Builds a new LocationConfigProvider on each call from the same four inputs
		// clockProvider's factory takes. retryCount is unboxed here, so a null value would throw
		// NullPointerException.
		return new LocationConfigProvider(
				context.get(),
				sharedPrefs.get(),
				preferencesProvider.get(),
				retryCount.get().intValue()
		);
	}

	public String getBaseUrl() {
		// Reads the baseUrl field, the scoped P12PasswordProvider binding, whose first read
		// anywhere fixes the value. The baseUrl() method, by contrast, returns userAgent.
		return baseUrl.get();
	}

	public Extensible getKeyStoreProvider() {
		return keyStoreProvider.get();
	}

	public VersionCheckUseCase createAppConfig() {
		// appVersion() reads the accountType binding. getSessionRepository builds a
		// SessionRepository from these same five arguments.
		return new VersionCheckUseCase(stateHolder.get(), scheduler.get(), appVersion(), locationStore.get(), httpClient.get());
	}

	public FavoriteKeysListener getFavoriteKeysListener() {
		return favoriteKeysListener.get();
	}

	public FeatureFlagCheck createFeatureFlag() {
		return new FeatureFlagCheck(stateHolder.get(), scheduler.get(), userAgent.get(), statusStore.get());
	}

	public LocationProvider getLocationProvider() {
		return locationProvider.get();
	}

	@Override
	public app.usher.core.HttpClient getHttpClient() {
		return httpClient.get();
	}

	public int getRetryCount() {
		return retryCount.get().intValue();
	}

	public AbstractDeviceStatus getJsonParser() {
		return jsonParser.get();
	}

	@Override
	public Context getContext() {
		return context.get();
	}

	public TrueTimeClock getRepository() {
		return repository.get();
	}

	public ServiceMarker getAppMarker() {
		// Returns blockingStore, the scoped CppCenterFactory result, not statusStore; appMarker()
		// below returns statusStore. getLogger casts this same object.
		return blockingStore.get();
	}

	/**
	 * The shared statusStore, under the name the badge fragments ask for.
	 */
	public AppMarker appMarker() {
		return statusStore.get();
	}

	public DataStreamLoader createDataStreamLoader() {
		// Builds a new PageLoader and a new BadgeAccessResolver on each call, next to the scoped
		// accountRepository and pushCallback.
		return new DataStreamLoader(stateHolder.get(), scheduler.get(), accountRepository.get(), pushCallback.get(),
				getDeviceLoader(), createSyncRunner()
		);
	}

	public GestureSyncTask createSessionLoader() {
		// Both createSessionStoreRef's ItemLoader and the direct argument reach the one
		// scopedListLoader. calendarManager is the scoped BooleanResultChecker built from
		// networkEngine and mediaCache.
		return new GestureSyncTask(stateHolder.get(), scheduler.get(), createSessionStoreRef(), new ItemListMapper(), scopedListLoader.get(), calendarManager.get());
	}

	public BadgeSource getBadgeSource() {
		return badgeSource.get();
	}

	public NotificationCache createAccessHandler() {
		return new NotificationCache(accessCallback.get());
	}

	public String getUserAgent() {
		return userAgent.get();
	}

	public AccessEventListener getEventStore() {
		return eventStore.get();
	}

	public ScreenMarker getApiUrlProvider() {
		return apiUrlProvider.get();
	}

	public Tagged3 getDeviceUsageLoader() {
		return deviceUsageLoader.get();
	}

	public ServerCertificateStore getContextProvider() {
		return contextProvider.get();
	}

	public final OrgDetailLoader createBadgeSource() {
		// createAccountSyncer alone contributes four PageLoaders and two BadgeAccessResolvers per
		// call. requestApi builds a RequestApi from the same five arguments.
		return new OrgDetailLoader(stateHolder.get(), scheduler.get(), sessionHolder.get(), createAccountSyncer(), createDeviceItemLookup());
	}

	public ScanState getScanState() {
		return scanState.get();
	}

	public final DeepLinkParser createConfigProvider() {
		// A new DeepLinkParser with its own ServerUrlResolver on each call.
		// createCredentialManager returns this, and serverRepository builds a ServerRepository the
		// same way.
		return new DeepLinkParser(clientIdentity.get(), createUrlRouter());
	}

	public Tagged getLocationStore() {
		return locationStore.get();
	}

	public PageLoader getDeviceLoader() {
		// Builds a new PageLoader on every call; only its three inputs are shared. getDeviceApi,
		// settingsLoader, provideBadgeService, consentStore, scanQueryRepository, localBadgeStore
		// and badgeCacheStore build other classes from these same three arguments.
		return new PageLoader(stateHolder.get(), scheduler.get(), pushCallback.get());
	}

	public SchedulerHolder getScheduler() {
		return scheduler.get();
	}

	public ActionSource createActionSource() {
		return new ActionSource(stateHolder.get(), scheduler.get(), actionMarker.get());
	}

	public StateHolder getStateHolder() {
		return (StateHolder) stateHolder.get();
	}

	/**
	 * The names Usher.init and the screens read. Each one hands on a binding above, read when
	 * get() is called, so all of them see the same scoped instances.
	 */
	public final Provider<TaskExecutor> taskExecutorProvider = () -> stateHolder.get();
	/**
	 * Field initializers such as these run before the constructor body, so each lambda reads its
	 * field only when get() is called. Calling one before the constructor has assigned that field
	 * would throw NullPointerException.
	 */
	public final Provider<SchedulerHolder> schedulerHolderProvider = () -> scheduler.get();

	/**
	 * The key repository is scopedListLoader: the keys of each badge, their favourites and
	 * the favourites' local order.
	 */
	public final Provider<app.usher.core.KeyRepository> keyRepositoryProvider = () -> (app.usher.core.KeyRepository) scopedListLoader.get();

	/**
	 * The preference entry of the favourites' local order (the key order store, WidgetOrderRepository).
	 */
	public app.usher.core.KeyPreferences keyPreferences() {
		// The cast holds only if the object the listLoader factory makes implements
		// KeyPreferences. The same object is returned elsewhere as KeyRepository and CacheLayer.
		return (app.usher.core.KeyPreferences) scopedListLoader.get();
	}

	public KeyRepository keyRepository() {
		// keyRepositoryProvider is typed app.usher.core.KeyRepository, while this returns
		// app.usher.KeyRepository. The return compiles only because the core type is assignable to
		// the other.
		return keyRepositoryProvider.get();
	}

	public KeyRepository getKeyRepository() {
		return keyRepository();
	}
	/**
	 * Each of these lambdas returns the scoped instance current at get() time and caches nothing
	 * itself.
	 */
	public final Provider<String> userAgentProvider = () -> userAgent.get();
	public final Provider<app.usher.BadgeSessionConfig> badgeSessionConfigProvider = () -> badgeSessionConfig.get();
	public final Provider<app.usher.Callback> callbackProvider = () -> beaconClient.get();
	public final Provider<app.usher.AccessEventListener> accessEventListenerProvider = () -> eventStore.get();
	/**
	 * The fingerprint reader the verification screen's tasks take; the same scoped instance as beaconSettings.
	 */
	public final Provider<app.usher.core.FingerprintSource> fingerprintSourceProvider = () -> beaconSettings.get();
	public final Provider<app.usher.Listener> listenerProvider = () -> listener.get();

	public ThreadExecutor threadExecutor() {
		// The cast holds only if the object tokenSource produces also implements ThreadExecutor;
		// threadExecutorProvider relies on the same cast.
		return (ThreadExecutor) stateHolder.get();
	}

	public SchedulerHolder postExecutionThread() {
		return scheduler.get();
	}

	public ItemsViewModel itemsViewModel() {
		return createQueue();
	}

	public DeviceListUseCase3 deviceListUseCase() {
		return createDeviceSource();
	}

	public app.usher.KeyListLoader keyListLoader() {
		return createSyncQueue();
	}

	public RemoveCertificateTask certificateManager() {
		return createAuthSession();
	}

	public ScanState getSchedulers() {
		// Returns the scoped ScanState from ScanStateFactory, not a scheduler; getScanState
		// returns the same object.
		return scanState.get();
	}

	public com.google.gson.Gson getSession() {
		return mediaCache.get();
	}

	/**
	 * The names the screens, services and Usher.init ask for. Each one hands on a binding or a
	 * create method above, so they all see the same scoped instances.
	 */
	public final Provider<SchedulerHolder> postExecutionThreadProvider = () -> scheduler.get();
	public final Provider<SchedulerHolder> resultSchedulerProvider = () -> scheduler.get();
	public final Provider<SchedulerHolder> configMarker5Provider = () -> scheduler.get();
	/**
	 * The cast holds only if the scoped scheduler holder implements ExecutionThread; otherwise
	 * get() throws ClassCastException.
	 */
	public final Provider<app.usher.ExecutionThread> executionThreadProvider = () -> (app.usher.ExecutionThread) scheduler.get();
	// A new main-thread scheduler provider each time; it keeps no state, so it acts as the scoped one.
	public final Provider<app.usher.SchedulerProvider> schedulerProvider = app.usher.SchedulerProvider::new;
	public final Provider<ThreadExecutor> threadExecutorProvider = () -> (ThreadExecutor) stateHolder.get();
	public final Provider<StateHolder> stateHolderProvider = () -> (StateHolder) stateHolder.get();
	/**
	 * Three provider names for the one scoped statusStore.
	 */
	public final Provider<AppMarker> appMarkerProvider = () -> statusStore.get();
	public final Provider<AppMarker> statusStoreProvider = () -> statusStore.get();
	public final Provider<AppMarker> dataSourceProvider = () -> statusStore.get();
	/**
	 * The cloud-server screen's server-list store: the server list loader.
	 */
	public final Provider<app.usher.Markable> markableProvider = () -> providerImpl.get();
	public final Provider<String> appIdProvider = () -> authority.get();
	public final Provider<String> stringValueProvider = () -> stringValue.get();
	public final Provider<PushCallback> pushCallbackProvider = () -> pushCallback.get();
	/**
	 * gestureStore is the scoped IdEncoder from IdEncoderFactory.INSTANCE, so every get() returns
	 * that one encoder.
	 */
	public final Provider<IdEncoder> idEncoderProvider = () -> gestureStore.get();
	public final Provider<Tagged2> tagged2Provider = () -> taskExecutor.get();
	/**
	 * The post-execution thread (main-thread scheduler) under the name the badge detail screen's
	 * wiring gives it.
	 */
	public final Provider<ConfigMarker> configMarkerProvider = () -> (ConfigMarker) scheduler.get();
	public final Provider<ConfigMarker2> configMarker2Provider = () -> deviceStore.get();
	/**
	 * Reads the unscoped badgeModel factory rather than its scoped copy actionMarker.
	 */
	public final Provider<Marker> markerProvider = () -> badgeModel.get();
	public final Provider<LocationProvider> locationProviderProvider = () -> locationProvider.get();
	/**
	 * The NTP clock under the name the phone code screen reads it by; appPreferencesProvider below
	 * is the badge list cache under that screen's name. Its provision task stamps a badge with the
	 * one and rewrites it in the other.
	 */
	public final Provider<TrueTimeClock> badgeRepositoryProvider = () -> repository.get();
	/**
	 * Reads orgDetailLoader, the unscoped BadgeRepository factory, so each get() calls
	 * BadgeRepositoryImplFactory again.
	 */
	public final Provider<BadgeRepository> usherConfigSyncerProvider = () -> orgDetailLoader.get();
	public final Provider<BadgeListCache> appPreferencesProvider = () -> badgeListCache.get();
	public final Provider<KeyCacheStore> keyCacheStoreProvider = () -> scheduleRepository.get();
	/**
	 * syncStore is unscoped, so each get() returns a new CacheStore factory result over the shared
	 * syncManager and tokenCache.
	 */
	public final Provider<CacheStore> cacheStoreProvider = () -> syncStore.get();
	public final Provider<BadgeSource> badgeSourceProvider = () -> badgeSource.get();
	/**
	 * Another cast of the shared scopedListLoader, this time to CacheLayer.
	 */
	public final Provider<app.usher.core.CacheLayer> cacheLayerProvider = () -> (app.usher.core.CacheLayer) scopedListLoader.get();
	public final Provider<Callback2> taskCallbackProvider = () -> usherMarker.get();
	public final Provider<Class<? extends Activity>> trackingActivityProvider = () -> activityClass.get();
	public final Provider<Class<? extends Activity>> homeActivityProvider = () -> mainActivity.get();
	/**
	 * Calls createBeaconSourceRef, so each get() builds a new SyncedKeyLoader with its own
	 * PageLoader.
	 */
	public final Provider<SyncedKeyLoader> syncedKeyLoaderProvider = () -> createBeaconSourceRef();
	/**
	 * deviceRepositoryProvider casts the scoped LocationStateMonitor to DeviceRepository, and
	 * profileRepositoryProvider casts the scoped AppLogger to ProfileRepository.
	 */
	public final Provider<app.usher.DeviceRepository> deviceRepositoryProvider = () -> (app.usher.DeviceRepository) accountRepository.get();
	public final Provider<app.usher.ProfileRepository> profileRepositoryProvider = () -> (app.usher.ProfileRepository) httpClient.get();

	/**
	 * The methods from here through configMarker5 are aliases: three return the shared executor
	 * and seven return the shared scheduler, one of those cast to RequestHandler.
	 */
	public TaskExecutor taskExecutor() {
		return stateHolder.get();
	}

	public TaskExecutor getTaskExecutor() {
		return stateHolder.get();
	}

	public TaskExecutor provideTaskExecutor() {
		return stateHolder.get();
	}

	public app.usher.core.RequestHandler getRequestHandler() {
		return (app.usher.core.RequestHandler) scheduler.get();
	}

	public SchedulerHolder getSchedulerHolder() {
		return scheduler.get();
	}

	public SchedulerHolder schedulerHolder() {
		return scheduler.get();
	}

	public SchedulerHolder providePostExecutionThread() {
		return scheduler.get();
	}

	public SchedulerHolder resultScheduler() {
		return scheduler.get();
	}

	public SchedulerHolder configMarker() {
		return scheduler.get();
	}

	public SchedulerHolder configMarker5() {
		return scheduler.get();
	}

	public BadgeRepository badgeRepository() {
		// Returns orgDetailLoader.get(), not the field named badgeRepository, so it gives an
		// unscoped factory result.
		return orgDetailLoader.get();
	}

	public BadgeRepository getBadgeRepository() {
		return orgDetailLoader.get();
	}

	public AbstractDeviceStatus getUpdater() {
		return jsonParser.get();
	}

	/**
	 * The app id read through AppInfoProvider.getAppId, the same value appIdProvider hands on.
	 */
	public String getAuthority() {
		return authority.get();
	}

	/**
	 * Three names for the scoped AppInternalConfig, which is derived from the Usher.Configuration;
	 * getInternalConfig is a fourth.
	 */
	public AppInternalConfig appInternalConfig() {
		return internalConfig.get();
	}

	public AppInternalConfig internalConfig() {
		return internalConfig.get();
	}

	public AppInternalConfig getAppInternalConfig() {
		return internalConfig.get();
	}

	public Callback getDeviceInfo() {
		return beaconClient.get();
	}

	public Callback callback() {
		return beaconClient.get();
	}

	/**
	 * Three more names for the scoped statusStore.
	 */
	public AppMarker getDataSource() {
		return statusStore.get();
	}

	public AppMarker provideDataSource() {
		return statusStore.get();
	}

	public AppMarker dataSource() {
		return statusStore.get();
	}

	public TaggedMarker taggedMarker() {
		return sessionCallbacks.get();
	}

	/**
	 * cacheLayer is unscoped, built from statusStore and locationStore, so each call gets a new
	 * UrlResolver factory result.
	 */
	public UrlResolver urlResolver() {
		return cacheLayer.get();
	}

	public SettingsListener settingsListener() {
		return settingsStore.get();
	}

	public Context context() {
		return context.get();
	}

	public com.google.gson.Gson getJsonConverter() {
		return mediaCache.get();
	}

	public ActionMarker actionMarker() {
		// Returns userDataRepository, the scoped profile photo uploader binding, not the field
		// named actionMarker.
		return userDataRepository.get();
	}

	/**
	 * The badge detail screen's code source: the Usher/TOTP code builder its refresh presenter
	 * reads, built as createUsherCodeSource() builds it.
	 */
	public UsherCodeSource2 usherCodeSource() {
		return createUsherCodeSource();
	}

	/**
	 * Returns badgeSource, not the tokenCache field.
	 */
	public BadgeSource getTokenCache() {
		return badgeSource.get();
	}

	public String userAgent() {
		return userAgent.get();
	}

	/**
	 * The same value getLocationVerifier() hands IdentifierValidator as its client id.
	 */
	public String clientId() {
		return userAgent.get();
	}

	/**
	 * The service base URL from ServiceModule.baseUrl(), the one the Retrofit builder starts from.
	 */
	public String baseUrl() {
		// Returns userAgent, the ServerUrlProvider(jsondb) binding that is also RetrofitProvider's
		// second input. It does not read the baseUrl field.
		return userAgent.get();
	}

	/**
	 * The P12 password read through P12PasswordProvider, the value CertificateRenewer takes.
	 */
	public String deviceId() {
		// Reads the baseUrl field, scoped over P12PasswordProvider(authInterceptor), not the
		// deviceId field. The first read anywhere also fixes the value getBaseUrl returns.
		return baseUrl.get();
	}

	public StoredValueLoader createPlayer() {
		// createPlayer and the aliases from here down to createPushHandler each just call one
		// create method, so every call gives a new object built exactly as that method builds it.
		return createDeviceInfo();
	}

	public RemoveCertificateTask removeCertificateTask() {
		return createAuthSession();
	}

	public PasscodeVerifier passcodeVerifier() {
		return createUsherCode();
	}

	public FavoriteKeysLoader createSyncEngine() {
		return createPageSource();
	}

	public FavoriteKeysLoader favoriteKeysLoader() {
		return createPageSource();
	}

	public DeviceListUseCase3 createUserCache() {
		return createDeviceSource();
	}

	public ItemLoader createDiskCache() {
		return createSessionStoreRef();
	}

	public IdentifierValidator identifierValidator() {
		return getLocationVerifier();
	}

	public LocationNotifier locationNotifier() {
		return createMessageCounter();
	}

	public app.usher.KeyListLoader getKeyListLoader() {
		return createSyncQueue();
	}

	public ItemsViewModel getItemsViewModel() {
		return createQueue();
	}

	public app.usher.ListLoader listLoader() {
		return createSyncFilter();
	}

	public UsherDataLoader usherDataLoader() {
		return createDeepLinkParser();
	}

	public ReportDataLoader reportDataLoader() {
		return createChannelManager();
	}

	/**
	 * A new report data loader per call, for the data consumer's scanner manager and for
	 * createChannelManager.
	 */
	public app.usher.ScannerHelper scannerHelper() {
		// One call builds three DeviceRecordResolvers, because createBadgeSource, NetworkRequest2
		// and FeatureEnabledTask each call createAccountSyncer. Each of those builds four
		// PageLoaders, so those parts alone make twelve, before createUsherService, the session
		// controller and the other tasks add theirs. Only the scoped bindings are shared across
		// them.
		return new app.usher.ScannerHelper(
				stateHolder.get(),
				scheduler.get(),
				httpClient.get(),
				createUsherService(),
				createAccessSessionController(),
				new BadgeSyncTask2(stateHolder.get(), scheduler.get(), createBeaconSourceRef(), sessionHolder.get(), createDeviceSource()),
				new BadgeFetchTask(stateHolder.get(), scheduler.get(), countryRepository.get(), createImageSource()),
				createBadgeSource(),
				new NetworkRequest2(stateHolder.get(), scheduler.get(), sessionHolder.get(), createAccountSyncer()),
				new FeatureEnabledTask(stateHolder.get(), scheduler.get(), createAccountSyncer(), badgeSource.get()),
				createDeepLinkParser(),
				getLocationVerifier()
		);
	}

	public NtpTimeVerifier ntpTimeVerifier() {
		return createNtpVerifier();
	}

	public VersionCheckUseCase versionCheckUseCase() {
		return createAppConfig();
	}

	public PageLoader pageLoader() {
		return getDeviceLoader();
	}

	public PageLoader get_ListUnwrapFunction() {
		return getDeviceLoader();
	}

	public SyncedKeyLoader get_DeviceCode() {
		return createBeaconSourceRef();
	}

	public AccessRequestUseCase accessRequestUseCase() {
		return createDeviceManager();
	}

	public MaskedPhonePresenter createProfileLoader() {
		return createDataSource();
	}

	public DeviceSyncTask createItemSync() {
		return createUserTokenSource();
	}

	public DeviceSyncTask deviceSyncTask() {
		return createUserTokenSource();
	}

	public RevokeAccessTask revokeAccessTask() {
		return createRevokeAccessTask();
	}

	public FeatureFlagCheck createUploadQueue() {
		return createFeatureFlag();
	}

	public GestureSyncTask createMessenger() {
		return createSessionLoader();
	}

	public ItemOutcomeUseCase itemOutcomeUseCase() {
		return createDeviceRepository();
	}

	public DeviceItemLookup deviceItemLookup() {
		return createDeviceItemLookup();
	}

	public SaveSettingUseCase saveSettingUseCase() {
		return createRouter();
	}

	public SaveSettingUseCase getSaveSettingUseCase() {
		return createRouter();
	}

	public ConditionalFetchTask createPushHandler() {
		return createTokenFetch();
	}

	/**
	 * More names the screens and services ask for, each handing on a binding or create method above.
	 */
	public final Provider<app.usher.BeaconClient> beaconClientProvider = () -> beaconClient.get();
	/**
	 * repository is the scoped TrueTimeClock, returned here typed as RequestListener;
	 * getRequestListener and requestListener return the same object.
	 */
	public final Provider<RequestListener> requestListenerProvider = () -> repository.get();

	public app.usher.BeaconClient provideBeaconClient() {
		return beaconClient.get();
	}

	public RequestListener getRequestListener() {
		return repository.get();
	}

	public RequestListener requestListener() {
		return repository.get();
	}

	/**
	 * The server token store, the one DeviceStatusUseCase reads its token updates from.
	 */
	public app.usher.SettingsRepository settingsRepository() {
		// Returns statusStore without a cast, so AppMarker is declared assignable to
		// SettingsRepository.
		return statusStore.get();
	}

	/**
	 * The badge cache, the scoped LocationCacheStore the other consumers of pendingRepository share.
	 */
	public app.usher.BadgeStore badgeStore() {
		// The cast holds because pendingRepository wraps pendingStore, whose QueueProvider is a
		// Provider<LocationCacheStore>.
		return (LocationCacheStore) pendingRepository.get();
	}

	/**
	 * The scoped instance: locationStore wraps the locationRepository factory.
	 */
	public app.usher.LocationRepository locationRepository() {
		return (LocationRepositoryImpl) locationStore.get();
	}

	public AppPreferences appPreferences() {
		// The cast holds because sessionCallbacks wraps sessionStore, whose SettingsFactory3 is a
		// Provider<AppPreferences>.
		return (AppPreferences) sessionCallbacks.get();
	}

	/**
	 * The app version: the accountType binding is what StringProviderFactory2 makes, AppInfoProvider.getAppVersion.
	 */
	public String appVersion() {
		return accountType.get();
	}

	public app.usher.BeaconStore beaconStore() {
		// entrySyncManager is unscoped, so each call returns a new factory result over the one
		// scoped syncManager.
		return entrySyncManager.get();
	}

	public ItemOutcomeUseCase createProfileManager() {
		return createDeviceRepository();
	}

	/**
	 * The configuration Usher.init was given; Usher.init reads it as an UsherConfig too.
	 */
	public app.usher.UsherConfig getUsherConfig() {
		// usherConfig wraps the configuration the constructor received. The cast holds only if
		// that object is an UsherConfig, and recoveryApiProvider reads usherAppScheme through this
		// method on every get().
		return (app.usher.UsherConfig) usherConfig.get();
	}

	/**
	 * A new timer on every call, so one caller's interval does not change another's.
	 */
	public app.usher.IntervalTimerSource createSessionCleaner() {
		return new app.usher.IntervalTimerSource(stateHolder.get(), scheduler.get());
	}

	public app.usher.IntervalTimerSource intervalTimerSource() {
		return createSessionCleaner();
	}

	/**
	 * Names the screens, services and the Glide module reach for, each handing on the binding that
	 * fills the constructor parameter the caller passes it to.
	 */
	public final Provider<okhttp3.OkHttpClient> imageLoaderClient = () -> deviceIdSource.get();
	/**
	 * streamLoader is the scoped Reportable from the context, so this provider always returns that
	 * one object.
	 */
	public final Provider<Reportable> networkClientProvider = () -> streamLoader.get();
	/**
	 * Refers to getUserRepository, so each get() builds a new ScreenExecutor around the shared
	 * executor.
	 */
	public final Provider<app.usher.UserRepository> userRepositoryProvider = this::getUserRepository;
	/**
	 * The location store, under the name the report screen reads for its log loader's fourth
	 * parameter.
	 */
	public final Provider<Tagged> deviceInfoProvider = () -> locationStore.get();
	/**
	 * Another name for the shared executor. The two providers after it cast httpClient to
	 * RequestCallback and the scheduler to RequestHandler.
	 */
	public final Provider<TaskExecutor> apiClientProvider = () -> stateHolder.get();
	public final Provider<app.usher.RequestCallback> requestCallbackProvider = () -> (app.usher.RequestCallback) httpClient.get();
	public final Provider<app.usher.core.RequestHandler> requestHandlerProvider = () -> (app.usher.core.RequestHandler) scheduler.get();

	public app.usher.Listener getMediaStore() {
		return listener.get();
	}

	public TaskExecutor subscribeScheduler() {
		return stateHolder.get();
	}

	public SchedulerHolder observeScheduler() {
		return scheduler.get();
	}

	public TaskExecutor identityRepository() {
		return stateHolder.get();
	}

	/**
	 * The server token store (ServerTokenRepository) as the client the key-data check runs against.
	 */
	public ServiceClient serviceClient() {
		// The cast holds only if the scoped statusStore object also implements ServiceClient;
		// otherwise it throws ClassCastException here.
		return (ServiceClient) statusStore.get();
	}

	public ServerCertificateStore badgeCounter() {
		return contextProvider.get();
	}

	public app.usher.BeaconClient badgeStateStore() {
		return beaconClient.get();
	}

	public app.usher.BeaconClient eventLogger() {
		return beaconClient.get();
	}

	public Callback getDeviceDataSource() {
		return beaconClient.get();
	}

	public app.usher.CachedResult getCachedResult() {
		return (app.usher.CachedResult) sessionCallbacks.get();
	}

	public Tagged logoutManager() {
		return locationStore.get();
	}

	public app.usher.AnalyticsTracker getAnalyticsTracker() {
		// The cast holds only if the LocationRepositoryImpl behind locationStore is a
		// DefaultTagged; getNotificationRepository makes the same cast.
		return (app.usher.DefaultTagged) locationStore.get();
	}

	public SettingsListener notificationCenter() {
		return settingsStore.get();
	}

	public AppMarker restClient() {
		return statusStore.get();
	}

	/**
	 * The clock CertificateRenewer takes as its Settings2.
	 */
	public TrueTimeClock serverRegistry() {
		return repository.get();
	}

	public app.usher.ConsentService consentService() {
		// Built from the same four constructions as createTaskQueue, so each call creates two
		// PageLoaders.
		return new app.usher.ConsentService(createBeaconSourceRef(), repository.get(), createSessionStoreRef(), createUsherCodeRepository());
	}

	public app.usher.PhoneCodeRequestRepository phoneCodeRequestRepository() {
		return new app.usher.PhoneCodeRequestRepository(createBeaconSourceRef(), repository.get(), createSessionStoreRef(), createUsherCodeRepository());
	}

	public app.usher.ConsentStore consentStore() {
		// Same three arguments as getDeviceLoader, with a different class.
		return new app.usher.ConsentStore(stateHolder.get(), scheduler.get(), pushCallback.get());
	}

	public app.usher.ScanQueryRepository scanQueryRepository() {
		return new app.usher.ScanQueryRepository(stateHolder.get(), scheduler.get(), pushCallback.get());
	}

	public ItemOutcomeUseCase createConditionEvaluator() {
		return createDeviceRepository();
	}

	public ItemOutcomeUseCase legalRepository() {
		return createDeviceRepository();
	}

	public DeepLinkParser createCredentialManager() {
		return createConfigProvider();
	}

	/**
	 * A new parser per call, built as createConfigProvider builds it.
	 */
	public app.usher.ServerRepository serverRepository() {
		return new app.usher.ServerRepository(clientIdentity.get(), createUrlRouter());
	}

	public AccessRequestUseCase createSessionManager() {
		return createDeviceManager();
	}

	public ApprovalChecker credentialStore() {
		return createLocationSource();
	}

	public app.usher.AppEventDispatcher eventDispatcher() {
		// Same argument list as createRouter, with a new FavoriteRefreshTask and ModelHolder on
		// each call.
		return new app.usher.AppEventDispatcher(stateHolder.get(), scheduler.get(), new FavoriteRefreshTask(stateHolder.get(), scheduler.get(), locationResolver.get(), sessionCallbacks.get()), new ModelHolder(beaconSource.get()), statusStore.get());
	}

	public app.usher.IntervalTimerSource getScannerResultModel() {
		return createSessionCleaner();
	}

	public app.usher.SessionRepository getSessionRepository() {
		return new app.usher.SessionRepository(stateHolder.get(), scheduler.get(), appVersion(), locationStore.get(), httpClient.get());
	}

	public app.usher.WidgetDataSource getWidgetDataSource() {
		// Same structure as createTokenFetch: two ItemOutcomeUseCases, each with its own
		// BadgeAccessResolver and PageLoader.
		return new app.usher.WidgetDataSource(stateHolder.get(), scheduler.get(), new ZeroCountChecker(createDeviceRepository()), createKeySync());
	}

	public app.usher.OrgRepository orgRepository() {
		return new app.usher.OrgRepository(stateHolder.get(), scheduler.get(), detailListener.get());
	}

	public app.usher.PhoneCodeVerifyRepository phoneCodeVerifyRepository() {
		return new app.usher.PhoneCodeVerifyRepository(stateHolder.get(), scheduler.get(), getDeviceLoader());
	}

	public FetchRegionUseCase provideBadgeValidationRepository() {
		return createLocationRepo();
	}

	/**
	 * A new loader per call, built as createBadgeSource builds it.
	 */
	public app.usher.RequestApi requestApi() {
		return new app.usher.RequestApi(stateHolder.get(), scheduler.get(), sessionHolder.get(), createAccountSyncer(), createDeviceItemLookup());
	}

	/**
	 * A new recovery task per call, built as createUsherService builds it.
	 */
	public app.usher.ScanApi scanApi() {
		return new app.usher.ScanApi(
				stateHolder.get(),
				scheduler.get(),
				createAccessService(),
				badgeRepository.get(),
				createBeaconSourceRef(),
				new SessionResponseHandler(statusStore.get()),
				createConfigProvider(),
				new SessionBundle(
						statusStore.get(),
						createSyncConfig()
				)
		);
	}

	public app.usher.ScanLogRepository scanLogRepository() {
		// Same chain as createDataSource: a PrefixMatcher over a StringListLoader2 over a new
		// ListLoader.
		return new app.usher.ScanLogRepository(stateHolder.get(), scheduler.get(),
				new PrefixMatcher(stateHolder.get(), scheduler.get(), new StringListLoader2(stateHolder.get(), scheduler.get(), createSyncFilter())));
	}

	public RemoveCertificateTask serverDataStore() {
		return createAuthSession();
	}

	public FeatureFlagCheck welcomeDataSource() {
		return createFeatureFlag();
	}

	/**
	 * The badge limit list, read through the badge sync task over the badge repository.
	 */
	public BadgeListLoader2 badgeListLoader() {
		// Reads the unscoped badgeModel factory, so each call may get a new BadgeSyncTask over
		// orgDetailLoader.
		return new BadgeListLoader2(stateHolder.get(), scheduler.get(), badgeModel.get());
	}

	/**
	 * The names ConsumeInboxEntityActivity asks for, each handing on a binding above.
	 */
	public final Provider<app.usher.MessageCache> messageCacheProvider = () -> (app.usher.MessageCache) accessCallback.get();

	public app.usher.PushManager pushManager() {
		// Another cast of the scoped sessionCallbacks; messageApi below casts the scoped clock to
		// MessageApi.
		return (app.usher.PushManager) sessionCallbacks.get();
	}

	public app.usher.MessageApi messageApi() {
		return (app.usher.MessageApi) repository.get();
	}

	/**
	 * The server screen's accessors (DefaultServer). Each hands on the binding of the role its
	 * name stands for there: thread executor, post-execution thread, server removal, session
	 * store, server selection, interval timer, location repository and cache repository.
	 */
	public app.usher.ServerDataSource getServerDataSource() {
		// A new ScreenExecutor on each call; it only forwards to the shared executor.
		return new ScreenExecutor(stateHolder.get());
	}

	public app.usher.UserDataSource getUserDataSource() {
		// Returns the scheduler without a cast, so SchedulerHolder is declared assignable to
		// UserDataSource.
		return scheduler.get();
	}

	public app.usher.ServerListRepository getServerListRepository() {
		// Same argument list as createLoginController, with its own SaveSettingUseCase and
		// EntityRemover.
		return new app.usher.ServerListRepository(statusStore.get(), zipReader.get(),
				new EntityRemover(createRouter(), statusStore.get(), contextProvider.get(), beaconClient.get())
		);
	}

	public app.usher.ServerSessionManager getServerSessionManager() {
		return statusStore.get();
	}

	public app.usher.CredentialStore getCredentialStore() {
		// Same argument list as createAuthSession, including the ServerTokenRepository cast that
		// relies on mediaFetcher's type.
		return new app.usher.CredentialStore(stateHolder.get(), scheduler.get(), statusStore.get(),
				new InputValidator(zipReader.get(), userAgent.get(), statusStore.get()), createMessageCounter(),
				new AppServices(new DeviceRegistrar(statusStore.get(), blockingStore.get(), contextProvider.get(), sessionCallbacks.get()),
						statusStore.get(), contextProvider.get(), new ServerUrlController((ServerTokenRepository) statusStore.get())));
	}

	public app.usher.NetworkClient getNetworkClient() {
		return new app.usher.NetworkClient(stateHolder.get(), scheduler.get());
	}

	public app.usher.BadgeDataSource getBadgeDataSource() {
		// Reads the unscoped locationRepository factory rather than the scoped locationStore, so
		// it does not go through DoubleCheck.
		return locationRepository.get();
	}

	public app.usher.EventTracker getEventTracker() {
		// Returns beaconClient without a cast, so its Callback type is declared assignable to
		// EventTracker.
		return beaconClient.get();
	}

	/**
	 * Names the badge deletion screens reach for, each handing on the binding that fills the
	 * constructor parameter the caller passes it to.
	 */
	public app.usher.OrganizationRepository organizationRepository() {
		// Cast of the scoped sessionCallbacks; it holds only if the AppPreferences object
		// implements OrganizationRepository.
		return (app.usher.OrganizationRepository) sessionCallbacks.get();
	}

	public app.usher.BadgeDataRepository badgeDataRepository() {
		// badgeDeletionRepository and badgeListService take these same four arguments, each
		// building its own BadgeAccessResolver and PageLoader.
		return new app.usher.BadgeDataRepository(stateHolder.get(), scheduler.get(), createSyncRunner(), getDeviceLoader());
	}

	/**
	 * Cast of the scoped statusStore; baseIndex() below goes through this provider.
	 */
	public final Provider<app.usher.BaseIndex> baseIndexProvider = () -> (app.usher.BaseIndex) statusStore.get();

	public app.usher.BaseIndex baseIndex() {
		return baseIndexProvider.get();
	}

	public app.usher.BadgeListCacheMarker parser() {
		return beaconClient.get();
	}

	public app.usher.SignatureService signatureService() {
		return new app.usher.SignatureService(stateHolder.get(), scheduler.get(), getDeviceLoader());
	}

	public app.usher.CredentialRepository credentialRepository() {
		// Wraps one new PageLoader per call.
		return new app.usher.CredentialRepository(getDeviceLoader());
	}

	public app.usher.KeyStoreService keyStoreService() {
		return new app.usher.KeyStoreService(stateHolder.get(), scheduler.get(), createDeviceFilter(), encryptedStore.get());
	}

	/**
	 * passcodeRepositoryProvider casts the scoped PasscodeStore, and accountStoreProvider casts
	 * the scoped statusStore.
	 */
	public final Provider<app.usher.PasscodeRepository> passcodeRepositoryProvider = () -> (app.usher.PasscodeRepository) passcodeListener.get();

	public final Provider<app.usher.AccountStore> accountStoreProvider = () -> (app.usher.AccountStore) statusStore.get();

	public app.usher.BadgeListRepository badgeListRepository() {
		// Same arguments as createDeviceSource: a new SortedItemLoader and an ItemOutcomeUseCase
		// with its own resolver and PageLoader.
		return new app.usher.BadgeListRepository(stateHolder.get(), scheduler.get(), createSortedItemLoader(), createDeviceRepository());
	}

	public app.usher.BadgeDeletionRepository badgeDeletionRepository() {
		return new app.usher.BadgeDeletionRepository(stateHolder.get(), scheduler.get(), createSyncRunner(), getDeviceLoader());
	}

	public app.usher.DeviceDescriptor deviceDescriptor() {
		return beaconClient.get();
	}

	public app.usher.LocalBadgeStore localBadgeStore() {
		// Same three arguments as getDeviceLoader.
		return new app.usher.LocalBadgeStore(stateHolder.get(), scheduler.get(), pushCallback.get());
	}

	public app.usher.LogoutRepository logoutRepository() {
		// Same argument list as createRouter and eventDispatcher.
		return new app.usher.LogoutRepository(stateHolder.get(), scheduler.get(), new FavoriteRefreshTask(stateHolder.get(), scheduler.get(), locationResolver.get(), sessionCallbacks.get()), new ModelHolder(beaconSource.get()), statusStore.get());
	}

	/**
	 * The legal consent screen's consent client: the privacy consent repository.
	 */
	public final Provider<app.usher.ConsentNotifier> consentNotifierProvider = () -> privacyRepository.get();

	public app.usher.UnbindService unbindService() {
		// Same argument list as createDeviceSource and badgeListRepository.
		return new app.usher.UnbindService(stateHolder.get(), scheduler.get(), createSortedItemLoader(), createDeviceRepository());
	}

	public app.usher.BadgeListService badgeListService() {
		return new app.usher.BadgeListService(stateHolder.get(), scheduler.get(), createSyncRunner(), getDeviceLoader());
	}

	public app.usher.BadgeCacheStore badgeCacheStore() {
		return new app.usher.BadgeCacheStore(stateHolder.get(), scheduler.get(), pushCallback.get());
	}

	public app.usher.ServerConfigStore getServerConfigStore() {
		// Cast of the scoped certificate store; it holds only if that object implements
		// ServerConfigStore.
		return (app.usher.ServerConfigStore) contextProvider.get();
	}

	/**
	 * The page loader as the device management screen takes it, built as getDeviceLoader() builds it.
	 */
	public app.usher.DeviceApi getDeviceApi() {
		return new app.usher.DeviceApi(stateHolder.get(), scheduler.get(), pushCallback.get());
	}

	public app.mobile.core.SettingsLoader settingsLoader() {
		// Same three arguments as getDeviceLoader, with a class from another package.
		return new app.mobile.core.SettingsLoader(stateHolder.get(), scheduler.get(), pushCallback.get());
	}

	/**
	 * The badge recovery screen's e-mail request: the badge API and this app's link scheme.
	 */
	public final Provider<app.usher.RecoveryApi> recoveryApiProvider = () -> new app.usher.RecoveryApi(stateHolder.get(), statusStore.get(), syncManager.get(), tokenCache.get(), networkEngine, getUsherConfig().usherAppScheme);

	/**
	 * The main screen's accessors: the thread executor, the server token store and the location
	 * repository under the names the main screen gives them.
	 */
	public app.usher.UserRepository getUserRepository() {
		// Another new ScreenExecutor on each call; userRepositoryProvider calls this method.
		return new ScreenExecutor(stateHolder.get());
	}

	public app.usher.PreferenceRepository getPreferenceRepository() {
		// Cast of the scoped statusStore. getNotificationRepository below casts the scoped
		// locationStore to DefaultTagged.
		return (app.usher.PreferenceRepository) statusStore.get();
	}

	public app.usher.NotificationRepository getNotificationRepository() {
		return (app.usher.DefaultTagged) locationStore.get();
	}

	/**
	 * The current server's sorted badge list, as the org login screen takes it.
	 */
	public app.usher.DeviceBadgeRepository deviceBadgeRepository() {
		// Same two scoped inputs that createSortedItemLoader uses.
		return new app.usher.DeviceBadgeRepository(statusStore.get(), beaconClient.get());
	}

	/**
	 * The page loader as the org login screen takes it, built as getDeviceLoader() builds it.
	 */
	public app.usher.BadgeService provideBadgeService() {
		return new app.usher.BadgeService(stateHolder.get(), scheduler.get(), pushCallback.get());
	}

	/**
	 * The token response handler as the org login screen takes it.
	 */
	public app.usher.LoginRepository loginRepository() {
		return new app.usher.LoginRepository(statusStore.get());
	}

	/**
	 * The notifier of changed badges, one for the app.
	 */
	public final Provider<app.usher.ChangeNotifier> changeNotifierProvider = DoubleCheck.provider(app.usher.ChangeNotifier::new);

	/**
	 * What the org login use case saves a signed-in badge with: the NTP clock, the badge registry,
	 * the current server as the signed-in org, the current server's badge list and the notifier.
	 */
	public app.usher.UserDataUpdaterHelper userDataUpdaterHelper() {
		// changeNotifierProvider is scoped, so this helper and profileStore() share one notifier.
		// deviceBadgeRepository() and createSyncConfig() are built new on each call.
		return new app.usher.UserDataUpdaterHelper(repository.get(), createSyncConfig(), statusStore.get(), deviceBadgeRepository(), changeNotifierProvider.get());
	}

	/**
	 * The org login use case: the sign-in call through the redirect parser, the token response
	 * handler that keeps the user id, what saves the signed-in badge and the badge lookup.
	 */
	public app.usher.AccessResourceUseCase accessResourceUseCase() {
		// redirectParser is the unscoped RedirectParserFactory (locationMarker is its scoped
		// copy), so each use case gets its own parser factory result.
		return new app.usher.AccessResourceUseCase(stateHolder.get(), scheduler.get(), loginRepository(), redirectParser.get(), userDataUpdaterHelper(), createDeviceItemLookup());
	}

	/**
	 * Returns statusStore without a cast, so AppMarker is declared assignable to DeviceInfoStore.
	 */
	public final Provider<app.usher.DeviceInfoStore> deviceInfoStoreProvider = () -> statusStore.get();

	/**
	 * The provisioning store over the badge API, as the code screen takes it.
	 */
	public final Provider<app.usher.EnrollmentService> enrollmentServiceProvider = () -> new app.usher.EnrollmentService(networkEngine);

	/**
	 * The device state monitor, as the main screen reads it for its key use case.
	 */
	public app.usher.DeviceRepository getDeviceRepository() {
		// Goes through deviceRepositoryProvider, and so through its cast of the scoped
		// accountRepository.
		return deviceRepositoryProvider.get();
	}

	/**
	 * The badge list cache as the password hint screen takes it.
	 */
	public app.usher.ApiClient apiClient() {
		return beaconClient.get();
	}

	/**
	 * The badge management screen's session store: the scoped user session preferences, the same
	 * instance taggedMarker() gives.
	 */
	public app.badge.management.SessionStore sessionStore() {
		// Cast of the scoped sessionCallbacks into a type from another package; it fails with
		// ClassCastException if that object does not implement it.
		return (app.badge.management.SessionStore) sessionCallbacks.get();
	}

	/**
	 * The notifier of changed badges as the org login screen takes it.
	 */
	public app.usher.ProfileStore profileStore() {
		// Returns the ChangeNotifier without a cast, so it is declared as a ProfileStore.
		return changeNotifierProvider.get();
	}

	/**
	 * The server token store as the device management screen takes it.
	 */
	public app.usher.core.TokenStore getTokenStore() {
		// Cast of the scoped statusStore to TokenStore.
		return (app.usher.core.TokenStore) statusStore.get();
	}

	/** The thread executor under the names the server screen and the main screen give it. */
	private static final class ScreenExecutor implements app.usher.ServerDataSource, app.usher.UserRepository {
		/**
		 * The shared executor. The wrapper holds no state of its own, so any number of
		 * ScreenExecutors behave the same.
		 */
		private final TaskExecutor executor;

		ScreenExecutor(TaskExecutor executor) {
			this.executor = executor;
		}

		@Override
		public void execute(Runnable command) {
			// Runs the command on the shared executor; the wrapper adds no queueing or threading
			// of its own.
			executor.execute(command);
		}

		@Override
		public app.usher.ErrorCodeException mapError(Throwable error) {
			// Error mapping is delegated unchanged, so both screen roles get the executor's own
			// ErrorCodeException mapping.
			return executor.mapError(error);
		}
	}

	/**
	 * What the boot receiver builds its certificate renewer from, under the names it reads: the
	 * native credential client, the Base64 helper, the app's preferences and the certificate
	 * repository.
	 */
	public app.usher.core.Logger getLogger() {
		// Cast of the scoped blockingStore. getSessionStore casts the scoped settingsStore from
		// DefaultFactory.
		return (app.usher.core.Logger) blockingStore.get();
	}

	public app.usher.core.SessionStore getSessionStore() {
		return (app.usher.core.SessionStore) settingsStore.get();
	}

	public app.usher.core.ResultCache getResultCache() {
		return (app.usher.core.ResultCache) sessionCallbacks.get();
	}

	public app.usher.core.DataStore getDataStore() {
		// Calls the unscoped certificateRepositoryProvider, not the scoped contextProvider, so
		// each call goes to FbFactory again.
		return (app.usher.core.DataStore) certificateRepositoryProvider.get();
	}

	/**
	 * The push token sync of UsherInternalSyncPushNotificationTokenService. Its tokens come from
	 * GCM's InstanceID for the sender of gcm_defaultSenderId (fcmEnabled false): FCM's token would
	 * come from Firebase's servers, which this build does not reach.
	 */
	public app.usher.PushTokenSyncTask pushTokenSyncTask() {
		// sharedPrefs and serverUrlProvider are scoped, so these locals hold the same instances
		// every other consumer sees. The three token stores below receive one preferences object
		// and one ScreenMarker.
		android.content.SharedPreferences preferences = sharedPrefs.get();
		ScreenMarker cipher = serverUrlProvider.get();
		// The context supplies the string resource for the GCM store's first argument.
		Context appContext = context.get();
		// provisionService is the unscoped PresenterProvider, so each task gets its own
		// ProvisionServiceImpl factory result. The httpClient cast to AppLogger holds because
		// httpClient wraps networkFactory, a Provider<AppLogger>.
		return new app.usher.PushTokenSyncTask(stateHolder.get(), scheduler.get(), provisionService.get(),
				sessionCallbacks.get(), eventStore.get(), new app.usher.FcmTokenStore(cipher, preferences),
				new app.usher.GcmTokenStore(appContext.getString(com.ralrerix.usher.world2014.R.string.gcm_defaultSenderId), appContext, cipher, preferences),
				new app.usher.PushTokenStore(new app.usher.SharedPreferenceStore(preferences), cipher),
				(AppLogger) httpClient.get(), statusStore.get(), false);
	}
}
