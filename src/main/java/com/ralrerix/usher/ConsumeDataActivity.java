/*
 * Hosts one round of consuming scanned or passed-in content: it reads the content and an optional
 * type from its intent, shows a loading fragment, and lets a ConsumeDataPresenter do the work
 * while acting as that presenter's view. The presenter and four helpers are wired by hand in
 * initDependencies, and their outcomes come back as callbacks here, which either start a follow-up
 * screen or finish with a result. Screens started for a result return through onActivityResult,
 * which offers each result to the login, activity, server-config and badge-flow helpers in turn
 * before handling its own request codes 1 to 4. The @State fields hold what buildRequest packs
 * into the request, and the confirmation and badge-selection callbacks update them before asking
 * the presenter to refresh.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;
import com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity;
import com.ralrerix.usher.feature.action.consumer.ShowSsoResultActivity;
import com.ralrerix.usher.feature.action.consumer.UsherLoadingDialogFragment;
import com.ralrerix.usher.feature.badge.validation.BadgeValidationResultActivity;
import com.ralrerix.usher.feature.desktop.DesktopPairingActivity;
import com.ralrerix.usher.feature.scanner.ScannerResultActivity;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

import app.badge.scanner.ScannerReport;
import app.base.ui.BaseInjectedActivity;
import app.resources.ViewIds;
import app.usher.ActivityNavigator;
import app.usher.di.AppComponent;
import app.usher.AutoValue_ScannerData;
import app.usher.BadgeFlowController;
import app.usher.BadgeItem;
import app.usher.BadgeMessage;
import app.usher.BadgeRepository;
import app.usher.BaseModel;
import app.usher.CodedFailure;
import app.usher.ConsumeDataActivityFactory;
import app.usher.ConsumeDataErrorRouterFactory;
import app.usher.ConsumeDataFlowNavigatorFactory;
import app.usher.ConsumeDataFragmentActivityFactory;
import app.usher.ConsumeDataLifecycleFactory;
import app.usher.ConsumeDataLoginListenerFactory;
import app.usher.ConsumeDataResultCallbackFactory;
import app.usher.ConsumeDataScannerListenerFactory;
import app.usher.ConsumeDataServerConfigCallbackFactory;
import app.usher.ConsumeDataViewFactory;
import app.usher.ConsumeDataViewModel;
import app.usher.EnrollmentState;
import app.usher.ErrorCodeException;
import app.usher.IdentifierValidator;
import app.usher.ItemListLoader;
import app.usher.ItemLoader2;
import app.usher.LoginNavigator;
import app.usher.ParamBuilders;
import app.usher.RequestApi;
import app.usher.ScanApi;
import app.usher.ScanResult;
import app.usher.ScannerHelper;
import app.usher.ScannerResultEntity;
import app.usher.SchedulerHolder;
import app.usher.ServerConfigNavigator;
import app.usher.ServerRepository;
import app.usher.ServiceStatusException;
import app.usher.TaskExecutor;
import app.usher.UsherDataLoader;
import app.usher.presenter.ErrorPresenter;
import app.usher.presenter.ErrorRouter;
import app.usher.storage.SuccessStorage;

import java.util.List;

import javax.inject.Provider;

/**
 * Activity that consumes different types of data.
 */
public class ConsumeDataActivity extends BaseInjectedActivity implements ConsumeDataPresenter.ConsumeDataView, ErrorPresenter.Listener, BadgeFlowController.FlowNavigator, ActivityNavigator.ResultCallback, ServerConfigNavigator.ServerConfigCallback, LoginNavigator.Listener {
    /**
     * Opens the server switch or server configuration screen for codes 10033 and 10037 in
     * onScanFailure, and is the third helper offered an activity result.
     */
    public ServerConfigNavigator messageHelper;
    /**
     * Receives every error code that onScanFailure does not route elsewhere, and is the last
     * helper offered an activity result.
     */
    public BadgeFlowController sessionHelper;
    /**
     * Navigates on a CodedFailure for code 10009, and is the second helper offered an activity
     * result.
     */
    public ActivityNavigator dialogHelper;
    /**
     * Starts login for code 10008 with the error's response; it sees activity results first, and
     * its listener callbacks lead to a refresh or to onCancelled.
     */
    public LoginNavigator accessHelper;

