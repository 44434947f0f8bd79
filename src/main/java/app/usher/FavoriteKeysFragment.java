/*
 * Shows the user's favourite keys in a pull-to-refresh list and routes taps and menu choices to
 * other screens. setupComponent wires a KeyFavoritePresenter by hand from the app-wide component,
 * and createPresenter returns that same instance, so setupComponent has to run first or the
 * presenter is null. bindViews looks up the list, refresh layout and loading overlay. hideProgress
 * then attaches the layout manager, adapter and refresh listener and turns on the options menu.
 * keyMenuItems, a list of id and title pairs, decides whether the all-keys menu item is hidden,
 * opens one list directly or expands into a submenu.
 */
package app.usher;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.usher.res.R;
import app.usher.presenter.LayoutBaseFragment;
import app.keys.elevator.GroupKeyFragment;
import app.usher.ui.dialog.KeyAction;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ConsumeKeyDataActivity;
import com.ralrerix.usher.KeyFavoriteEditActivity;
import com.ralrerix.usher.KeyFavoritePresenter;
import com.ralrerix.usher.KeyListActivity;
import com.ralrerix.usher.Usher;

import java.util.List;
import app.usher.di.AppComponent;

public class FavoriteKeysFragment extends LayoutBaseFragment implements KeyAction.Listener, SwipeRefreshLayout.OnRefreshListener, KeyFavoritePresenter.KeyFavoriteView {
    public KeyFavoritePresenter presenter;
    public FavoriteKeyAdapter adapter;
    public FrameLayout loadingLayout;
    public List<Pair2<Integer, String>> keyMenuItems;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Carries the fragment into KeyFavoriteViewProvider and into Dagger's builder check during
     * setupComponent.
     */
    public static class PresenterComponentBuilder {
        public final FavoriteKeysFragment fragment;
        public PresenterComponentBuilder(FavoriteKeysFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Opens the key list for the chosen submenu entry; the id and title read here are the pair
     * values onCreateOptionsMenu gave each submenu item. The event is always reported as handled.
     */
    public final boolean onKeyMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        String charSequence = menuItem.getTitle().toString();
        startActivity(KeyListActivity.createIntent(getActivity(), itemId, charSequence), null);
        return true;
    }

    @Override
    public void bindViews(View view) {
        // These casts must match the layout from getLayoutResId; a missing id leaves the field
        // null, which fails later in showContent or hideProgress.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        this.loadingLayout = (FrameLayout) view.findViewById(R.id.fl_loading);
    }

    @Override
    public BasePresenter createPresenter() {
        return this.presenter;
    }

    public void openConsumeKey(RequestConfig requestConfig) {
        startActivity(ConsumeKeyDataActivity.createIntent(getActivity(), requestConfig), null);
    }

    /**
     * Takes the same path as a direct key tap and opens the consume screen with the given config.
     */
    public void submitRequest(RequestConfig requestConfig) {
        openConsumeKey(requestConfig);
    }

    public void showContent() {
        // 8 is View.GONE and 0 is View.VISIBLE, so the loading overlay leaves the layout and the
        // refreshable list is shown.
        this.loadingLayout.setVisibility(8);
        this.swipeRefresh.setVisibility(0);
    }

    public boolean onOptionalAction(int i) {
        boolean z;
        List<ComparableValue> list = this.adapter.items;
        // The edit screen opens only when there are two or more favourites; with one or none
        // nothing happens, yet true is returned either way. A null item list counts as zero.
        if ((list != null ? list.size() : 0) > 1) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            startActivity(KeyFavoriteEditActivity.createIntent(getActivity()), null);
        }
        return true;
    }

    public void hideRefreshing() {
        this.swipeRefresh.setRefreshing(false);
    }

    /**
     * Stops the refresh spinner once the presenter reports new data; the list contents are not
     * touched here.
     */
    public void onFavoritesUpdated() {
        hideRefreshing();
    }

