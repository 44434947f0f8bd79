/*
 * Shows the keys stored under one badge in a sorted, searchable list. The badge id and name arrive
 * as intent extras built by createIntent and survive recreation as saved state. initDependencies
 * builds a KeyPresenter from application component providers, and the presenter delivers loaded
 * keys back through showKeys. The full list is kept in keys, while displayKeys feeds either that
 * list or a search-filtered subset to the sorted list behind the adapter. A selection change
 * through updateKey sets pendingEdit, and after that the back button and toolbar navigation save
 * through the presenter instead of closing.
 */
package com.ralrerix.usher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evernote.android.state.State;

import dagger.internal.Preconditions;

import app.usher.AbstractUsherModel;
import app.usher.di.AppComponent;
import app.usher.CacheItem;
import app.usher.core.CacheLayer;
import app.usher.GestureSyncTask;
import app.usher.GroupKeyEntity;
import app.usher.InboxDialogFragment;
import app.usher.ItemLoader;
import app.usher.KeyEntity;
import app.usher.KeyListActivityFactory;
import app.usher.KeyListCallback;
import app.usher.KeySortedLoader;
import app.usher.RequestConfig;
import app.usher.SchedulerHolder;
import app.usher.ServiceHolder;
import app.usher.TaskExecutor;
import app.usher.presenter.ErrorPresenter;
import app.keys.elevator.ElevatorAdapter;
import app.keys.elevator.GroupKeyFragment;
import app.keys.elevator.KeyListSorter;
import app.usher.text.StringFormatter;
import app.base.ui.BaseInjectedActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view, the adapter's click listener, the swipe-to-refresh listener and
 * the error presenter's listener.
 */
