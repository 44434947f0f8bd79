/*
 * Lets the user pick one badge from a list and returns its id to the caller as the activity
 * result. A caller builds the launch intent with createIntent and reads the answer with
 * getSelectedBadgeId; these use the same extra keys as onInit and onBadgeClick. initDependencies
 * wires a BadgePickerPresenter by hand from a DaggerBadgePickerComponent and the app-wide
 * component. It gives the presenter a ReviewLoader built from the nested OrgListTask and
 * OrgIdParser. The presenter then drives this view: hideProgress builds the list and its adapter,
 * showBadges fills it, and a tap on a badge ends the activity.
 */
package com.ralrerix.usher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.state.State;

import dagger.internal.Preconditions;

import app.usher.di.AppComponent;
import app.mobile.core.BadgeListMapper;
import app.mobile.core.BadgeRepository;
import app.usher.BadgeSnapshot;
import app.mobile.core.DaggerBadgePickerComponent;
import app.usher.EnrollmentState;
import app.mobile.core.EntityMapper;
import app.usher.OrgIdParser;
import app.usher.OrgListTask;
import app.usher.SchedulerHolder;
import app.mobile.core.RemoteDataSource;
import app.mobile.core.RemoteRepository;
import app.usher.ReviewLoader;
import app.mobile.core.SettingsLoader;
import app.usher.TaskExecutor;
import app.base.ui.BaseInjectedActivity;
import app.mobile.core.resources.values.R;
import app.badge.picker.BadgePickerAdapter;

import java.util.List;

public class BadgePickerActivity extends BaseInjectedActivity implements BadgePickerPresenter.BadgePickerView, BadgePickerAdapter.OnBadgeClickListener {

    /**
     * The State annotation saves these fields into the instance-state bundle and restores them on
     * recreation. That is why onInit reads the intent extras only on a fresh start.
     */
    @State
    public int orgId;
    @State
    public String rawQrcodeContent;

    /**
     * Created in initDependencies and handed out through getComponent.
     */
    public BadgePickerPresenter presenter;

