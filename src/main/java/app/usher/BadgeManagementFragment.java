/*
 * Shows the user's badges in a reorderable list and lets the user delete one through a presenter.
 * setupComponent builds the presenter by hand from the app-wide component, and createPresenter
 * hands that same instance to the base class, so setupComponent has to run first. hideProgress
 * does the list setup: it enables the options menu, creates the adapter and attaches drag support.
 * onPrepareOptionsMenu reads the adapter, so it relies on hideProgress having run. User actions
 * flow one way: a pull-to-refresh goes to presenter.refresh, a badge picked in a dialog goes to
 * presenter.deleteBadge, and the edit menu item opens the deletion screen.
 */
package app.usher;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrerix.usher.BadgeDeletionActivity;
import com.ralrerix.usher.BadgeManagementPresenter;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.Usher;

import app.usher.resources.R;
import app.badge.ui.BadgeReorderAdapter;
import app.usher.presenter.LayoutBaseFragment;
import app.usher.di.AppComponent;
import app.badge.management.DeleteBadgeUseCase;
import app.badge.management.LoadBadgesUseCase;
import app.badge.management.SessionStore;

/**
 * Implements the presenter's view contract and the adapter's click and reorder callbacks, which is
 * why hideProgress passes the fragment itself to the adapter.
 */