public class KeyListActivity extends BaseInjectedActivity implements KeyPresenter.KeyView, ElevatorAdapter.OnKeyClickListener,
    SwipeRefreshLayout.OnRefreshListener, ErrorPresenter.Listener {
    /**
     * Extra keys written by createIntent and read back in onInit.
     */
    private static final String EXTRA_BADGE_ID = "extra_badge_id";
    private static final String EXTRA_BADGE_NAME = "extra_badge_name";

    /**
     * The state library saves and restores these fields, so onInit reads the intent only when
     * there is no saved bundle.
     */
    @State
    public int badgeId;
    @State
    public String badgeName;

    /**
     * Wraps the sorted list that displayKeys and updateKey write to; it is null until hideProgress
     * runs.
     */
    public KeyListSorter listUpdater;
    public RecyclerView recyclerView;
    /**
     * The unfiltered list from the last showKeys call. filterKeys searches it,
     * onPrepareOptionsMenu checks its size and saveKeys sends it.
     */
    public List<CacheItem> keys = new ArrayList<>();
    public KeyPresenter presenter;
    public TextView totalKeyCount;
    public FrameLayout loadingView;
    public LinearLayout keyListLayout;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The live search subscription. Each onCreateOptionsMenu call replaces it, and onDestroy
     * disposes it.
     */
    public Disposable searchDisposable;
    /**
     * Set by updateKey and checked by back and toolbar navigation.
     */
    public boolean pendingEdit;

    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing badge id defaults to -1.
            badgeId = getIntent().getIntExtra(EXTRA_BADGE_ID, -1);
            badgeName = getIntent().getStringExtra(EXTRA_BADGE_NAME);
        }
    }

    public boolean hasPendingEdit() {
        return pendingEdit;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        loadingView = (FrameLayout) findViewById(R.id.fl_loading);
        keyListLayout = (LinearLayout) findViewById(R.id.ll_usher_key);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        totalKeyCount = (TextView) findViewById(R.id.tv_total_key_count);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_key_list;
    }

    /**
     * Wires the toolbar, pull-to-refresh and the list adapter. It must run before displayKeys or
     * updateKey, since those use listUpdater.
     */
    @Override
    public void hideProgress() {
        Toolbar toolbar = getToolbar();

        if (toolbar != null) {
            // Mirrors onBackPressed, so the navigation icon also saves pending edits instead of
            // leaving.
            toolbar.setNavigationOnClickListener(v -> {
                if (hasPendingEdit()) {
                    saveKeys();
                } else {
                    closeActivity();
                }
            });
        }

        setToolbarTitle(badgeName);

        swipeRefresh.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        ElevatorAdapter elevatorAdapter = new ElevatorAdapter(getApplicationContext(), this);
        // The adapter and sorter reference each other. The sorter is built from the adapter, then
        // handed back to it.
        listUpdater = new KeyListSorter(recyclerView, elevatorAdapter);
        elevatorAdapter.sorter = listUpdater;
        recyclerView.setAdapter(elevatorAdapter);
    }

    @Override
    public void initDependencies() {
        KeyListActivityModule module = new KeyListActivityModule(this);

        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        // The application component must already be set on the singleton, or dependency setup
        // fails here.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // These checks throw if the module or component is null.
        Preconditions.checkBuilderRequirement(module, ActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

        // DoubleCheck memoizes the factory's result, but this provider is created here and read
        // once.
        KeyPresenter.KeyView keyView = (KeyPresenter.KeyView) dagger.internal.DoubleCheck.provider(new KeyListActivityFactory(module)).get();

        AppComponent component = appComponent;
        TaskExecutor taskExecutor = component.stateHolderProvider.get();
        SchedulerHolder scheduler = component.schedulerProvider.get();
        CacheLayer cacheLayer = component.cacheLayerProvider.get();

        // The loader combines the task executor, scheduler, a cache-backed service holder and a
        // disk cache; the presenter uses it to load keys.
        ServiceHolder serviceHolder = new ServiceHolder(cacheLayer);
        ItemLoader keyCache = component.createDiskCache();
        KeySortedLoader keyUseCase = new KeySortedLoader(taskExecutor, scheduler, serviceHolder, keyCache);
        Preconditions.checkNotNull(keyUseCase, "Cannot return null from a non-@Nullable component method");
        GestureSyncTask keySaveCase = component.createMessenger();
        Preconditions.checkNotNull(keySaveCase, "Cannot return null from a non-@Nullable component method");
        presenter = new KeyPresenter(keyView, keyUseCase, keySaveCase);
    }

    @Override
    public KeyPresenter getComponent() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Let this activity receive the error presenter's callbacks
        getErrorPresenter().listener = this;
    }

    @Override
    public void showKeys(List<CacheItem> keys) {
        // Loading has finished, so the pull-to-refresh spinner is stopped.
        swipeRefresh.setRefreshing(false);
        this.keys = keys;

        displayKeys(keys);

        // Rebuilds the menu so onPrepareOptionsMenu re-checks search visibility against the new
        // key count.
        invalidateOptionsMenu();

        loadingView.setVisibility(View.GONE);
        keyListLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getBadgeId() {
        return badgeId;
    }

    @Override
    public void onKeyClicked(CacheItem item) {
        KeyEntity keyEntity = (KeyEntity) item;
        AbstractUsherModel keyGroup = keyEntity.groupKey;
        // A key with no group, or whose group is a batch key, goes straight to the consume screen.
        // Any other grouped key opens the group detail dialog first.
        if (keyGroup == null || ((GroupKeyEntity) keyGroup).batchKey) {
            startConsumeKey(getBadgeId(), ((KeyEntity) item).keyId, null);
        } else {
            // Transit to the group key detail page
            showGroupKeyDetail(getBadgeId(), ((KeyEntity) item).groupKey, item);
        }
    }

    @Override
    public void onRefresh() {
        getComponent().refreshKeys();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same guard as disposeSearch, so a subscription that is already disposed is left alone.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_usher_key, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // The menu can be rebuilt, for example after invalidateOptionsMenu, so the old pipeline is
        // disposed first and only one search stream drives the list.
        disposeSearch();

        // skip drops the current query that RxBinding emits on subscribe, and debounce waits for a
        // 400 ms pause in typing. switchMap drops a stale filter result when a newer query
        // arrives, and distinctUntilChanged skips lists equal to the previous one. Typing "fr"
        // then "fro" quickly therefore filters only "fro".
        searchDisposable = com.jakewharton.rxbinding2.widget.RxSearchView.queryTextChanges(searchView)
            .skip(1L)
            .debounce(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(this::filterKeysAsync)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe(this::displayKeys);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search action is hidden while there are no keys to search.
        searchItem.setVisible(keys.size() > 0);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // While edits are unsaved, back asks the presenter to save instead of leaving at once.
        if (hasPendingEdit()) {
            saveKeys();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void closeView() {
        finish();
    }

    /**
     * Wraps filterKeys so the filtering runs on the computation scheduler and not the main thread.
     */
    public final ObservableSource<List<CacheItem>> filterKeysAsync(CharSequence query) {
        return Observable.just(query)
            .map(this::filterKeys)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation());
    }

    public final List<CacheItem> filterKeys(CharSequence filter) {
        // An empty or null query returns a copy of every key, so clearing the search restores the
        // full list.
        if (TextUtils.isEmpty(filter)) {
            return new ArrayList<>(keys);
        }

        // Matching is a case-insensitive substring test. "Front" becomes "front" and matches a key
        // named "Front Door".
        String filterString = filter.toString().toLowerCase(Locale.getDefault());
        List<CacheItem> subList = new ArrayList<>();
        for (CacheItem entry : keys) {
            if (((KeyEntity) entry).name.toLowerCase().contains(filterString)) {
                subList.add(entry);
            }
        }

        return subList;
    }

    public final void displayKeys(List<CacheItem> items) {
        int size = items.size();
        int total;
        // Picks the count phrasing: 0 items uses the none string, 1 the single string, and 5 the
        // multiple string with 5 shown in bold.
        if (size > 1) {
            total = R.string.total_key_count_multiple;
        } else if (size == 1) {
            total = R.string.total_key_count_single;
        } else {
            total = R.string.total_key_count_none;
        }

        StringFormatter sf = new StringFormatter(getString(total));
        sf.put("count", size, StringFormatter.Style.BOLD);
        totalKeyCount.setText(sf.build());

        // replaceAll swaps the sorted list's contents for the given items, whether that is the
        // full set or a filtered subset.
        listUpdater.sortedList.beginBatchedUpdates();
        listUpdater.sortedList.replaceAll(items);
        listUpdater.sortedList.endBatchedUpdates();
    }

    public final void disposeSearch() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    @Override
    public void updateKey(CacheItem key, int position) {
        // Marks unsaved work and puts a copy of the key with its selection flipped into the sorted
        // list.
        pendingEdit = true;
        key = key.withSelected(!((KeyEntity) key).selected);
        listUpdater.sortedList.beginBatchedUpdates();
        listUpdater.sortedList.add(key);
        listUpdater.sortedList.endBatchedUpdates();

        // Keeps the backing list in step, so a later save or filter sees the new selection.
        // indexOf must match the toggled copy to its stored entry through CacheItem equality.
        int index = keys.indexOf(key);
        keys.set(index, key);
    }

    private void showGroupKeyDetail(int badgeId, AbstractUsherModel groupKey, CacheItem key) {
        GroupKeyFragment groupKeyDetailView = new GroupKeyFragment();
        // The callback receives the activity, group, badge id, clicked key and the dialog itself.
        groupKeyDetailView.listener = new KeyListCallback(this, groupKey, badgeId, key, groupKeyDetailView);
        groupKeyDetailView.show(getSupportFragmentManager(), InboxDialogFragment.class.getName());
    }

    public final void startConsumeKey(int badgeId, int keyId, String keyName) {
        // onKeyClicked passes a null key name here.
        Intent intent = ConsumeKeyDataActivity.createIntent(KeyListActivity.this, RequestConfig.create(keyId, badgeId, keyName));
        startActivity(intent);
    }

    public final void closeActivity() {
        finish();
    }

    public void saveKeys() {
        // Sends the full unfiltered list, not only the keys currently shown by a search.
        presenter.saveKeys(keys);
    }

    /**
     * Called through the error presenter listener set in onCreate, so dismissing an error closes
     * the screen.
     */
    @Override
    public void onDismissed() {
        finish();
    }

    /**
     * Holds the activity for KeyListActivityFactory, which initDependencies uses to obtain the
     * presenter's view.
     */
    public static class ActivityModule {
        public final KeyListActivity activity;

        public ActivityModule(KeyListActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The activity module under the name the key list factory takes.
     */
    public static class KeyListActivityModule extends ActivityModule {
        public KeyListActivityModule(KeyListActivity activity) {
            super(activity);
        }
    }

    /**
     * Builds the launch intent whose extras onInit reads on a fresh start.
     */
    public static Intent createIntent(Context context, int badgeId, String badgeName) {
        Intent intent = new Intent(context, KeyListActivity.class);
        intent.putExtra(EXTRA_BADGE_ID, badgeId);
        intent.putExtra(EXTRA_BADGE_NAME, badgeName);
        return intent;
    }
}