    /**
     * Raw content to consume, read once from extra_content; buildRequest refuses to build while it
     * is null.
     */
    @State
    public String content;

    /**
     * Optional type from extra_type; it is null when the two-argument createIntent was used, and
     * it goes into the request unchecked.
     */
    @State
    public String type;

    /**
     * Becomes true only when the logical access confirmation under request code 4 returns
     * RESULT_OK.
     */
    @State
    public boolean permissionGranted;

    /**
     * Copied from that confirmation's always-trust choice at the same moment permissionGranted is
     * set.
     */
    @State
    public boolean permissionGrantedForever;

    /**
     * Starts at Integer.MIN_VALUE and keeps it until selectBadge stores a chosen id; buildRequest
     * passes whichever value it holds.
     */
    @State
    public int badgeId = Integer.MIN_VALUE;

    /**
     * Stores the request that isPendingBadgeRequest inspects; passing null makes that check false.
     */
    @Override
    public void setPendingRequest(BadgeItem request) {
        this.pendingRequest = request;
    }

    /**
     * Returns the presenter built in initDependencies, so it is null if called before that method
     * has run.
     */
    @Override
    public ConsumeDataPresenter getComponent() {
        return presenter;
    }

    @Override
    public int getBadgeId() {
        return badgeId;
    }

    /**
     * True only when a request is pending and, read as a BadgeMessage, its type equals 1003; the
     * cast throws ClassCastException if the pending request is of another class.
     */
    @Override
    public boolean isPendingBadgeRequest() {
        return pendingRequest != null && ((BadgeMessage) pendingRequest).type == 1003;
    }

    /**
     * Created once in initDependencies; the confirmation, login and badge callbacks call scan or
     * refresh on it.
     */
    public ConsumeDataPresenter presenter;

    /**
     * Null until setPendingRequest is called.
     */
    public BadgeItem pendingRequest;

    /**
     * Same as the three-argument form with a null type.
     */
    public static Intent createIntent(Context context, String content) {
        return createIntent(context, content, null);
    }

