/*
 * Takes a push notification payload as a JSON string from the launch intent and keeps it in a
 * field marked for instance-state saving. On first creation it shows a loading fragment and asks
 * the presenter to consume the payload. initDependencies builds three navigators and a presenter
 * backed by the component's access-request use case; these fields stay null until it runs. The
 * presenter reports through view calls: failures go to the error navigator, scan results to the
 * login navigator, and messages to the server-config navigator. A final result opens a scanner
 * result screen, then this screen finishes with RESULT_OK.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;
import com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity;
import com.ralrerix.usher.feature.action.consumer.UsherLoadingDialogFragment;

import dagger.internal.Preconditions;

import app.usher.AccessRequestUseCase;
import app.usher.ActivityNavigator;
import app.usher.di.AppComponent;
import app.usher.CodedFailure;
import app.usher.ConsumePushNotificationModuleActivityFactory;
import app.usher.ConsumePushNotificationModuleFragmentFactory;
import app.usher.ConsumePushNotificationModuleLoginListenerFactory;
import app.usher.ConsumePushNotificationModuleResultCallbackFactory;
import app.usher.ConsumePushNotificationModuleServerConfigCallbackFactory;
import app.usher.ConsumePushNotificationModuleViewFactory;
import app.usher.LoginNavigator;
import app.usher.BaseMarker3;
import app.usher.Pair2;
import app.usher.ServerConfigNavigator;
import app.base.ui.BaseInjectedActivity;
import app.usher.presenter.ErrorPresenter;

public class ConsumePushNotificationActivity extends BaseInjectedActivity implements
    ConsumePushNotificationPresenter.ConsumePushNotificationView, ErrorPresenter.Listener,
    ActivityNavigator.ResultCallback, ServerConfigNavigator.ServerConfigCallback,
    LoginNavigator.Listener {
  /**
   * Both createIntent overloads write under this key and onInit reads it.
   */
  private static final String EXTRA_JSON_STRING = "extra_json_string";

  public ActivityNavigator errorHandler;
  public ServerConfigNavigator serverConfigLauncher;
  public LoginNavigator resultLauncher;
  public ConsumePushNotificationPresenter presenter;

  @State public String jsonString;

  /**
   * DoubleCheck memoizes each provider, so the three activityProvider.get calls return one
   * instance. Unlike the key-data screen, the use case comes ready-made from the component rather
   * than being assembled here.
   */
  @Override public void initDependencies() {
    ConsumePushNotificationActivityModule module = new ConsumePushNotificationActivityModule(this);
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(module, ConsumePushNotificationActivityModule.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    javax.inject.Provider activityProvider = dagger.internal.DoubleCheck.provider(new ConsumePushNotificationModuleActivityFactory(module));
    javax.inject.Provider resultCallbackProvider =
        dagger.internal.DoubleCheck.provider(new ConsumePushNotificationModuleResultCallbackFactory(module));
    javax.inject.Provider fragmentProvider = dagger.internal.DoubleCheck.provider(new ConsumePushNotificationModuleFragmentFactory(module));
    javax.inject.Provider serverConfigCallbackProvider =
        dagger.internal.DoubleCheck.provider(new ConsumePushNotificationModuleServerConfigCallbackFactory(module));
    javax.inject.Provider loginListenerProvider =
        dagger.internal.DoubleCheck.provider(new ConsumePushNotificationModuleLoginListenerFactory(module));
    javax.inject.Provider viewProvider = dagger.internal.DoubleCheck.provider(new ConsumePushNotificationModuleViewFactory(module));

    Activity activity = (Activity) activityProvider.get();
    ActivityNavigator.ResultCallback resultCallback =
        (ActivityNavigator.ResultCallback) resultCallbackProvider.get();
    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragmentProvider.get();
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

    ConsumePushNotificationPresenter.ConsumePushNotificationView view =
        (ConsumePushNotificationPresenter.ConsumePushNotificationView) viewProvider.get();
    AccessRequestUseCase interactor = appComponent.accessRequestUseCase();
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable component method");
    presenter = new ConsumePushNotificationPresenter(view, interactor);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getErrorPresenter().listener = this;
  }

  /**
   * Consumption starts only on first creation; after recreation nothing is sent again. jsonString
   * is set before consume, so getJsonString already returns it if the presenter asks.
   */
  @Override public void onInit(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      jsonString = getIntent().getStringExtra(ConsumePushNotificationActivity.EXTRA_JSON_STRING);
      replaceFragment(R.id.fragment_container, new UsherLoadingDialogFragment());
      getComponent().consume();
    }
  }

  /**
   * Java picks this overload over the Context one when given an Activity, so activity callers get
   * no new-task flag.
   */
  public static Intent createIntent(Activity activity, String jsonStr) {
    Intent intent = new Intent(activity, ConsumePushNotificationActivity.class);
    intent.putExtra(EXTRA_JSON_STRING, jsonStr);
    return intent;
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen; Android
   * requires it outside an activity.
   */
  public static Intent createIntent(Context context, String jsonStr) {
    Intent intent = new Intent(context, ConsumePushNotificationActivity.class);
    intent.putExtra(EXTRA_JSON_STRING, jsonStr);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  @Override public boolean hasToolbar() {
    return false;
  }

  /**
   * result.first is unboxed, so it must not be null. The scanner result screen opens before this
   * one finishes through onCancelled.
   */
  @Override public void showResult(Pair2<Boolean, String> result) {
    Intent intent =
        ShowScannerResultActivity.newIntent(this, result.first.booleanValue(), result.second);
    startActivity(intent);
    onCancelled();
  }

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
   * Uses request code 102 from the navigator's activity, so the result returns through
   * onActivityResult.
   */
  @Override public void showServerConfig(String message) {
    ServerConfigNavigator launcher = this.serverConfigLauncher;
    Intent intent = ServerConfigurationActivity.createIntent(launcher.activity, message);
    launcher.activity.startActivityForResult(intent, 102);
  }

  @Override public ConsumePushNotificationPresenter getComponent() {
    return presenter;
  }

  /**
   * Null before the first onInit, or when the intent carried no extra.
   */
  @Override public String getJsonString() {
    return jsonString;
  }

  /**
   * Module passed to the factories; both of its provide methods return null.
   */
  public static class ConsumePushNotificationActivityModule {
    public final ConsumePushNotificationActivity activity;

    public ConsumePushNotificationActivityModule(ConsumePushNotificationActivity activity) {
      this.activity = activity;
    }

    public androidx.fragment.app.Fragment provideFragmentInActivity() {
      return null;
    }

    /**
     * The name ConsumePushNotificationModule calls provideFragmentInActivity by.
     */
    public androidx.fragment.app.Fragment provideActivity() {
      return provideFragmentInActivity();
    }
  }

  /**
   * Always false, so shouldVerifyBadge returns false too.
   */
  @Override public boolean isErrorHandled() {
    return false;
  }

  @Override public void onDismissed() {
    onCancelled();
  }

  /**
   * A login that succeeds sends the stored jsonString again; one that fails closes the screen.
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

  @Override public void onLoggedIn() {
    getComponent().consume();
  }

  /**
   * Every closing path, including a shown result, dismissal and failed login, reports RESULT_OK.
   */
  @Override public void onCancelled() {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Only the error navigator and then the server-config navigator are asked, and the first to
   * claim the request ends the chain. Any other result closes the screen.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (errorHandler.onActivityResult(requestCode, resultCode)) {
      return;
    }

    if (serverConfigLauncher.handleActivityResult(requestCode, resultCode)) {
      return;
    }

    onCancelled();
  }
}
