/*
 * Takes a request configuration as JSON from the launch intent and parses it back on each
 * creation. It shows a loading fragment and gives the parsed value to a presenter, which consumes
 * it through a pairing-check use case. initDependencies builds the presenter and three navigators
 * by hand from the app component and a module holding this activity; those fields stay null until
 * it runs. The presenter reports through view calls: failures go to the error navigator, scan
 * results to the login navigator, and messages to the server-config navigator, while a final
 * result opens a result screen. Activity results are offered to the navigators in turn, and every
 * closing path finishes with RESULT_OK.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrerix.usher.feature.action.consumer.UsherKeyConsumerResultActivity;
import com.ralrerix.usher.feature.action.consumer.UsherLoadingDialogFragment;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

import app.usher.ActivityNavigator;
import app.usher.di.AppComponent;
import app.usher.CheckPairingUseCase;
import app.usher.CodedFailure;
import app.usher.ConsumeKeyDataModuleActivityFactory;
import app.usher.ConsumeKeyDataModuleFragmentFactory;
import app.usher.ConsumeKeyDataModuleLoginListenerFactory;
import app.usher.ConsumeKeyDataModuleResultCallbackFactory;
import app.usher.ConsumeKeyDataModuleServerConfigCallbackFactory;
import app.usher.ConsumeKeyDataModuleViewFactory;
import app.usher.IdentityRepository;
import app.usher.KeyDataService;
import app.usher.KeyRepository;
import app.usher.KeySyncUseCase;
import app.usher.SchedulerHolder;
import app.usher.LoginNavigator;
import app.usher.BaseMarker3;
import app.usher.RequestConfig;
import app.usher.RequestConfigJson;
import app.usher.Pair2;
import app.usher.ServerConfigNavigator;
import app.usher.ServiceClient;
import app.usher.TaskExecutor;
import app.base.ui.BaseInjectedActivity;
import app.usher.presenter.ErrorPresenter;

import java.io.IOException;

/**
 * Implements five callback interfaces so this one object can serve as the presenter's view, the
 * error presenter's listener and each navigator's callback.
 */
