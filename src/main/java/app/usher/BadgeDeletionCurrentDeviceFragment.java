/*
 * Shows the current device's badges in a selectable list and deletes the chosen ones after a
 * confirmation screen. setupComponent must run first: it builds the presenter from the app-wide
 * component, and createPresenter hands that presenter over. hideProgress then creates the adapter
 * and turns the options menu on, so the menu code, which reads the adapter, only runs once the
 * adapter exists. Row taps and the select-all item keep selectedBadges and the adapter's badge
 * list in step by writing each toggled model into both. The delete item opens the confirmation
 * screen with request code 1, and its result either deletes selectedBadges through the presenter
 * or reloads the list.
 */
package app.usher;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.usher.resources.R;
import app.badge.ui.BadgeDeletionAdapter;
import app.usher.presenter.LayoutBaseFragment;

import com.ralrerix.usher.BadgeDeletionCurrentDevicePresenter;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.feature.badge.management.BadgeDeletionConfirmationActivity;

import java.util.ArrayList;
import java.util.List;
import app.usher.di.AppComponent;

/**
 * Lists the badges of the current device and lets the user
 * select and delete them.
 */
public class BadgeDeletionCurrentDeviceFragment
    extends LayoutBaseFragment
    implements BadgeDeletionCurrentDevicePresenter.DeletionView,
        BadgeDeletionAdapter.DeletionClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until setupComponent assigns it; createPresenter returns whatever it holds at that
     * moment.
     */
    public BadgeDeletionCurrentDevicePresenter presenter;
    public RecyclerView recyclerView;
    public FrameLayout emptyView;
    public SwipeRefreshLayout refreshLayout;
    public View loadingView;
    /**
     * Null until hideProgress creates it. isAllSelected and both menu callbacks read it, which is
     * why the options menu is only switched on in hideProgress.
     */
    public BadgeDeletionAdapter adapter;
    /**
     * The presenter reaches refreshLayout, adapter and recyclerView under these names; bindViews
     * and hideProgress set them to the same objects.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public BadgeDeletionAdapter deviceAdapter;
    public RecyclerView listContainer;
    /**
     * Models the user has picked, in the order they were picked. The delete action names the last
     * one and passes the total count, and isAllSelected compares its size with the adapter's row
     * count.
     */
    public List<ConfigValue> selectedBadges = new ArrayList<>();

    @Override public int getLayoutResId() {
        return R.layout.fragment_badge_deletion;
    }

    /**
     * Builds the presenter by hand from the app-wide component and throws NullPointerException
     * when the singleton holds no component yet. The load, delete and clear use cases each get
     * their own executor and post-execution thread from the component, and each checked component
     * call throws with the given message if it returns null.
     */
    @Override public void setupComponent() {
        FragmentModule fragmentModule = new FragmentModule(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        if (component == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // The view handed to the presenter comes from a DeletionViewFactory built on a module that
        // holds this fragment.
        BadgeDeletionCurrentDevicePresenter.DeletionView deletionView =
                (BadgeDeletionCurrentDevicePresenter.DeletionView) dagger.internal.DoubleCheck.provider(new DeletionViewFactory(fragmentModule)).get();
        TaskExecutor taskExecutor = component.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder postExecutionThread = component.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        TaggedMarker taggedMarker = component.taggedMarker();
        dagger.internal.Preconditions.checkNotNull(taggedMarker, "Cannot return null from a non-@Nullable component method");
        TaskExecutor loadExecutor = component.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(loadExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder loadThread = component.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(loadThread, "Cannot return null from a non-@Nullable component method");
        BadgeListRepository badgeListRepository = component.badgeListRepository();
        dagger.internal.Preconditions.checkNotNull(badgeListRepository, "Cannot return null from a non-@Nullable component method");
        LoadBadgesUseCase loadBadgesUseCase = new LoadBadgesUseCase(loadExecutor, loadThread, badgeListRepository);
        TaskExecutor deleteExecutor = component.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(deleteExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder deleteThread = component.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(deleteThread, "Cannot return null from a non-@Nullable component method");
        BadgeDeletionRepository badgeDeletionRepository = component.badgeDeletionRepository();
        dagger.internal.Preconditions.checkNotNull(badgeDeletionRepository, "Cannot return null from a non-@Nullable component method");
        AppMarker appMarker = component.appMarker();
        dagger.internal.Preconditions.checkNotNull(appMarker, "Cannot return null from a non-@Nullable component method");
        DeviceDescriptor deviceDescriptor = component.deviceDescriptor();
        dagger.internal.Preconditions.checkNotNull(deviceDescriptor, "Cannot return null from a non-@Nullable component method");
        DeletionRequestFactory deletionRequestFactory = new DeletionRequestFactory(appMarker, deviceDescriptor);
        TaggedMarker deleteTaggedMarker = component.taggedMarker();
        dagger.internal.Preconditions.checkNotNull(deleteTaggedMarker, "Cannot return null from a non-@Nullable component method");
        DeleteBadgesUseCase deleteBadgesUseCase = new DeleteBadgesUseCase(deleteExecutor, deleteThread,
                badgeDeletionRepository, deletionRequestFactory, deleteTaggedMarker);
        TaskExecutor clearExecutor = component.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(clearExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder clearThread = component.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(clearThread, "Cannot return null from a non-@Nullable component method");
        LocalBadgeStore localBadgeStore = component.localBadgeStore();
        dagger.internal.Preconditions.checkNotNull(localBadgeStore, "Cannot return null from a non-@Nullable component method");
        ClearLocalBadgesUseCase clearLocalBadgesUseCase = new ClearLocalBadgesUseCase(clearExecutor, clearThread, localBadgeStore);
        // The interactor combines the load, delete and clear-local use cases with its own
        // executor, thread and marker.
        BadgeDeletionInteractor interactor = new BadgeDeletionInteractor(taskExecutor, postExecutionThread,
                taggedMarker, loadBadgesUseCase, deleteBadgesUseCase, clearLocalBadgesUseCase);
        AppComponent usherComponent = component;
        TaskExecutor logoutExecutor = usherComponent.taskExecutorProvider.get();
        SchedulerHolder logoutThread = usherComponent.postExecutionThreadProvider.get();
        LogoutRepository logoutRepository = usherComponent.logoutRepository();
        IntervalTimerSource sessionStore = usherComponent.intervalTimerSource();
        LogoutUseCase logoutUseCase = new LogoutUseCase(logoutExecutor, logoutThread, logoutRepository, sessionStore);
        dagger.internal.Preconditions.checkNotNull(logoutUseCase, "Cannot return null from a non-@Nullable component method");
        presenter = new BadgeDeletionCurrentDevicePresenter(deletionView, interactor, logoutUseCase);
    }

    @Override public BasePresenter createPresenter() {
        return presenter;
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_badge_deletion_current_device, menu);
    }

    /**
     * Returns true for the delete and select-all items and false for anything else, leaving other
     * items to other handlers.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            int count = selectedBadges.size();
            if (count > 0) {
                // Example: after picking badge A and then badge B, count is 2, so the confirmation
                // screen gets B's name and 2. The cast assumes every selected model is a
                // BadgeMiniModel.
                BadgeMiniModel deviceToRemove =
                        (BadgeMiniModel) selectedBadges.get(count - 1);

                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(BadgeDeletionConfirmationActivity.newIntent(
                        getActivity(), deviceToRemove.badgeName, count),
                        1, null);
            } else {
                // With nothing selected, a short toast is shown and no confirmation screen opens.
                Toast.makeText(getActivity(), R.string.no_badge_selected, Toast.LENGTH_SHORT).show();
            }

            return true;
        } else if (item.getItemId() == R.id.action_select_all) {
            // Only rows not yet selected are flipped and added, so no model enters selectedBadges
            // twice. Example: with 3 rows and 1 already selected, 2 are added and the size becomes
            // 3, equal to the row count.
            if (!isAllSelected()) {
                List<ConfigValue> badgeMiniModels = adapter.badges;
                for (int i = 0; i < badgeMiniModels.size(); i++) {
                    ConfigValue model = badgeMiniModels.get(i);
                    if (!((BadgeMiniModel) model).selected) {
                        model = model.withEnabled(true);
                        badgeMiniModels.set(i, model);
                        selectedBadges.add(model);
                    }
                }

                adapter.notifyDataSetChanged();
                // Invalidating the menu makes onPrepareOptionsMenu run again, so the title
                // switches between select all and unselect all.
                getActivity().invalidateOptionsMenu();
            } else {
                // Unselect-all empties the selection first, then writes an unselected model into
                // every row.
                selectedBadges.clear();
                List<ConfigValue> badgeMiniModels = adapter.badges;
                for (int i = 0; i < badgeMiniModels.size(); i++) {
                    ConfigValue model = badgeMiniModels.get(i);
                    model = model.withEnabled(false);
                    badgeMiniModels.set(i, model);
                }

                adapter.notifyDataSetChanged();
                getActivity().invalidateOptionsMenu();
            }

            return true;
        }

        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both items are hidden while the list is empty. With zero rows isAllSelected returns true
        // (0 equals 0), so the title would read unselect all, but the item is hidden at that
        // point.
        menu.findItem(R.id.action_delete)
                .setVisible(adapter.getItemCount() > 0);
        menu.findItem(R.id.action_select_all).setVisible(adapter.getItemCount() > 0);
        menu.findItem(R.id.action_select_all)
                .setTitle(getContext().getResources()
                        .getString(isAllSelected() ?
                                R.string.unselect_all :
                                R.string.select_all));
    }

    // Result of the deletion confirmation screen (request code 1).
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // A confirmed result deletes every selected badge; any other result code, such as
                // a cancel, reloads the list instead.
                presenter.deleteDevices((List) selectedBadges);
            } else {
                presenter.loadDevices();
            }
        }
    }

    public final boolean isAllSelected() {
        // A plain size comparison, so it only holds while selectedBadges has no duplicates and
        // contains only models that are rows in the adapter.
        return selectedBadges.size() == adapter.getItemCount();
    }

    /**
     * Must run before hideProgress, which uses refreshLayout and recyclerView.
     */
    @Override public void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout = refreshLayout;
        recyclerView = view.findViewById(R.id.recycler_view);
        listContainer = recyclerView;
        emptyView = view.findViewById(R.id.fl_empty_badge_view);
        loadingView = view.findViewById(R.id.fl_loading);
    }

    @Override public void onRefresh() {
        // Reached through the listener set in hideProgress; that method disables the layout, so a
        // swipe only starts a refresh once the layout is enabled again.
        presenter.refreshDevices();
    }

    /**
     * Sets up the list as well as the menu: it needs the views from bindViews, and each call makes
     * a new adapter, which replaces the rows shown. adapter and deviceAdapter always end up
     * pointing at the same object.
     */
    @Override public void hideProgress() {
        setHasOptionsMenu(true);
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BadgeDeletionAdapter(getActivity());
        deviceAdapter = adapter;
        adapter.clickListener = this;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Flips the tapped row's selection. A selected model is added only if not already present; on
     * deselect the model as passed in is removed, so removal depends on it being equal to the
     * model added earlier. The row in the adapter list is then replaced.
     */
    @Override public void onItemClick(ConfigValue badgeModel, int adapterPosition) {
        boolean isSelected = !((BadgeMiniModel) badgeModel).selected;
        ConfigValue newModel = badgeModel.withEnabled(isSelected);
        if (isSelected) {
            if (!selectedBadges.contains(newModel)) {
                selectedBadges.add(newModel);
            }
        } else {
            selectedBadges.remove(badgeModel);
        }

        List<ConfigValue> models = adapter.badges;
        models.set(adapterPosition, newModel);
        // Redraws just this one position instead of the whole list.
        adapter.notifyItemRangeChanged(adapterPosition, 1, null);
    }

    /**
     * Carries this fragment into the DeletionViewFactory that setupComponent creates.
     */
    public static class FragmentModule {
        public final BadgeDeletionCurrentDeviceFragment fragment;

        public FragmentModule(BadgeDeletionCurrentDeviceFragment current) {
            this.fragment = current;
        }
    }
}
