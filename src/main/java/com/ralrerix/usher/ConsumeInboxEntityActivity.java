/*
 * Consumes one inbox entity passed in as a JSON string: on a fresh start it reads the string from
 * its intent, shows a loading fragment and asks a ConsumeInboxEntityPresenter to consume it.
 * initDependencies wires that presenter by hand to a use case built from many app-wide services,
 * and also builds two helpers for follow-up screens. The presenter answers through this activity's
 * view callbacks, which open the server-config or activity helper, show a success toast, or
 * finish. Each exit in this class goes through onCancelled, which reports RESULT_OK.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evernote.android.state.State;
import com.ralrerix.usher.feature.action.consumer.UsherLoadingDialogFragment;

import dagger.internal.Preconditions;

import app.base.ui.BaseInjectedActivity;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.ActionDispatcher;
import app.usher.ActivityNavigator;
import app.usher.di.AppComponent;
import app.usher.CodedFailure;
import app.usher.ConsumeInboxActivityFactory;
import app.usher.ConsumeInboxEntityUseCase;
import app.usher.ConsumeInboxFragmentActivityFactory;
import app.usher.ConsumeInboxResultCallbackFactory;
import app.usher.ConsumeInboxServerConfigCallbackFactory;
import app.usher.ConsumeInboxViewFactory;
import app.usher.DeviceInfoProvider;
import app.usher.EntityMapper;
import app.usher.IdentifierValidator;
import app.usher.InboxEntityProcessor;
import app.usher.InboxMessageUpdater;
import app.usher.InboxRepository;
import app.usher.MessageApi;
import app.usher.MessageCache;
import app.usher.MessageHandler;
import app.usher.PushManager;
import app.usher.RestClient;
import app.usher.SchedulerHolder;
import app.usher.ServerConfigNavigator;
import app.usher.TaskExecutor;
import app.usher.AppMarker;
import app.usher.ItemOutcomeUseCase;
import app.usher.NotificationCache;
import app.usher.Listener4;
import app.usher.presenter.ErrorPresenter;

import javax.inject.Provider;

/**
 * Serves at once as the presenter's view, the error listener, the activity helper's result
 * callback and the server-config callback.
 */
public class ConsumeInboxEntityActivity extends BaseInjectedActivity implements ConsumeInboxEntityPresenter.ConsumeInboxEntityView, ErrorPresenter.Listener, ActivityNavigator.ResultCallback, ServerConfigNavigator.ServerConfigCallback {
    /**
     * Server-config helper: showMessage opens it with the message text, and it is second to
     * inspect activity results.
     */
    public ServerConfigNavigator messageHelper;
    /**
     * Activity helper: showEntity opens it, and it is first to inspect activity results.
     */
    public ActivityNavigator dialogHelper;
    /**
     * Raw JSON read once from extra_json_string; getEntityId returns this same string unchanged.
     */
    @State
    public String jsonString;

    /**
     * The string is put under the key that onInit reads back.
     */
    public static Intent createIntent(Activity context, String jsonString) {
        Intent intent = new Intent(context, ConsumeInboxEntityActivity.class);
        intent.putExtra("extra_json_string", jsonString);
        return intent;
    }