    public RecyclerView recyclerView;
    /**
     * Stays null until hideProgress creates it, and showBadges writes straight into it.
     */
    public BadgePickerAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_badge_picker;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.rv_badge_entity);
    }

    @Override
    public void initDependencies() {
        // Wraps this activity so it can be passed to the generated component's constructor.
        ActivityHolder holder = new ActivityHolder(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        // The app-wide component has to be set on the Usher singleton before this activity is
        // injected; otherwise injection fails here with a NullPointerException.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(holder, ActivityHolder.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        DaggerBadgePickerComponent component = new DaggerBadgePickerComponent(holder, appComponent);
        BadgePickerPresenter.BadgePickerView view = component.viewProvider.get();
        TaskExecutor executor = component.appComponent.taskExecutor();
        // Each checkNotNull throws a NullPointerException with this message if the component
        // returns null. The same check is repeated for every executor, thread and loader taken
        // from the app component.
        Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder thread = component.appComponent.postExecutionThread();
        Preconditions.checkNotNull(thread, "Cannot return null from a non-@Nullable component method");
        BadgeRepository repository = component.badgeRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        EntityMapper mapper = component.entityMapper();
        TaskExecutor orgListExecutor = component.appComponent.taskExecutor();
        Preconditions.checkNotNull(orgListExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder orgListThread = component.appComponent.postExecutionThread();
        Preconditions.checkNotNull(orgListThread, "Cannot return null from a non-@Nullable component method");
        EntityMapper orgListMapper = component.entityMapper();
        // This builds the nested OrgListTask, not the imported one. It gets its own executor,
        // thread and mapper lookups and becomes one input to the ReviewLoader.
        OrgListTask orgListTask = new OrgListTask(orgListExecutor, orgListThread, orgListMapper);
        TaskExecutor parserExecutor = component.appComponent.taskExecutor();
        Preconditions.checkNotNull(parserExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder parserThread = component.appComponent.postExecutionThread();
        Preconditions.checkNotNull(parserThread, "Cannot return null from a non-@Nullable component method");
        RemoteDataSource dataSource = component.remoteDataSource();
        RemoteRepository remoteRepository = new RemoteRepository(dataSource);
        SettingsLoader settingsLoader = component.appComponent.settingsLoader();
        Preconditions.checkNotNull(settingsLoader, "Cannot return null from a non-@Nullable component method");
        // This builds the nested OrgIdParser. The remote repository wraps the component's data
        // source, and the app component's settings loader is passed alongside it.
        OrgIdParser orgIdParser = new OrgIdParser(parserExecutor, parserThread, remoteRepository, settingsLoader);
        BadgeListMapper listMapper = new BadgeListMapper();
        // The ReviewLoader bundles the list mapper with both tasks built above. The presenter
        // receives only this loader and the view.
        ReviewLoader badgeLoader = new ReviewLoader(executor, thread, repository, mapper, orgListTask, orgIdParser, listMapper);
        presenter = new BadgePickerPresenter(view, badgeLoader);
    }

    @Override
    public BadgePickerPresenter getComponent() {
        return presenter;
    }

    @Override
    public void onInit(Bundle savedState) {
        // A null bundle means a first launch. After recreation, the State fields already hold
        // their restored values, so the intent is not read again.
        if (savedState == null) {
            rawQrcodeContent = getIntent().getStringExtra("extra_raw_qr_code_content");
            // Integer.MIN_VALUE marks a missing org id. createIntent sets no org id extra, so an
            // activity launched through it gets exactly that value.
            orgId = getIntent().getIntExtra("extra_org_id", Integer.MIN_VALUE);
        }
    }

    /**
     * The list is set up only when the presenter calls hideProgress. Until then there is no
     * adapter, so showBadges must not run before this method.
     */
    @Override
    public void hideProgress() {
        // initialize the RecyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // set the list divider
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.item_divider));
        // set adapter click listener
        adapter = new BadgePickerAdapter(this, this);
        // set properties for the RecyclerView
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showBadges(List<EnrollmentState> list) {
        BadgePickerAdapter adapter = this.adapter;
        // The adapter keeps the given list reference itself rather than a copy made here.
        // notifyDataSetChanged then redraws every row.
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getOrgId() {
        return orgId;
    }

    @Override
    public String getRawQrcodeContent() {
        return rawQrcodeContent;
    }

    @Override
    public void onBadgeClick(EnrollmentState item) {
        // The cast requires every item shown in the list to be a BadgeSnapshot; any other
        // EnrollmentState throws ClassCastException.
        BadgeSnapshot badge = (BadgeSnapshot) item;
        // The key must match the one getSelectedBadgeId reads.
        setResult(RESULT_OK, new Intent().putExtra("extra_selected_badge_id", badge.badgeId));
        finish();
    }

    public static class ActivityHolder {

        public final BadgePickerActivity activity;

        public ActivityHolder(BadgePickerActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The badges the user is admin of, sorted by badge name ({@link app.usher.ListItemsUseCase}), under the
     * name initDependencies builds it by. Inside this class the name stands for this type, not
     * for the imported app.usher.OrgListTask.
     */
    public static class OrgListTask extends app.usher.ListItemsUseCase {
        public OrgListTask(TaskExecutor executor, SchedulerHolder thread, EntityMapper badgeLoader) {
            super(executor, thread, badgeLoader);
        }
    }

    /**
     * The badges of one org ({@link app.usher.OrgListTask}: the local badges filtered by org, each
     * fetched), under the name initDependencies builds it by. Inside this class the name stands
     * for this type, not for the imported app.usher.OrgIdParser.
     */
    public static class OrgIdParser extends app.usher.OrgListTask {
        public OrgIdParser(TaskExecutor executor, SchedulerHolder thread, RemoteRepository orgRepository,
                           SettingsLoader orgDataSource) {
            super(executor, thread, orgRepository, orgDataSource);
        }
    }

    //----------------------------------------------------------------------------------------------
    //
    //  LAUNCH PART
    //
    //----------------------------------------------------------------------------------------------

    public interface Host {

    }

    /**
     * Only the raw QR content is stored, so the started activity falls back to Integer.MIN_VALUE
     * for its org id.
     */
    public static Intent createIntent(Context context, String code) {
        return new Intent(context, BadgePickerActivity.class)
                .putExtra("extra_raw_qr_code_content", code);
    }

    /**
     * Returns Integer.MIN_VALUE when the result carries no badge id. The data intent itself must
     * not be null.
     */
    public static int getSelectedBadgeId(Intent data) {
        return data.getIntExtra("extra_selected_badge_id", Integer.MIN_VALUE);
    }
}