public class ConsumeKeyDataActivity extends BaseInjectedActivity implements
    ConsumeKeyDataPresenter.ConsumeKeyDataView, ErrorPresenter.Listener,
    ActivityNavigator.ResultCallback, ServerConfigNavigator.ServerConfigCallback,
    LoginNavigator.Listener {
  /**
   * createIntent writes the JSON under this key and onInit reads it back, so both must use the
   * same key.
   */
  private static final String EXTRA_KEY_PARAM = "extra_key_param";

  /**
   * These four fields are assigned only in initDependencies.
   */
  public LoginNavigator resultLauncher;
  public ActivityNavigator errorHandler;
  public ServerConfigNavigator serverConfigLauncher;
  public ConsumeKeyDataPresenter presenter;

  /**
   * Serializes keyInfo with the Gson-backed adapter so it can travel as a string extra. onInit
   * reads it back with the same adapter type, so the two must stay matched.
   */
  public static Intent createIntent(Context context, RequestConfig keyInfo) {
    String json = new RequestConfigJson.Adapter(new Gson()).toJson(keyInfo);
    Intent intent = new Intent(context, ConsumeKeyDataActivity.class);
    intent.putExtra(EXTRA_KEY_PARAM, json);
    return intent;
  }

  /**
   * Not saved in instance state; every onInit parses it again from the intent extra.
   */
  public RequestConfig keyInfo;

  /**
   * Dagger's DoubleCheck caches the first value a provider returns, so the three
   * activityProvider.get calls below yield one instance. A null component throws before any
   * wiring, and each component getter is checked for null.
   */
  @Override public void initDependencies() {
    ConsumeKeyDataActivityModule module = new ConsumeKeyDataActivityModule(this);
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(module, ConsumeKeyDataActivityModule.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    javax.inject.Provider viewProvider = dagger.internal.DoubleCheck.provider(new ConsumeKeyDataModuleViewFactory(module));
    javax.inject.Provider activityProvider = dagger.internal.DoubleCheck.provider(new ConsumeKeyDataModuleActivityFactory(module));
    javax.inject.Provider resultCallbackProvider = dagger.internal.DoubleCheck.provider(new ConsumeKeyDataModuleResultCallbackFactory(module));
    javax.inject.Provider fragmentProvider = dagger.internal.DoubleCheck.provider(new ConsumeKeyDataModuleFragmentFactory(module));
    javax.inject.Provider serverConfigCallbackProvider =
        dagger.internal.DoubleCheck.provider(new ConsumeKeyDataModuleServerConfigCallbackFactory(module));
    javax.inject.Provider loginListenerProvider = dagger.internal.DoubleCheck.provider(new ConsumeKeyDataModuleLoginListenerFactory(module));

    ConsumeKeyDataPresenter.ConsumeKeyDataView view =
        (ConsumeKeyDataPresenter.ConsumeKeyDataView) viewProvider.get();
    SchedulerHolder schedulerHolder = appComponent.observeScheduler();
    Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
    KeySyncUseCase keySync = appComponent.createKeySync();
    Preconditions.checkNotNull(keySync, "Cannot return null from a non-@Nullable component method");
    ServiceClient serviceClient = appComponent.serviceClient();
    Preconditions.checkNotNull(serviceClient, "Cannot return null from a non-@Nullable component method");
    String baseUrl = appComponent.baseUrl();
    Preconditions.checkNotNull(baseUrl, "Cannot return null from a non-@Nullable component method");
    // The key data service is built here from the component's client and base URL rather than
    // taken from the component.
    KeyDataService keyDataService = new KeyDataService(serviceClient, baseUrl);
    TaskExecutor taskExecutor = appComponent.taskExecutor();
    Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
    // The presenter drives consumption through this use case, which combines the executor,
    // schedulers, key data service and key sync.
    CheckPairingUseCase interactor =
        new CheckPairingUseCase(taskExecutor, schedulerHolder, keyDataService, keySync);
    presenter = new ConsumeKeyDataPresenter(view, interactor);

    Activity activity = (Activity) activityProvider.get();
    ActivityNavigator.ResultCallback resultCallback =
        (ActivityNavigator.ResultCallback) resultCallbackProvider.get();
    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragmentProvider.get();
    // The error navigator gets the cached activity, the result callback and whatever the fragment
    // provider returns.
    errorHandler = new ActivityNavigator(activity, resultCallback, fragment);

    Activity serverConfigActivity = (Activity) activityProvider.get();
    ServerConfigNavigator.ServerConfigCallback serverConfigCallback =
        (ServerConfigNavigator.ServerConfigCallback) serverConfigCallbackProvider.get();
    AppInternalConfig config = appComponent.internalConfig();
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
    serverConfigLauncher = new ServerConfigNavigator(serverConfigActivity, serverConfigCallback, config);

    Activity loginActivity = (Activity) activityProvider.get();
    LoginNavigator.Listener loginListener = (LoginNavigator.Listener) loginListenerProvider.get();
    resultLauncher = new LoginNavigator(loginActivity, loginListener);
  }

  /**
   * Starts the server configuration screen from the navigator's activity with request code 102, so
   * its result comes back through onActivityResult.
   */
  @Override public void showServerConfig(String message) {
    ServerConfigNavigator launcher = this.serverConfigLauncher;
    Intent intent = ServerConfigurationActivity.createIntent(launcher.activity, message);
    launcher.activity.startActivityForResult(intent, 102);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set after super.onCreate so the error presenter's callbacks reach this activity.
    getErrorPresenter().listener = this;
  }

  /**
   * The key data is read on every creation; the loading fragment is added only on the first.
   * Consumption is started by the presenter's onLoad, not here.
   */
  @Override public void onInit(Bundle savedInstanceState) {
    String json = getIntent().getStringExtra(EXTRA_KEY_PARAM);

    try {
      keyInfo = (RequestConfig) new RequestConfigJson.Adapter(new Gson()).fromJson(json);
    } catch (IOException e) {
      // A parse failure is rethrown unchecked, stopping onInit instead of leaving keyInfo unset.
      throw new RuntimeException(e);
    }

    // After recreation the fragment manager restores the loading fragment by itself, so adding it
    // again would stack a second copy.
    if (savedInstanceState == null) {
      replaceFragment(R.id.fragment_container, new UsherLoadingDialogFragment());
    }
  }

  /**
   * Returns null until onInit has parsed the extra.
   */
  @Override public RequestConfig getKeyData() {
    return keyInfo;
  }

  @Override public boolean hasToolbar() {
    return false;
  }

  /**
   * The error navigator is also the second handler consulted in onActivityResult.
   */
  @Override public void showEntity(CodedFailure failure) {
    errorHandler.navigate(failure);
  }

  @Override public void showScanResult(BaseMarker3 result) {
    resultLauncher.navigate(result);
  }

  @Override public void showMessage(String message) {
    serverConfigLauncher.openServerSwitch(message);
  }

  /**
   * result.first is unboxed, so it must not be null. The result screen is started first and then
   * this screen finishes through onCancelled, leaving the result screen on top.
   */
  @Override public void showResult(Pair2<Boolean, String> result) {
    Intent intent =
        UsherKeyConsumerResultActivity.newIntent(this, result.first.booleanValue(), result.second);
    startActivity(intent);
    onCancelled();
  }

  @Override public ConsumeKeyDataPresenter getComponent() {
    return presenter;
  }

  /**
   * Always false, which also makes shouldVerifyBadge return false.
   */
  @Override public boolean isErrorHandled() {
    return false;
  }

  @Override public void onDismissed() {
    onCancelled();
  }

  /**
   * The login navigator's callbacks: a login that went through consumes the key data again, any
   * other outcome closes the screen.
   */
  @Override public void onLoginSucceeded() {
    onLoggedIn();
  }

  @Override public void onLoginFailed() {
    onCancelled();
  }

  @Override public boolean shouldVerifyBadge() {
    return isErrorHandled();
  }

  /**
   * keyInfo is never cleared, so this reruns consumption with the same key data.
   */
  @Override public void onLoggedIn() {
    presenter.consume();
  }

  /**
   * Dismissal, failed login, a shown result and an unclaimed activity result all end here, so the
   * caller sees RESULT_OK whatever the outcome.
   */
  @Override public void onCancelled() {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Handlers are tried in a fixed order and the first to claim the request stops the chain; only
   * the login navigator also receives the data intent. A result that none of them claims closes
   * the screen.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultLauncher.handleActivityResult(requestCode, resultCode, data)) {
      return;
    }
    if (errorHandler.onActivityResult(requestCode, resultCode)) {
      return;
    }

    if (serverConfigLauncher.handleActivityResult(requestCode, resultCode)) {
      return;
    }

    onCancelled();
  }

  /**
   * Module passed to the factories: provideActivity gives this activity, and
   * provideFragmentInActivity gives null.
   */
  public static class ConsumeKeyDataActivityModule {
    public final ConsumeKeyDataActivity activity;

    public ConsumeKeyDataActivityModule(ConsumeKeyDataActivity activity) {
      this.activity = activity;
    }

    public androidx.fragment.app.Fragment provideFragmentInActivity() {
      return null;
    }

    public ConsumeKeyDataActivity provideActivity() {
      return activity;
    }
  }
}