    public ConsumeInboxEntityPresenter presenter;


    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Only a fresh start reads the extra, adds the loading fragment and calls consume, so
     * recreation does not start consumption a second time along this path; consume needs the
     * presenter from initDependencies to exist by now.
     */
    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            jsonString = getIntent().getStringExtra("extra_json_string");
            replaceFragment(ViewIds.fragment_container, new UsherLoadingDialogFragment());
            getComponent().consume();
        }
    }

    /**
     * Builds the graph by hand: module providers are wrapped in DoubleCheck so that each yields a
     * single instance, and everything else comes from AppComponent methods checked against null.
     * It throws NullPointerException when the app-wide component is unset.
     */
    @Override
    public void initDependencies() {
        ActivityModule module = new ActivityModule(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(module, ActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        Provider activityProvider = dagger.internal.DoubleCheck.provider(new ConsumeInboxActivityFactory(module));
        Provider resultCallbackProvider = dagger.internal.DoubleCheck.provider(new ConsumeInboxResultCallbackFactory(module));
        Provider fragmentActivityProvider = dagger.internal.DoubleCheck.provider(new ConsumeInboxFragmentActivityFactory(module));
        Provider serverConfigCallbackProvider = dagger.internal.DoubleCheck.provider(new ConsumeInboxServerConfigCallbackFactory(module));
        Provider viewProvider = dagger.internal.DoubleCheck.provider(new ConsumeInboxViewFactory(module));
        Activity activity = (Activity) activityProvider.get();
        ActivityNavigator.ResultCallback resultCallback = (ActivityNavigator.ResultCallback) resultCallbackProvider.get();
        androidx.fragment.app.Fragment fragmentActivity = (androidx.fragment.app.Fragment) fragmentActivityProvider.get();
        dialogHelper = new ActivityNavigator(activity, resultCallback, fragmentActivity);
        Activity activity1 = (Activity) activityProvider.get();
        ServerConfigNavigator.ServerConfigCallback serverConfigCallback = (ServerConfigNavigator.ServerConfigCallback) serverConfigCallbackProvider.get();
        AppInternalConfig config = appComponent.appInternalConfig();
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
        messageHelper = new ServerConfigNavigator(activity1, serverConfigCallback, config);
        ConsumeInboxEntityPresenter.ConsumeInboxEntityView view = (ConsumeInboxEntityPresenter.ConsumeInboxEntityView) viewProvider.get();
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = appComponent.schedulerHolder();
        Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        ItemOutcomeUseCase inboxRepository = appComponent.itemOutcomeUseCase();
        Preconditions.checkNotNull(inboxRepository, "Cannot return null from a non-@Nullable component method");
        AppMarker restClient = appComponent.restClient();
        Preconditions.checkNotNull(restClient, "Cannot return null from a non-@Nullable component method");
        String clientId = appComponent.clientId();
        Preconditions.checkNotNull(clientId, "Cannot return null from a non-@Nullable component method");
        // The identifier validator and entity mapper are created fresh here, not taken from the
        // component.
        IdentifierValidator identifierValidator = new IdentifierValidator(restClient, clientId);
        EntityMapper entityMapper = new EntityMapper();
        NotificationCache deviceInfoProvider = appComponent.createAccessHandler();
        Preconditions.checkNotNull(deviceInfoProvider, "Cannot return null from a non-@Nullable component method");
        PushManager pushManager = appComponent.pushManager();
        Preconditions.checkNotNull(pushManager, "Cannot return null from a non-@Nullable component method");
        Listener4 actionDispatcher = appComponent.codeCache.get();
        Preconditions.checkNotNull(actionDispatcher, "Cannot return null from a non-@Nullable component method");
        MessageApi messageApi = appComponent.messageApi();
        Preconditions.checkNotNull(messageApi, "Cannot return null from a non-@Nullable component method");
        MessageCache messageCache = appComponent.messageCacheProvider.get();
        Preconditions.checkNotNull(messageCache, "Cannot return null from a non-@Nullable component method");
        // The message handler and the updater below feed the entity processor; the updater gets
        // its executor, scheduler and item outcome use case from a second round of component
        // calls.
        MessageHandler messageHandler = new MessageHandler(messageApi, messageCache);
        TaskExecutor taskExecutor1 = appComponent.taskExecutor();
        Preconditions.checkNotNull(taskExecutor1, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder1 = appComponent.schedulerHolder();
        Preconditions.checkNotNull(schedulerHolder1, "Cannot return null from a non-@Nullable component method");
        ItemOutcomeUseCase inboxRepository1 = appComponent.itemOutcomeUseCase();
        Preconditions.checkNotNull(inboxRepository1, "Cannot return null from a non-@Nullable component method");
        EntityMapper entityMapper1 = new EntityMapper();
        InboxMessageUpdater messageUpdater = new InboxMessageUpdater(taskExecutor1, schedulerHolder1, inboxRepository1, entityMapper1);
        // The processor combines the push manager, dispatcher, message handler and updater built
        // above.
        InboxEntityProcessor entityProcessor = new InboxEntityProcessor(pushManager, actionDispatcher, messageHandler, messageUpdater);
        // All the parts converge here, and the presenter receives only the view and this use case.
        ConsumeInboxEntityUseCase useCase = new ConsumeInboxEntityUseCase(taskExecutor, schedulerHolder, inboxRepository, identifierValidator, entityMapper, deviceInfoProvider, entityProcessor);
        presenter = new ConsumeInboxEntityPresenter(view, useCase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers as the error listener on the base class's error presenter, after
        // super.onCreate has run.
        getErrorPresenter().listener = this;
    }

    @Override
    public ConsumeInboxEntityPresenter getComponent() {
        return presenter;
    }


    /**
     * The activity helper gets the first look and the server-config helper the second; a result
     * that neither claims ends the activity with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (dialogHelper.onActivityResult(requestCode, resultCode)) {
            return;
        }


        if (messageHelper.handleActivityResult(requestCode, resultCode)) {
            return;
        }

        onCancelled();
    }

    @Override
    public void onDismissed() {
        // A dismissal ends the activity with RESULT_OK, the same as a cancel.
        onCancelled();
    }

    @Override
    public void onCancelled() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String getEntityId() {
        return jsonString;
    }

    /**
     * Retries consumption with the same jsonString after login.
     */
    @Override
    public void onLoggedIn() {
        getComponent().consume();
    }

    /**
     * Messages go to the server switch screen through the server-config helper rather than to a
     * dialog or toast.
     */
    @Override
    public void showMessage(String messsage) {
        messageHelper.openServerSwitch(messsage);
    }

    /**
     * The CodedFailure is handed unchanged to the activity helper's navigate.
     */
    @Override
    public void showEntity(CodedFailure entity) {
        dialogHelper.navigate(entity);
    }

    /**
     * This is the success exit: it shows the two-way message success toast and then finishes with
     * RESULT_OK.
     */
    @Override
    public void dismissLoading() {
        Toast.makeText(this, StringIds.toast_two_way_message_success, Toast.LENGTH_SHORT).show();
        onCancelled();
    }

    /**
     * Supplies this activity to the provider factories in initDependencies.
     */
    public static class ActivityModule {
        public final ConsumeInboxEntityActivity activity;

        public ActivityModule(ConsumeInboxEntityActivity activity) {
            this.activity = activity;
        }

        public androidx.fragment.app.Fragment getHostActivity() {
            return null;
        }
    }
}
