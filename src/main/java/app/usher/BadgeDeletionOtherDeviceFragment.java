/*
 * Lists the badges held on another device and lets the user pick one and delete it. setupComponent
 * builds the presenter from two use cases: one gathers the device's badges from organization,
 * device, badge and key sources, and the other deletes a badge and cleans up its keys.
 * hideProgress then turns on the options menu and sets up the pull listener, list and adapter;
 * onItemClick and onPrepareOptionsMenu depend on that adapter. Choosing delete opens a
 * confirmation screen under request code 1, and onActivityResult then either deletes the one
 * selected badge or reloads. The host activity has to implement OrgIdHost, because the org id is
 * read from it.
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

import app.badge.ui.BadgeDeletionAdapter;
import app.resources.LayoutRes;
import app.resources.MenuRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.presenter.LayoutBaseFragment;

import com.ralrerix.usher.BadgeDeletionOtherDevicePresenter;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.feature.badge.management.BadgeDeletionConfirmationActivity;

import dagger.internal.DoubleCheck;
import app.usher.di.AppComponent;

public class BadgeDeletionOtherDeviceFragment extends LayoutBaseFragment implements BadgeDeletionOtherDevicePresenter.View2, BadgeDeletionAdapter.DeletionClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in setupComponent and returned by createPresenter; null before that.
     */
    public BadgeDeletionOtherDevicePresenter presenter;
    
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public FrameLayout emptyView;
    public View loadingView;
    /**
     * The presenter reaches swipeRefresh and recyclerView under these names; bindViews sets them
     * to the same views.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView contentView;

    /**
     * Created in hideProgress; onPrepareOptionsMenu and onItemClick both dereference it, so they
     * rely on hideProgress having run.
     */
    public BadgeDeletionAdapter adapter;
    /**
     * The badge currently marked selected, or null; onItemClick sets it to the same object it
     * writes into the adapter list, which the identity check and indexOf lookup there rely on.
     */
    public ConfigValue selectedBadge;

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_badge_deletion;
    }

    public String getOrgId() {
        // The cast throws ClassCastException if the host activity does not implement OrgIdHost.
        return ((OrgIdHost) getActivity()).getOrgId();
    }

    /**
     * The uuid of the device whose badges this screen lists: the one the host was opened for.
     */
    public String getCurrentDeviceId() {
        return getOrgId();
    }

    @Override
    public void setupComponent() {
        ComponentBuilder componentBuilder = new ComponentBuilder(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        if (component == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(componentBuilder, ComponentBuilder.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // The view comes from a memoized provider built over the builder.
        BadgeDeletionOtherDevicePresenter.View2 view = (BadgeDeletionOtherDevicePresenter.View2) DoubleCheck.provider(new DeletionViewFactory(componentBuilder)).get();
        AppComponent appComponent = component;
        ThreadExecutor threadExecutor = appComponent.threadExecutor();
        dagger.internal.Preconditions.checkNotNull(threadExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder postExecutionThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        OrganizationRepository organizationRepository = appComponent.organizationRepository();
        dagger.internal.Preconditions.checkNotNull(organizationRepository, "Cannot return null from a non-@Nullable component method");
        ThreadExecutor devicesExecutor = appComponent.threadExecutor();
        dagger.internal.Preconditions.checkNotNull(devicesExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder devicesThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(devicesThread, "Cannot return null from a non-@Nullable component method");
        DeviceListUseCase3 deviceRepository = appComponent.deviceListUseCase();
        dagger.internal.Preconditions.checkNotNull(deviceRepository, "Cannot return null from a non-@Nullable component method");
        // Devices, badges and keys each get their own use case, with an executor and result thread
        // fetched separately from the component.
        GetDevicesUseCase getDevicesUseCase = new GetDevicesUseCase(devicesExecutor, devicesThread, deviceRepository);
        ThreadExecutor badgesExecutor = appComponent.threadExecutor();
        dagger.internal.Preconditions.checkNotNull(badgesExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder badgesThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(badgesThread, "Cannot return null from a non-@Nullable component method");
        BadgeDataRepository badgeDataRepository = appComponent.badgeDataRepository();
        dagger.internal.Preconditions.checkNotNull(badgeDataRepository, "Cannot return null from a non-@Nullable component method");
        BaseIndex baseIndex = appComponent.baseIndex();
        dagger.internal.Preconditions.checkNotNull(baseIndex, "Cannot return null from a non-@Nullable component method");
        BadgeListCacheMarker parser = appComponent.parser();
        dagger.internal.Preconditions.checkNotNull(parser, "Cannot return null from a non-@Nullable component method");
        // The badge use case reads through an index helper that combines the base index with the
        // cache marker parser.
        BadgeIndexHelper indexHelper = new BadgeIndexHelper(baseIndex, parser);
        OrganizationRepository badgesOrganizationRepository = appComponent.organizationRepository();
        dagger.internal.Preconditions.checkNotNull(badgesOrganizationRepository, "Cannot return null from a non-@Nullable component method");
        GetBadgesUseCase getBadgesUseCase = new GetBadgesUseCase(badgesExecutor, badgesThread, badgeDataRepository, indexHelper, badgesOrganizationRepository);
        ThreadExecutor keysExecutor = appComponent.threadExecutor();
        dagger.internal.Preconditions.checkNotNull(keysExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder keysThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(keysThread, "Cannot return null from a non-@Nullable component method");
        PageLoader keyRepository = appComponent.pageLoader();
        dagger.internal.Preconditions.checkNotNull(keyRepository, "Cannot return null from a non-@Nullable component method");
        GetKeysUseCase getKeysUseCase = new GetKeysUseCase(keysExecutor, keysThread, keyRepository);
        // Combines the organization repository with the three use cases above into the single
        // source the presenter loads the list from.
        OtherDeviceBadgesUseCase otherDeviceBadgesUseCase = new OtherDeviceBadgesUseCase(threadExecutor, postExecutionThread, organizationRepository, getDevicesUseCase, getBadgesUseCase, getKeysUseCase);
        ThreadExecutor deleteExecutor = appComponent.threadExecutorProvider.get();
        SchedulerHolder deleteThread = appComponent.postExecutionThreadProvider.get();
        Marker sessionStore = appComponent.marker.get();
        BaseIndex deleteIndex = appComponent.baseIndexProvider.get();
        SignatureService signatureService = appComponent.signatureService();
        CredentialRepository credentialRepository = appComponent.credentialRepository();
        PageLoader deleteKeyRepository = appComponent.pageLoader();
        KeyStoreService keyStoreService = appComponent.keyStoreService();
        // Key cleanup during deletion goes through the key repository and the keystore service.
        KeyCleaner keyCleaner = new KeyCleaner(deleteKeyRepository, keyStoreService);
        // These delete dependencies come from provider fields and plain getters without per-item
        // checks; only the finished use case is checked.
        DeleteBadgeUseCase deleteBadgeUseCase = new DeleteBadgeUseCase(deleteExecutor, deleteThread, sessionStore, deleteIndex, signatureService, credentialRepository, keyCleaner);
        dagger.internal.Preconditions.checkNotNull(deleteBadgeUseCase, "Cannot return null from a non-@Nullable component method");
        // The presenter takes the view, the list use case and the delete use case in that order.
        presenter = new BadgeDeletionOtherDevicePresenter(view, otherDeviceBadgesUseCase, deleteBadgeUseCase);
    }

    @Override
    public void bindViews(View view) {
        swipeRefresh = view.findViewById(ViewIds.swipe_refresh_layout);
        // Both names refer to one view, so the presenter and this fragment act on the same widget.
        swipeRefreshLayout = swipeRefresh;

        recyclerView = view.findViewById(ViewIds.recycler_view);
        contentView = recyclerView;
        
        emptyView = view.findViewById(ViewIds.fl_empty_badge_view);

        loadingView = view.findViewById(ViewIds.fl_loading);
    }

    @Override
    public void hideProgress() {
        // opt in to the options menu
        setHasOptionsMenu(true);

        // Pulling stays disabled until setEnabled(true) is called; the listener is already in
        // place so a pull then goes to presenter.refresh.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BadgeDeletionAdapter(getActivity());
        // Without this listener, row taps would not reach onItemClick.
        adapter.clickListener = this;
        // A fixed size lets the RecyclerView skip a full layout pass when items change, which
        // suits the row-by-row updates in onItemClick.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onItemClick(ConfigValue badge, int position) {
        // The raw model is needed to read the current selected flag.
        BadgeMiniModel badgeMiniModel = (BadgeMiniModel)badge;
        boolean nextStatus = !badgeMiniModel.selected;
        // The list slot is replaced by whatever withEnabled returns; no flag is set on the old
        // object here.
        ConfigValue selected = badge.withEnabled(nextStatus);
        if (nextStatus) {
            // Reference comparison: only a different object triggers the deselect step.
            if (selected != selectedBadge) {
                // Deselect last selected badge if there is one already
                if (selectedBadge != null) {
                    // indexOf compares with equals, so the previous selection has to still be in
                    // the list; a -1 index would make set throw.
                    int lastSelectedIndex = adapter.badges.indexOf(selectedBadge);
                    ConfigValue deSelected = selectedBadge.withEnabled(false);
                    adapter.badges.set(lastSelectedIndex, deSelected);
                    adapter.notifyItemChanged(lastSelectedIndex);
                }
                // Example: row 0 is selected and row 2 is tapped, so row 0 is swapped for its
                // disabled form and refreshed, row 2 for its enabled form, and selectedBadge now
                // points at row 2's new value; tapping row 2 again sets it back to null.
                selectedBadge = selected;
            }
        } else {
            selectedBadge = null;
        }
        adapter.badges.set(position, selected);
        // Redraws only the tapped row; the previous selection was refreshed separately above.
        adapter.notifyItemRangeChanged(position, 1, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the delete action as handled; false passes other items on to other
        // handlers.
        if (item.getItemId() == ViewIds.action_delete) {
            if (selectedBadge != null) {
                // Ask for confirmation before deleting the selected badge
                Intent intent = BadgeDeletionConfirmationActivity.newIntentForContext(getActivity(), ((BadgeMiniModel) selectedBadge).badgeName);
                // onActivityResult matches request code 1 to run the deletion.
                startActivityForResult(intent, 1, null);
            } else {
                // With nothing selected, a short toast appears and no confirmation screen opens.
                Toast.makeText(getActivity(), StringIds.no_badge_selected, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuSearch = menu.findItem(ViewIds.action_delete);
        // The delete item shows only when the list holds at least one badge.
        menuSearch.setVisible(adapter.getItemCount() > 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuRes.menu_badge_deletion_other_device, menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the confirmation: on RESULT_OK the selected badge's id is sent with the org id
        // for deletion, and any other result reloads. Code 2 reloads only on RESULT_OK, and other
        // codes are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.deleteDevice(((BadgeMiniModel) selectedBadge).badgeId, getOrgId());
                } else {
                    presenter.reloadDevices();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.reloadDevices();
                }
                break;
        }
    }

    /**
     * Carries the fragment into the view factory used in setupComponent.
     */
    public static class ComponentBuilder {
        public final BadgeDeletionOtherDeviceFragment fragment;

        public ComponentBuilder(BadgeDeletionOtherDeviceFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * The host activity supplies the org id that the deletion and the device id lookup both use.
     */
    public interface OrgIdHost {
        String getOrgId();
    }
}
