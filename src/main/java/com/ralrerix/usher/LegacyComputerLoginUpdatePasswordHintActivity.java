/*
 * Shows a dialog that names an organisation for the badge it was opened with, and returns either
 * that organisation's id or a cancel result to the caller. A caller builds the launch intent with
 * createIntent. On first creation onInit copies the badge id into state. initDependencies wires a
 * presenter that reads the id back through getHintLength and later passes an org record to
 * showPasswordHint. That method records the org id and shows the org name, so initViews must have
 * run first. Continue returns the id, which the caller reads with getOrgIdFromIntent.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evernote.android.state.State;

import app.base.ui.BaseInjectedActivity;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.usher.ApiClient;
import app.usher.AppMarker;
import app.usher.Callback;
import app.usher.DeviceItemLookup;
import app.usher.SortedItemLoader;
import app.usher.di.AppComponent;
import app.usher.BadgeDataSource;
import app.usher.BadgeRepository;
import app.usher.BadgeStore;
import app.usher.BaseMarker3;
import app.usher.LegacyHintActivityProvider;
import app.usher.OrgBasicEntity;
import app.usher.OrgDetailsTask;
import app.usher.OrgRepository;
import app.usher.PasswordHint;
import app.usher.PostExecutionThread;
import app.usher.TaskExecutor;
import dagger.internal.Preconditions;

public class LegacyComputerLoginUpdatePasswordHintActivity extends BaseInjectedActivity implements UpdatePasswordHintPresenter.UpdatePasswordHintView {
    public static final String EXTRA_ORG_ID = "extra_org_id";

    /**
     * Sentinel for "no value", equal to Integer.MIN_VALUE; it is the default for both the badge-id
     * extra and the org id.
     */
    private static final int NOT_INITIALIZED = Integer.MIN_VALUE;

    private static final String EXTRA_BADGE_ID = "extra_badge_id";

    /**
     * Kept across activity recreation by the state library; it holds the sentinel until
     * showPasswordHint sets it, so Continue pressed earlier returns Integer.MIN_VALUE.
     */
    @State
    public int orgId = NOT_INITIALIZED;
    public TextView orgNameView;
    public UpdatePasswordHintPresenter presenter;
    /**
     * Read from the launch intent only on first creation; after recreation it comes back from
     * saved state instead.
     */
    @State
    public int badgeId;

    @Override
    public UpdatePasswordHintPresenter getComponent() {
        return presenter;
    }

    // Builds the view, the use case and the presenter by hand from the app component.
    @Override
    public void initDependencies() {
        ActivityModule module = new ActivityModule(this);
        // Throws at once if the application's component has not been created yet.
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(module, LegacyHintActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        UpdatePasswordHintPresenter.UpdatePasswordHintView view =
                (UpdatePasswordHintPresenter.UpdatePasswordHintView) dagger.internal.DoubleCheck.provider(new LegacyHintActivityProvider(module)).get();
        AppComponent component = appComponent;
        TaskExecutor taskExecutor = component.taskExecutor();
        Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        PostExecutionThread postExecutionThread = component.postExecutionThread();
        Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        OrgRepository orgRepository = component.orgRepository();
        Preconditions.checkNotNull(orgRepository, "Cannot return null from a non-@Nullable component method");
        AppMarker badgeStore = component.statusStore.get();
        Preconditions.checkNotNull(badgeStore, "Cannot return null from a non-@Nullable component method");
        ApiClient apiClient = component.apiClient();
        Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable component method");
        // The status store and the API client feed a loader, which the lookup wraps; the task then
        // takes that lookup as its badge repository, next to the org repository and both threads.
        SortedItemLoader badgeDataSource = new SortedItemLoader(badgeStore, (Callback) apiClient);
        DeviceItemLookup badgeRepository = new DeviceItemLookup(badgeDataSource);
        OrgDetailsTask orgDetailsTask = new OrgDetailsTask(taskExecutor, postExecutionThread, orgRepository, badgeRepository);
        presenter = new UpdatePasswordHintPresenter(view, orgDetailsTask);
    }

    @Override
    public void initViews() {
        orgNameView = findViewById(ViewIds.tv_org_name);
        findViewById(ViewIds.btn_negative).setOnClickListener(this::btnNegative);
        findViewById(ViewIds.btn_continue).setOnClickListener(this::btnContinue);
    }

    @Override
    public int getHintLength() {
        // The presenter reads the badge id through this method unchanged, so a missing extra
        // reaches it as Integer.MIN_VALUE.
        return badgeId;
    }

    /**
     * The hint as the presenter hands it on; it is the org record that showPasswordHint(BaseMarker3)
     * shows.
     */
    @Override
    public void showPasswordHint(PasswordHint hint) {
        showPasswordHint((BaseMarker3) hint);
    }

    public void showPasswordHint(BaseMarker3 pwHint) {
        // The cast assumes the record is an OrgBasicEntity; any other type throws
        // ClassCastException here.
        OrgBasicEntity orgOptionEntity = (OrgBasicEntity) pwHint;
        orgId = orgOptionEntity.orgId;
        orgNameView.setText(orgOptionEntity.orgName);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_dialog_update_password_hint;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing extra yields NOT_INITIALIZED.
            badgeId = getIntent().getIntExtra(EXTRA_BADGE_ID, NOT_INITIALIZED);
            hideProgress();
        }
    }

    /**
     * The activity's module under the name its view provider (LegacyHintActivityProvider) takes.
     */
    public static class ActivityModule extends LegacyHintActivityModule {

        public ActivityModule(LegacyComputerLoginUpdatePasswordHintActivity activity) {
            super(activity);
        }
    }

    public static class LegacyHintActivityModule {

        public final LegacyComputerLoginUpdatePasswordHintActivity activity;

        public LegacyHintActivityModule(LegacyComputerLoginUpdatePasswordHintActivity activity) {
            this.activity = activity;
        }
    }

    public void btnContinue(View v) {
        // The result intent carries orgId under EXTRA_ORG_ID, which getOrgIdFromIntent reads.
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA_ORG_ID, orgId));
        finish();
    }

    public void btnNegative(View v) {
        // No data intent is set on cancel, so only the result code tells the caller what happened.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public static int getOrgIdFromIntent(Intent intent) {
        // Returns Integer.MIN_VALUE when the extra is absent.
        return intent.getIntExtra(EXTRA_ORG_ID, NOT_INITIALIZED);
    }

    /**
     * EXTRA_BADGE_ID is private, so this factory is the only place in this class that sets the
     * badge id onInit reads.
     */
    public static Intent createIntent(Context context, int badgeId) {
        return new Intent(context, LegacyComputerLoginUpdatePasswordHintActivity.class)
                .putExtra(EXTRA_BADGE_ID, badgeId);
    }
}