public class BadgeManagementFragment extends LayoutBaseFragment
        implements BadgeManagementPresenter.View2, BadgeReorderAdapter.ReorderClickListener,
        BadgeReorderAdapter.ReorderCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only by setupComponent and null until then, which is also what createPresenter would
     * return before that call.
     */
    public BadgeManagementPresenter presenter;

    public SwipeRefreshLayout swipeRefreshLayout;

    public TextView pressAndHoldHint;

    public RecyclerView recyclerView;

    public View loadingView;

    public FrameLayout emptyView;

    /**
     * Built in hideProgress from a touch callback that wraps the adapter, then attached to
     * recyclerView.
     */
    public androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    /**
     * Created in hideProgress. onPrepareOptionsMenu reads its badge count, so it must exist before
     * the menu is prepared.
     */
    public BadgeReorderAdapter adapter;

    /**
     * The presenter reaches the views above under these names; the view binding sets them to the
     * same views.
     */
    public SwipeRefreshLayout refreshLayout;
    public TextView reorderHintView;
    public View progressView;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_badge_management, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The edit item is shown only when at least one badge exists. With zero badges there is
        // nothing to delete, so the item stays hidden.
        menu.findItem(R.id.action_edit).setVisible(adapter.getBadgeCount() > 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // Opens the deletion screen with both extra arguments null. Returning true marks the
            // item as handled.
            startActivity(BadgeDeletionActivity.createIntent(getActivity(), null, null), null);
            return true;
        }

        // Returning false leaves any other item to other handlers.
        return false;
    }

    @Override
    public void setupComponent() {
        // The module carries this fragment into the view factory below.
        PresenterModule presenterModule = new PresenterModule(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        // No dependency can be resolved without the app component, so setup fails fast with a
        // NullPointerException.
        if (component == null) {
            throw new NullPointerException();
        }
        // Each check throws if its argument is null.
        dagger.internal.Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // DoubleCheck.provider wraps the factory so that repeated get calls return one cached
        // instance. Here get runs once, to obtain the view the presenter will drive.
        BadgeManagementPresenter.View2 view =
                (BadgeManagementPresenter.View2) dagger.internal.DoubleCheck.provider(new BadgeManagementViewFactory(presenterModule)).get();
        AppComponent appComponent = component;

        // Each use case gets its own executor, result thread and repository from the component.
        // Every fetched value goes through checkNotNull, which throws a NullPointerException with
        // the given message when the component returns null.
        TaskExecutor loadExecutor = appComponent.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(loadExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder loadThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(loadThread, "Cannot return null from a non-@Nullable component method");
        BadgeRepository loadRepository = appComponent.badgeRepository();
        dagger.internal.Preconditions.checkNotNull(loadRepository, "Cannot return null from a non-@Nullable component method");
        BadgeRepository listRepository = appComponent.badgeRepository();
        dagger.internal.Preconditions.checkNotNull(listRepository, "Cannot return null from a non-@Nullable component method");
        SettingsRepository listSettings = appComponent.settingsRepository();
        dagger.internal.Preconditions.checkNotNull(listSettings, "Cannot return null from a non-@Nullable component method");
        // The provider combines a badge repository with the settings repository. The refresh use
        // case builds a second provider of its own from fresh component calls.
        BadgeListProvider listProvider = new BadgeListProvider(listRepository, listSettings);
        SettingsRepository readerSettings = appComponent.settingsRepository();
        dagger.internal.Preconditions.checkNotNull(readerSettings, "Cannot return null from a non-@Nullable component method");
        SettingsReader settingsReader = new SettingsReader(readerSettings);
        LoadBadgesUseCase loadBadges =
                new LoadBadgesUseCase(loadExecutor, loadThread, loadRepository, listProvider, settingsReader);

        // The session store fetched here goes to DeleteBadgeUseCase further down, not to the
        // unbind step.
        TaskExecutor deleteExecutor = appComponent.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(deleteExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder deleteThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(deleteThread, "Cannot return null from a non-@Nullable component method");
        SessionStore deleteSessionStore = appComponent.sessionStore();
        dagger.internal.Preconditions.checkNotNull(deleteSessionStore, "Cannot return null from a non-@Nullable component method");

        // The unbind, refresh and cache-clear use cases are built before DeleteBadgeUseCase
        // because it takes all three as constructor arguments.
        TaskExecutor unbindExecutor = appComponent.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(unbindExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder unbindThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(unbindThread, "Cannot return null from a non-@Nullable component method");
        UnbindService unbindService = appComponent.unbindService();
        dagger.internal.Preconditions.checkNotNull(unbindService, "Cannot return null from a non-@Nullable component method");
        UnbindBadgeUseCase unbindBadge = new UnbindBadgeUseCase(unbindExecutor, unbindThread, unbindService);

        TaskExecutor refreshExecutor = appComponent.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(refreshExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder refreshThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(refreshThread, "Cannot return null from a non-@Nullable component method");
        BadgeListService badgeListService = appComponent.badgeListService();
        dagger.internal.Preconditions.checkNotNull(badgeListService, "Cannot return null from a non-@Nullable component method");
        BadgeRepository refreshRepository = appComponent.badgeRepository();
        dagger.internal.Preconditions.checkNotNull(refreshRepository, "Cannot return null from a non-@Nullable component method");
        SettingsRepository refreshSettings = appComponent.settingsRepository();
        dagger.internal.Preconditions.checkNotNull(refreshSettings, "Cannot return null from a non-@Nullable component method");
        BadgeListProvider refreshListProvider = new BadgeListProvider(refreshRepository, refreshSettings);
        SessionStore refreshSessionStore = appComponent.sessionStore();
        dagger.internal.Preconditions.checkNotNull(refreshSessionStore, "Cannot return null from a non-@Nullable component method");
        RefreshBadgesUseCase refreshBadges = new RefreshBadgesUseCase(refreshExecutor, refreshThread,
                badgeListService, refreshListProvider, refreshSessionStore);

        TaskExecutor clearExecutor = appComponent.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(clearExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder clearThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(clearThread, "Cannot return null from a non-@Nullable component method");
        BadgeCacheStore badgeCacheStore = appComponent.badgeCacheStore();
        dagger.internal.Preconditions.checkNotNull(badgeCacheStore, "Cannot return null from a non-@Nullable component method");
        ClearBadgeCacheUseCase clearBadgeCache = new ClearBadgeCacheUseCase(clearExecutor, clearThread, badgeCacheStore);

        // Deletion is composed of the three use cases above plus the session store, so the
        // presenter sees a single entry point for it.
        DeleteBadgeUseCase deleteBadge = new DeleteBadgeUseCase(deleteExecutor, deleteThread, deleteSessionStore,
                unbindBadge, refreshBadges, clearBadgeCache);
        AppEventDispatcher eventDispatcher = appComponent.eventDispatcher();
        dagger.internal.Preconditions.checkNotNull(eventDispatcher, "Cannot return null from a non-@Nullable component method");
        // Stored in the field so that createPresenter can return it.
        presenter = new BadgeManagementPresenter(view, loadBadges, deleteBadge, eventDispatcher);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns the instance built by setupComponent, or null if that has not run yet.
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_badge_management;
    }

    @Override
    public void bindViews(View root) {
        // Each view is looked up by id in the inflated fragment_badge_management layout.
        // findViewById gives null for an id that is not there.
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        pressAndHoldHint = (TextView) root.findViewById(R.id.tv_press_and_hold_to_move_hint);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        loadingView = root.findViewById(R.id.fl_loading);
        emptyView = (FrameLayout) root.findViewById(R.id.fl_empty_badge_view);
        refreshLayout = swipeRefreshLayout;
        reorderHintView = pressAndHoldHint;
        progressView = loadingView;
    }

    @Override
    public void hideProgress() {
        // Enabling the options menu here, in the same call that creates the adapter, lets
        // onPrepareOptionsMenu rely on the adapter existing.
        setHasOptionsMenu(true);
        // Pull-to-refresh starts disabled. The listener is still registered, so once the layout is
        // enabled a pull reaches onRefresh.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment serves as both the adapter's reorder callback and its click listener.
        adapter = new BadgeReorderAdapter(getActivity(), this);
        adapter.clickListener = this;
        // Declares that item changes do not alter the RecyclerView's own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(new co.paulburke.android.itemtouchhelperdemo.helper.SimpleItemTouchHelperCallback(adapter));
        // Attaching connects drag gestures on the rows to the callback built above.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onRefresh() {
        // Forwards the pull gesture to the presenter, which owns reloading.
        presenter.refresh();
    }

    public void onDialogAction(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        getActivity();
    }

    public void onBadgeClick(ConfigValue entry, com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        // The cast assumes the picked entry is a BadgeMiniModel; any other ConfigValue throws
        // ClassCastException before the presenter is called. For example, an entry with badgeId 7
        // leads to presenter.deleteBadge(7).
        int badgeId = ((BadgeMiniModel) entry).badgeId;
        presenter.deleteBadge(badgeId);
    }

    /**
     * Carries the fragment into BadgeManagementViewFactory. A new one is made on each
     * setupComponent call.
     */
    public static class PresenterModule {
        public final BadgeManagementFragment fragment;

        public PresenterModule(BadgeManagementFragment fragment) {
            this.fragment = fragment;
        }
    }
}