    /**
     * Both extras are put even when null, and onInit reads them back under the same keys.
     */
    public static Intent createIntent(Context context, String content, String type) {
        Intent intent = new Intent(context, ConsumeDataActivity.class);
        intent.putExtra("extra_content", content);
        intent.putExtra("extra_type", type);

        return intent;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            type = getIntent().getStringExtra("extra_type");
            content = getIntent().getStringExtra("extra_content");
            replaceFragment(ViewIds.fragment_container, new UsherLoadingDialogFragment());
        }
    }

    /**
     * Builds the activity's object graph by hand from the application-wide AppComponent and a
     * module wrapping this activity. Each module-based factory is wrapped in DoubleCheck, so
     * repeated get calls on one provider, such as the three reads of activityProvider, return the
     * same instance. It throws NullPointerException when the singleton component is not yet set,
     * and it must finish before getComponent or any helper field is used.
     */
    @Override
    public void initDependencies() {
        ConsumeDataActivityModule module = new ConsumeDataActivityModule(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(module, ConsumeDataActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        // Scoped providers whose values all come from the module, which holds only this activity.
        Provider viewProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataViewFactory(module));
        Provider lifecycleProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataLifecycleFactory(module));
        Provider scannerListenerProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataScannerListenerFactory(module));
        Provider activityProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataActivityFactory(module));
        Provider resultCallbackProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataResultCallbackFactory(module));
        Provider fragmentActivityProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataFragmentActivityFactory(module));
        Provider errorRouterProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataErrorRouterFactory(module));
        Provider flowNavigatorProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataFlowNavigatorFactory(module));
        Provider serverConfigCallbackProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataServerConfigCallbackFactory(module));
        Provider loginListenerProvider = dagger.internal.DoubleCheck.provider(new ConsumeDataLoginListenerFactory(module));
        ConsumeDataPresenter.ConsumeDataView view = (ConsumeDataPresenter.ConsumeDataView) viewProvider.get();
        Lifecycle lifecycle = (Lifecycle) lifecycleProvider.get();
        ScannerManager.ScannerListener scannerListener = (ScannerManager.ScannerListener) scannerListenerProvider.get();
        // The scanner manager gets its scan service by field assignment after construction, not
        // through its constructor.
        ScannerManager scannerManager = new ScannerManager(lifecycle, scannerListener);
        ScannerHelper scannerHelper = appComponent.scannerHelper();
        Preconditions.checkNotNull(scannerHelper, "Cannot return null from a non-@Nullable component method");
        scannerManager.scanService = scannerHelper;
        AppComponent holder = appComponent;
        TaskExecutor taskExecutor = holder.taskExecutorProvider.get();
        SchedulerHolder schedulerHolder = holder.schedulerHolderProvider.get();
        ScanApi scanApi = holder.scanApi();
        ServerRepository serverRepository = holder.serverRepository();
        IdentifierValidator identifierValidator = holder.identifierValidator();
        ItemLoader2 badgeRepository = holder.orgRepository();
        ItemListLoader validator = new ItemListLoader(taskExecutor, schedulerHolder, scanApi, serverRepository, identifierValidator, badgeRepository);
        Preconditions.checkNotNull(validator, "Cannot return null from a non-@Nullable component method");
        UsherDataLoader requestSender = appComponent.usherDataLoader();
        Preconditions.checkNotNull(requestSender, "Cannot return null from a non-@Nullable component method");
        AppComponent holder1 = appComponent;
        TaskExecutor taskExecutor1 = holder1.taskExecutorProvider.get();
        SchedulerHolder schedulerHolder1 = holder1.schedulerHolderProvider.get();
        IdentifierValidator identifierValidator1 = holder1.identifierValidator();
        RequestApi requestApi = holder1.requestApi();
        ConsumeDataViewModel submitter = new ConsumeDataViewModel(taskExecutor1, schedulerHolder1, identifierValidator1, requestApi);
        Preconditions.checkNotNull(submitter, "Cannot return null from a non-@Nullable component method");
        // The presenter gets the view, the scanner manager, the item list loader, the data loader
        // and the view model built above.
        presenter = new ConsumeDataPresenter(view, scannerManager, validator, requestSender, submitter);
        Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(appComponent.appVersion(), "Cannot return null from a non-@Nullable component method");
        Activity activity = (Activity) activityProvider.get();
        ActivityNavigator.ResultCallback resultCallback = (ActivityNavigator.ResultCallback) resultCallbackProvider.get();
        androidx.fragment.app.Fragment fragmentActivity = (androidx.fragment.app.Fragment) fragmentActivityProvider.get();
        // Each helper is paired with a callback from its own provider, and all four exist before
        // initDependencies returns.
        dialogHelper = new ActivityNavigator(activity, resultCallback, fragmentActivity);
        ErrorRouter errorRouter = (ErrorRouter) errorRouterProvider.get();
        BadgeFlowController.FlowNavigator flowNavigator = (BadgeFlowController.FlowNavigator) flowNavigatorProvider.get();
        sessionHelper = new BadgeFlowController(errorRouter, flowNavigator);
        Activity activity1 = (Activity) activityProvider.get();
        ServerConfigNavigator.ServerConfigCallback serverConfigCallback = (ServerConfigNavigator.ServerConfigCallback) serverConfigCallbackProvider.get();
        AppInternalConfig config = appComponent.appInternalConfig();
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
        messageHelper = new ServerConfigNavigator(activity1, serverConfigCallback, config);
        Activity activity2 = (Activity) activityProvider.get();
        LoginNavigator.Listener loginListener = (LoginNavigator.Listener) loginListenerProvider.get();
        accessHelper = new LoginNavigator(activity2, loginListener);
    }

    @Override
    public BaseModel buildRequest() {
        Boolean granted = permissionGranted;
        String content = this.content;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        String type = this.type;
        Integer badgeId = this.badgeId;
        Boolean grantedForever = permissionGrantedForever;
        // Required-property checks of the request value
        String missing = "";
        if (content == null) {
            missing = "" + " content";
        }
        if (granted == null) {
            missing = missing + " permissionGranted";
        }
        if (grantedForever == null) {
            missing = missing + " permissionGrantedForever";
        }
        if (badgeId == null) {
            missing = missing + " badgeId";
        }
        // Every missing name gathered above goes into a single IllegalStateException message.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_ScannerData(content, type, granted, grantedForever, badgeId, null);
    }

    /**
     * Offers the result to the login, activity, server-config and badge-flow helpers in that
     * order. The first one that returns true has consumed it and nothing else runs, so if two
     * helpers shared a request code only the earlier one would see it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (accessHelper.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if (dialogHelper.onActivityResult(requestCode, resultCode)) {
            return;
        }
        if (messageHelper.handleActivityResult(requestCode, resultCode)) {
            return;
        }
        if (sessionHelper.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        // 1: scanner result, 2: SSO result, 3: save confirmation, 4: logical access confirmation
        switch (requestCode) {
            // The scanner result and SSO result screens' result code and data pass straight
            // through to this activity's caller.
            case 1:
            case 2:
                setResult(resultCode, data);
                finish();
                break;
            case 3:
                // An accepted save confirmation starts the scan; any other result code, including
                // a cancel, ends the flow with RESULT_CANCELED.
                if (resultCode == RESULT_OK) {
                    getComponent().scan();
                } else {
                    finish2();
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    boolean alwaysTrust = LogicalAccessConfirmationActivity.isAlwaysTrust(data);
                    // Both flags are set before refresh so that anything built during refresh sees
                    // the consent; for example, an accepted dialog with always-trust unchecked
                    // gives granted true and forever false.
                    permissionGranted = true;
                    permissionGrantedForever = alwaysTrust;

                    getComponent().refresh();
                } else {
                    finish2();
                }
                break;
            // Unknown request codes end the activity through onCancelled, which reports RESULT_OK.
            default:
                onCancelled();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity as the listener of the error presenter taken from the base
        // class, after its setup in super.onCreate.
        getErrorPresenter().listener = this;
    }

    /**
     * Ends with RESULT_CANCELED, unlike onCancelled, which reports RESULT_OK; refused
     * confirmations, scan errors and the end of the badge flow use this one.
     */
    @Override
    public void finish2() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The badge flow controller ends the flow as finish2 does.
     */
    @Override
    public void finishFlow() {
        finish2();
    }

    /**
     * A successful login re-runs the presenter through onLoggedIn's refresh.
     */
    @Override
    public void onLoginSucceeded() {
        onLoggedIn();
    }

    /**
     * A failed login finishes with RESULT_OK through onCancelled, not with RESULT_CANCELED.
     */
    @Override
    public void onLoginFailed() {
        onCancelled();
    }

    @Override
    public boolean shouldVerifyBadge() {
        return isPendingBadgeRequest();
    }

    /**
     * The scanner manager hands the scanned data report over as ParamBuilders.
     */
    @Override
    public void onScanError(ParamBuilders error) {
        onScanError((ScannerResultEntity) error);
    }

    /**
     * Opens the scanner result screen in copy mode under request code 1; its result is later
     * relayed to this activity's caller.
     */
    @Override
    public void onCopy(String data) {
        startActivityForResult(ShowScannerResultActivity.newIntent(this, true, data), 1);
    }

    /**
     * Opens the same screen with the flag false, also under request code 1.
     */
    @Override
    public void onNavigate(String data) {
        startActivityForResult(ShowScannerResultActivity.newIntent(this, false, data), 1);
    }

    @Override
    public void onDismissed() {
        // go back
        onCancelled();
    }

    /**
     * Saves the result's allSuccess flag, shows the report screen without waiting for a result,
     * and finishes cancelled; the cast to ScanResult throws if the result is of another class.
     */
    @Override
    public void onScanError(ScannerResultEntity result) {
        SuccessStorage.save(this, ((ScanResult) result).allSuccess);

        // show result
        startActivity(ScannerResultActivity.createIntent(this, ScannerReport.from(result), false));
        finish2();
    }

    /**
     * Asks for logical access consent under request code 4, whose RESULT_OK sets the permission
     * flags and refreshes.
     */
    @Override
    public void onScanSaved(String content, String type) {
        startActivityForResult(LogicalAccessConfirmationActivity.createIntent(this, content, type), 4);
    }

    /**
     * Opens desktop pairing and ends this activity at once with RESULT_OK.
     */
    @Override
    public void onSaveToggled(boolean enabled) {
        startActivity(DesktopPairingActivity.newIntent(this));
        onCancelled();
    }

    @Override
    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    @Override
    public boolean isPermissionGrantedForever() {
        return permissionGrantedForever;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Both SSO outcomes use the same screen under request code 2 and differ only in the success
     * flag; its result is relayed to the caller.
     */
    @Override
    public void showSsoError(String name, String error) {
        startActivityForResult(ShowSsoResultActivity.newIntent(this, false, name, error), 2);
    }

    @Override
    public void showSsoResult(String name, String result) {
        startActivityForResult(ShowSsoResultActivity.newIntent(this, true, name, result), 2);
    }

    /**
     * Routes by error code: 10033 and 10037 go to the server-config helper with the error message,
     * 10009 goes to the activity helper as a CodedFailure, 10008 goes to the login helper with the
     * response of a ServiceStatusException, and anything else goes to the badge flow controller.
     * The casts require the error's class to match its code; for example, a code 10008 error that
     * is not a ServiceStatusException throws ClassCastException.
     */
    @Override
    public void onScanFailure(ErrorCodeException error) {
        switch (error.code) {
            case 10033: {
                messageHelper.openServerSwitch(error.getMessage());
                break;
            }
            case 10037: {
                messageHelper.openServerConfiguration(error.getMessage());
                break;
            }
            case 10009: {
                dialogHelper.navigate((CodedFailure) error);
                break;
            }
            case 10008: {
                ServiceStatusException statusError = (ServiceStatusException) error;
                accessHelper.navigate(statusError.response);
                break;
            }
            default: {
                sessionHelper.handleError(error);
                break;
            }
        }
    }

    /**
     * The presenter's loaders report their errors here, the scanner's to onScanFailure: one
     * routing for both.
     */
    @Override
    public void showError(ErrorCodeException error) {
        // While routingError is set, a nested call skips onScanFailure and falls back to the base
        // class display, so an error handed back from the default branch cannot loop.
        if (routingError) {
            // a code the badge flow controller leaves to the generic error display
            super.showError(error);
            return;
        }
        routingError = true;
        // The finally block clears the flag even if routing throws, so later errors are routed
        // through onScanFailure again.
        try {
            onScanFailure(error);
        } finally {
            routingError = false;
        }
    }

    /** Set while an error goes through onScanFailure, whose last resort hands it back here. */
    public boolean routingError;

    /**
     * The result for request code 3 decides between scan and cancel in onActivityResult.
     */
    @Override
    public void showSaveConfirmation(String content) {
        startActivityForResult(ScannerSaveConfirmationActivity.createIntent(this, content), 3);
    }

    @Override
    public void onLoggedIn() {
        presenter.refresh();
    }

    /**
     * Reports RESULT_OK before finishing; dismissals, loaded history, badge validation results,
     * failed logins and unknown request codes all end here.
     */
    @Override
    public void onCancelled() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Stores the id before refresh so that anything refresh reads from this view, such as
     * getBadgeId, sees the new choice.
     */
    @Override
    public void selectBadge(int badgeId) {
        this.badgeId = badgeId;

        getComponent().refresh();
    }

    /**
     * Ends the activity with RESULT_OK once the history arrives.
     */
    @Override
    public void onHistoryLoaded(List<EnrollmentState> result) {
        onCancelled();
    }

    /**
     * The validation screen is started without waiting for a result, and this activity closes
     * right away with RESULT_OK.
     */
    @Override
    public void onScanData(EnrollmentState result) {
        // show result
        startActivity(BadgeValidationResultActivity
                .newIntent(this, result));
        onCancelled();
    }

    /**
     * Hands this activity to the provider factories in initDependencies, which take the module as
     * their only input.
     */
    public static class ConsumeDataActivityModule {
        public final ConsumeDataActivity activity;

        public ConsumeDataActivityModule(ConsumeDataActivity activity) {
            this.activity = activity;
        }

        public androidx.fragment.app.Fragment getHostActivity() {
            return null;
        }
    }
}