    @Override
    public void setupComponent() {
        PresenterComponentBuilder componentBuilder = new PresenterComponentBuilder(this);
        AppComponent activityComponent = Usher.SingletonHolder.INSTANCE.component;
        // The app-wide component must exist before this fragment is set up; otherwise this throws
        // at once.
        if (activityComponent == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(componentBuilder, PresenterComponentBuilder.class);
        dagger.internal.Preconditions.checkBuilderRequirement(activityComponent, AppComponent.class);
        // DoubleCheck wraps the provider so that get() returns one cached instance; it is called
        // once here and yields the view the presenter reports to.
        KeyFavoritePresenter.KeyFavoriteView view = (KeyFavoritePresenter.KeyFavoriteView) dagger.internal.DoubleCheck.provider(new KeyFavoriteViewProvider(componentBuilder)).get();
        TaskExecutor stateHolder = activityComponent.getStateHolder();
        dagger.internal.Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder postExecutionThread = activityComponent.getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        FavoriteKeysLoader favoriteKeysLoader = activityComponent.createSyncEngine();
        dagger.internal.Preconditions.checkNotNull(favoriteKeysLoader, "Cannot return null from a non-@Nullable component method");
        // The executor and post-execution scheduler are fetched a second time for
        // ItemListObservable, while the first pair goes to LoadDeviceListUseCase. Each
        // checkNotNull throws NullPointerException with its message when the component returns
        // null.
        TaskExecutor stateHolder2 = activityComponent.getStateHolder();
        dagger.internal.Preconditions.checkNotNull(stateHolder2, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder postExecutionThread2 = activityComponent.getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(postExecutionThread2, "Cannot return null from a non-@Nullable component method");
        DeviceListUseCase3 deviceListUseCase = activityComponent.createUserCache();
        dagger.internal.Preconditions.checkNotNull(deviceListUseCase, "Cannot return null from a non-@Nullable component method");
        ItemListObservable itemListObservable = new ItemListObservable(stateHolder2, postExecutionThread2, deviceListUseCase);
        SettingsStore settingsStore = activityComponent.createProfileManager();
        dagger.internal.Preconditions.checkNotNull(settingsStore, "Cannot return null from a non-@Nullable component method");
        AppMarker dataSource = activityComponent.getStatusStore();
        dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
        Callback deviceInfo = activityComponent.getDeviceInfo();
        dagger.internal.Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        BadgeListPresenter badgeListPresenter = new BadgeListPresenter(settingsStore, new SortedItemLoader(dataSource, deviceInfo));
        // The presenter gets the view plus one use case built from the favourites loader, the item
        // list observable, and a badge list presenter backed by the profile store and a sorted
        // item loader.
        this.presenter = new KeyFavoritePresenter(view, new LoadDeviceListUseCase(stateHolder, postExecutionThread, favoriteKeysLoader, itemListObservable, badgeListPresenter));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorite_keys;
    }

    public void onKeyClick(ComparableValue comparableValue) {
        // Assumes every list item is a KeyModel whose keyEntity is a KeyEntity; any other type
        // throws ClassCastException.
        KeyModel keyModel = (KeyModel) comparableValue;
        CacheItem keyEntity = keyModel.keyEntity;
        AbstractUsherModel groupKeyEntity = ((KeyEntity) keyEntity).groupKeyEntity;
        // A key with no group, or whose group is a batch key, goes straight to the consume screen
        // with its key id and badge id. Only other grouped keys get the GroupKeyFragment dialog.
        if (groupKeyEntity == null || ((GroupKeyEntity) groupKeyEntity).isBatchKey) {
            openConsumeKey(RequestConfig.create(((KeyEntity) keyModel.keyEntity).keyId, keyModel.badgeId, null));
            return;
        }
        int i = keyModel.badgeId;
        int i2 = ((KeyEntity) keyEntity).keyId;
        GroupKeyFragment newInstance = GroupKeyFragment.newInstance();
        // The callback receives the group, key id, badge id and the dialog itself; the dialog is
        // tagged with its class name in the child fragment manager.
        newInstance.setListener(new MessageCallback(this, groupKeyEntity, i2, i, newInstance));
        newInstance.show(getChildFragmentManager(), GroupKeyFragment.class.getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Every path returns false, including the two that start an activity.
        if (itemId == R.id.action_edit_favorite_key) {
            startActivity(KeyFavoriteEditActivity.createIntent(getActivity()), null);
        } else if (itemId == R.id.menu_all_keys) {
            List<Pair2<Integer, String>> list = this.keyMenuItems;
            // With several entries the submenu handles the choice, so reaching here with anything
            // but exactly one entry is only logged.
            if (list == null || list.size() != 1) {
                Object[] objArr = new Object[0];
                timber.log.Timber.w("Action Ignored", objArr);
                return false;
            }
            Pair2<Integer, String> pair = this.keyMenuItems.get(0);
            startActivity(KeyListActivity.createIntent(getActivity(), pair.first.intValue(), pair.second), null);
        }
        return false;
    }

    @Override
    public void hideProgress() {
        // onPrepareOptionsMenu reads adapter.items with no null check, so the adapter must be set
        // before the menu is prepared; both steps happen in this method.
        setHasOptionsMenu(true);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new FavoriteKeyAdapter(this, getActivity());
        this.recyclerView.setAdapter(this.adapter);
        this.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only asks the presenter to reload; the spinner stays until
        // onFavoritesUpdated calls hideRefreshing.
        this.presenter.reload();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.favorite_key_edit, menu);
        List<Pair2<Integer, String>> list = this.keyMenuItems;
        // With no entries the all-keys item is hidden. With exactly one it stays a plain item
        // handled in onOptionsItemSelected. With more than one its submenu gets one item per pair,
        // using the pair's number as item id and its text as title.
        if (list == null || list.size() <= 0) {
            menu.findItem(R.id.menu_all_keys).setVisible(false);
        } else if (this.keyMenuItems.size() > 1) {
            SubMenu subMenu = menu.findItem(R.id.menu_all_keys).getSubMenu();
            List<Pair2<Integer, String>> list2 = this.keyMenuItems;
            if (list2 != null) {
                for (Pair2<Integer, String> pair : list2) {
                    subMenu.add(0, pair.first.intValue(), 0, pair.second).setOnMenuItemClickListener(new KeyMenuItemClickListener(this));
                }
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        boolean z;
        List<ComparableValue> list = this.adapter.items;
        int size = list != null ? list.size() : 0;
        int i = R.id.action_edit_favorite_key;
        // The edit item shows when there is at least one favourite, while onOptionalAction needs
        // two or more before opening the editor.
        if (size > 0) {
            z = true;
        } else {
            z = false;
        }
        menu.findItem(i).setVisible(z);
    }
}
