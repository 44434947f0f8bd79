/*
 * Entry screen for incoming links, whose presenter is built by hand from the application
 * component. In onCreate it takes one of three paths. With no link data, or when the flag tested
 * by isLaunchedFromHistory is set, it waits on the presenter's 500 ms timer and then opens
 * UsherActivity. A link whose host is "debug" goes to ConsumeDataActivity with its query part, and
 * any other link is handed to the presenter, which calls back through the View2 methods. Errors go
 * through ErrorPresenter, and onDismissed clears the task and opens WelcomeUsherActivity.
 */
package com.ralrerix.usher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.usher.AccountStore;
import app.usher.ApiClient;
import app.usher.di.AppComponent;
import app.usher.AppComponent2;
import app.usher.DeeplinkInterceptorActivityFactory;
import app.usher.DeviceStore;
import app.usher.ErrorHandler;
import app.usher.FeatureFlagCheck;
import app.usher.IntervalTimerSource;
import app.usher.LoginTask;
import app.usher.ErrorCodeException;
import app.resources.LayoutRes;
import app.usher.presenter.ErrorPresenter;
import app.usher.presenter.LoadingPresenter;

import com.ralrerix.usher.feature.welcome.WelcomeUsherActivity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Preconditions;

public class DeeplinkInterceptorActivity extends AppCompatActivity implements
       DeeplinkInterceptorPresenter.View2, ErrorPresenter.Listener {

    public static class ComponentModule{
        public final DeeplinkInterceptorActivity activity;
        public ComponentModule(DeeplinkInterceptorActivity activity){
            this.activity=activity;
        }
    }

    /**
     * Must run before onCreate uses the presenter. The timer, the login task's dependencies and
     * the feature check all come from the shared AppComponent, which must already exist or a
     * NullPointerException is thrown. The view given to the presenter comes from
     * DeeplinkInterceptorActivityFactory, built around this activity.
     */
    public void setupDependencies() {
        DeeplinkInterceptorActivity.ComponentModule componentModule = new DeeplinkInterceptorActivity.ComponentModule(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentModule, DeeplinkInterceptorActivity.ComponentModule.class);
        Preconditions.checkBuilderRequirement(component, AppComponent.class);
        DeeplinkInterceptorPresenter.View2 view = (DeeplinkInterceptorPresenter.View2) dagger.internal.DoubleCheck.provider(new DeeplinkInterceptorActivityFactory(componentModule)).get();
        IntervalTimerSource timerSource = ((AppComponent) component).createSessionCleaner();
        Preconditions.checkNotNull(timerSource, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent = (AppComponent) component;
        app.usher.TaskExecutor apiClient = appComponent.apiClientProvider.get();
        app.usher.SchedulerHolder accountStore = appComponent.schedulerHolderProvider.get();
        app.usher.DataSource deviceStore = appComponent.dataSourceProvider.get();
        String userAgent = appComponent.userAgentProvider.get();
        app.usher.DeepLinkParser credentialManager = appComponent.createCredentialManager();
        app.usher.RemoveCertificateTask errorHandler = appComponent.removeCertificateTask();
        // The login task is assembled here from six values taken from the component rather than
        // obtained from it ready-made.
        LoginTask loginTask = new LoginTask(apiClient, accountStore, deviceStore, userAgent, credentialManager, errorHandler);
        Preconditions.checkNotNull(loginTask, "Cannot return null from a non-@Nullable component method");
        FeatureFlagCheck check = ((AppComponent) component).createUploadQueue();
        Preconditions.checkNotNull(check, "Cannot return null from a non-@Nullable component method");
        this.presenter = new DeeplinkInterceptorPresenter(view, timerSource, loginTask, check);
        // Registering the presenter on the lifecycle lets it receive this activity's lifecycle
        // events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showError(ErrorCodeException exception) {
        this.deeplinkHelper.listener = this;
        this.deeplinkHelper.handleError(exception);
    }

    public DeeplinkInterceptorPresenter presenter;
    public ErrorPresenter deeplinkHelper;
    public LoadingPresenter progressController;
    public String dataString;

    public DeeplinkInterceptorActivity() {
        // Both helpers are created at construction; LoadingPresenter receives the support fragment
        // manager at that point.
        deeplinkHelper = new ErrorPresenter(this);
        LoadingPresenter loadingPresenter = new LoadingPresenter(getSupportFragmentManager());
        progressController = loadingPresenter;
    }


    @Override
    public void navigateToUsher() {
        // dataString is null on the timer path, so in that case the intent is built without a
        // link.
        startActivity(UsherActivity.createDeepLinkIntent(this, dataString));
        finish();
    }

    @Override
    public void onContentReady(){
        this.progressController.showLoading();
    }
    @Override
    public void showProgress(){
        this.progressController.hideLoading();
    }
    @Override
    public void hideProgress(){
    }
    /**
     * True only when bit 1048576 (0x100000) of the intent flags is set; other flags do not change
     * the result.
     */
    public boolean isLaunchedFromHistory(Intent intent){
        return ((intent.getFlags()&1048576)==1048576);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are set up before super.onCreate, so the presenter exists and is on the
        // lifecycle before any later step uses it.
        setupDependencies();
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_splash);

        Intent intent = getIntent();
        Boolean isLaunchedFromHistory = isLaunchedFromHistory(intent);
        String dataString=null;
        // When the flag is set, the link data is ignored and the timer path below is taken.
        if(isLaunchedFromHistory==false){
            dataString=intent.getDataString();
        }else{
            dataString=null;
        }
        this.dataString=dataString;
        if(dataString==null){
            presenter.handleSplashTimeout();
            return;
        }else{
            Intent intent1=this.getIntent();
            Uri uri = intent1.getData();
            Boolean isTest=uri!=null && "debug".equals(uri.getHost());
            if(isTest == true){
                Intent intent2=ConsumeDataActivity.createIntent(this,dataString.substring(dataString.indexOf('?') + 1));
                startActivity(intent2);
                finish();
            }else{
                // Uses the field copy of the link, which navigateToUsher later forwards to
                // UsherActivity.
                presenter.handleDeeplink(this.dataString);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDismissed() {
        Intent intent = WelcomeUsherActivity.createIntent(this);
        int flags=(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent2=intent.addFlags(flags);
        startActivity(intent2);
        finish();
    }


}
