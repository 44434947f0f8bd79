/*
 * Shows the scanner log history in a RecyclerView and lets the user filter it by text, clear it
 * after confirmation, copy a QR entry's resource name on long press and open a result screen on
 * tap. initDependencies builds the presenter, and hideProgress sets up the list and the
 * ListAdapterHolder whose sorted list holds what is shown. showHistory keeps the full list in
 * allItems and pushes it through updateAdapter. Each search query is filtered against allItems by
 * filterItems on the computation scheduler, and the result goes back through updateAdapter on the
 * main thread. The search subscription is owned by searchDisposable and released by cancelSearch
 * when the menu is rebuilt and when the activity is destroyed.
 */
package com.ralrerix.usher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.usher.feature.scanner.ScannerResultActivity;

import androidx.recyclerview.widget.SortedList;

import com.afollestad.materialdialogs.MaterialDialog;
import dagger.internal.Preconditions;
import app.usher.di.AppComponent;
import app.usher.AppComponent2;
import app.usher.BeaconAttributes;
import app.usher.CachedRowDeleteTask;
import app.usher.ConfigBase3;
import app.usher.ConfigMarker2;
import app.usher.SchedulerHolder;
import app.usher.ListAdapterHolder;
import app.usher.ScanHistoryActivityProvider;
import app.usher.ScanHistoryAdapter;
import app.usher.ScannerLogEntity;
import app.usher.ScannerLogLoader;
import app.usher.ScannerLogModel;
import app.usher.Tagged2;
import app.usher.TaskExecutor;
import app.badge.scanner.ScannerReport;
import app.base.ui.BaseInjectedActivity;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.MenuRes;
import app.resources.StringIds;
import app.resources.ViewIds;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScanHistoryListActivity extends BaseInjectedActivity implements
        ScannerLogHistoryPresenter.ScanHistoryView,
        ScanHistoryAdapter.ScanHistoryListener {

    /**
     * Built in initDependencies and returned by getComponent, which the clear-all dialog uses.
     */
    public ScannerLogHistoryPresenter presenter;
    public RecyclerView historyRecyclerView;
    public FrameLayout loadingView;
    public View emptyView;
    /**
     * Holds the SortedList that updateAdapter fills and onPrepareOptionsMenu reads; it is only set
     * once hideProgress has run.
     */
    public ListAdapterHolder adapterHelper;
    /**
     * The live search subscription, or null when none is active or it has been cancelled.
     */
    public io.reactivex.disposables.Disposable searchDisposable;

    /**
     * Unfiltered source list for searches; it starts empty, so a search before any history arrives
     * yields an empty list.
     */
    public List<ConfigBase3> allItems = new ArrayList<>();

    @Override
    public void initViews() {
        this.historyRecyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
        this.loadingView = (FrameLayout) findViewById(ViewIds.fl_loading);
        this.emptyView = findViewById(ViewIds.fragment_no_scanner_history);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_scanner_history_list;
    }

    @Override
    public void onInit(Bundle bundle) {
    }

    /**
     * Sets up the list widgets: a vertical layout (orientation 1), an invisible empty view (4), a
     * divider, and an adapter linked both ways with the ListAdapterHolder, because the adapter's
     * history field points back at the holder that updateAdapter fills.
     */
    @Override
    public void hideProgress() {
        this.historyRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.historyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.historyRecyclerView.setHasFixedSize(true);
        this.emptyView.setVisibility(4);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.historyRecyclerView.getContext(), 1);
        dividerItemDecoration.setDrawable(getResources().getDrawable(DrawableRes.item_divider));
        this.historyRecyclerView.addItemDecoration(dividerItemDecoration);
        ScanHistoryAdapter scanHistoryAdapter = new ScanHistoryAdapter(this);
        this.adapterHelper = new ListAdapterHolder(this.historyRecyclerView, scanHistoryAdapter);
        scanHistoryAdapter.history = this.adapterHelper;
        this.historyRecyclerView.setAdapter(scanHistoryAdapter);
    }

    @Override
    public void initDependencies() {
        // Assembles the presenter by hand from the app component; a missing component throws
        // NullPointerException before anything is built.
        ActivityHolder holder = new ActivityHolder(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(holder, ActivityHolder.class);
        Preconditions.checkBuilderRequirement(component, AppComponent.class);
        ScannerLogHistoryPresenter.ScanHistoryView view =
                (ScannerLogHistoryPresenter.ScanHistoryView) dagger.internal.DoubleCheck.provider(new ScanHistoryActivityProvider(holder)).get();
        AppComponent appComponent = component;
        TaskExecutor taskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder configMarker5 = appComponent.configMarker5Provider.get();
        ConfigMarker2 configMarker2 = appComponent.configMarker2Provider.get();
        Tagged2 tagged2 = appComponent.tagged2Provider.get();
        ScannerLogLoader loadHistoryUseCase = new ScannerLogLoader(taskExecutor, configMarker5, configMarker2, tagged2);
        Preconditions.checkNotNull(loadHistoryUseCase, "Cannot return null from a non-@Nullable component method");
        // The clear use case reads its own instances from the same providers rather than reusing
        // the ones fetched for the loader.
        AppComponent clearComponent = component;
        TaskExecutor clearTaskExecutor = clearComponent.taskExecutorProvider.get();
        SchedulerHolder clearConfigMarker5 = clearComponent.configMarker5Provider.get();
        ConfigMarker2 clearTagged2 = clearComponent.configMarker2Provider.get();
        CachedRowDeleteTask clearHistoryUseCase = new CachedRowDeleteTask(clearTaskExecutor, clearConfigMarker5, clearTagged2);
        Preconditions.checkNotNull(clearHistoryUseCase, "Cannot return null from a non-@Nullable component method");
        this.presenter = new ScannerLogHistoryPresenter(view, loadHistoryUseCase, clearHistoryUseCase);
    }

    /**
     * Stores the full list first so later searches filter it, then rebuilds the menu so search and
     * clear-all match the new item count.
     */
    @Override
    public void showHistory(List<ConfigBase3> list) {
        this.allItems = list;
        updateAdapter(list);
        invalidateOptionsMenu();
        this.loadingView.setVisibility(8);
        this.historyRecyclerView.setVisibility(0);
    }

    /**
     * Replaces the shown list and toggles between the list and the empty view; it is used both for
     * the full history and for search results.
     */
    public final void updateAdapter(List<ConfigBase3> list) {
        ListAdapterHolder adapterHelper = this.adapterHelper;
        // Batching makes the clear and addAll reach the RecyclerView as one update, and clear is
        // skipped when the list is already empty.
        adapterHelper.list.beginBatchedUpdates();
        SortedList sortedList = adapterHelper.list;
        if (sortedList.size() > 0) {
            sortedList.clear();
        }
        adapterHelper.list.addAll(list);
        adapterHelper.list.endBatchedUpdates();
        // An empty list, including an empty search result, shows the empty view (0 visible) and
        // removes the list (8 gone).
        if (list.size() == 0) {
            this.emptyView.setVisibility(0);
            this.historyRecyclerView.setVisibility(8);
        } else {
            this.historyRecyclerView.setVisibility(0);
            this.emptyView.setVisibility(8);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_scanner_history_activity, menu);
        SearchView searchView = (SearchView) menu.findItem(ViewIds.action_search).getActionView();
        // The menu can be created more than once, so any earlier subscription is dropped before a
        // new one starts. switchMap discards the filtering for an older query when a newer one
        // arrives, and distinctUntilChanged skips a list equal to the previous one.
        cancelSearch();
        // Filters the history as the query changes, skipping the initial value and debouncing input
        this.searchDisposable = com.jakewharton.rxbinding2.widget.RxSearchView.queryTextChanges(searchView).skip(1L).debounce(250L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).switchMap(this::searchItems)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).distinctUntilChanged().subscribe(this::updateAdapter);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelSearch();
    }

    /**
     * Only clear-all is handled here. The dialog cannot be dismissed by back or outside touch, so
     * the user must pick Clear all, which calls the presenter's clearAll, or Cancel.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != ViewIds.action_clear_all) {
            return super.onOptionsItemSelected(menuItem);
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.title(StringIds.dialog_title_clear_all_scan_history);
        builder.content(StringIds.dialog_content_clear_all_scan_history);
        builder.positiveText(StringIds.clear_all);
        builder.positiveColor(getResources().getColor(ColorRes.color_primary));
        builder.onPositive((dialog, which) -> getComponent().clearAll());
        builder.negativeText(StringIds.cancel);
        builder.negativeColor(getResources().getColor(ColorRes.color_primary));
        builder.show();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Search and clear-all stay hidden while the adapter list is empty; the size is that of
        // the list currently shown, which may be filtered.
        menu.findItem(ViewIds.action_search).setVisible(this.adapterHelper.list.size() > 0);
        menu.findItem(ViewIds.action_clear_all).setVisible(this.adapterHelper.list.size() > 0);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only entries of action type 101 copy their resourceName to the clipboard and show a short
     * toast (0); every long press returns true to mark it consumed.
     */
    @Override
    public boolean onItemLongClick(BeaconAttributes entity) {
        if (((ScannerLogEntity) entity).actionType == 101) {
            ((ClipboardManager) getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText(getString(StringIds.qr_code), ((ScannerLogEntity) entity).resourceName));
            Toast.makeText(this, StringIds.copied_to_clipboard, 0).show();
        }
        return true;
    }

    @Override
    public void onItemClick(BeaconAttributes entity) {
        // Entries without a scanResult do nothing on tap; the others open ScannerResultActivity
        // built from a ScannerReport of that result.
        if (((ScannerLogEntity) entity).scanResult != null) {
            startActivity(ScannerResultActivity.createIntent(this, ScannerReport.from(((ScannerLogEntity) entity).scanResult), true));
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ScanHistoryListActivity.class);
    }

    /**
     * Safe to call repeatedly: the field is cleared after disposal, and a null or already disposed
     * subscription is left alone.
     */
    public final void cancelSearch() {
        io.reactivex.disposables.Disposable disposable = this.searchDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.searchDisposable.dispose();
            this.searchDisposable = null;
        }
    }

    /**
     * Runs on a computation thread. An empty or null query returns a copy of every item. Otherwise
     * the lowercased query is matched case-insensitively against timeString, then resourceName,
     * details and the label for the action type.
     */
    public final List<ConfigBase3> filterItems(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return new ArrayList<>(this.allItems);
        }
        // For example, "QR" becomes "qr" and matches an entry whose resourceName is "qr-77" even
        // when its time string does not contain it.
        String query = charSequence.toString().toLowerCase();
        List<ConfigBase3> arrayList = new ArrayList<>();
        for (ConfigBase3 item : this.allItems) {
            // Each item is cast to ScannerLogModel, and its attributes to ScannerLogEntity.
            ScannerLogModel model = (ScannerLogModel) item;
            boolean matches = model.timeString.toLowerCase().contains(query);
            if (!matches) {
                ScannerLogEntity entity = (ScannerLogEntity) model.attributes;
                int actionType = entity.actionType;
                matches = entity.resourceName.toLowerCase().contains(query)
                        || entity.details.toLowerCase().contains(query)
                        || getString(actionType == 101 ? StringIds.non_ralrerix_badge_qr
                                : actionType == 105 ? StringIds.user_validation : StringIds.ralrerix_badge_access)
                                .toLowerCase().contains(query);
            }
            if (matches) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Wraps filterItems in a one-item Observable subscribed on the computation scheduler, which
     * lets switchMap cancel stale queries.
     */
    public final ObservableSource<List<ConfigBase3>> searchItems(CharSequence charSequence) {
        return Observable.just(charSequence).map(this::filterItems).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
    }

    @Override
    public ScannerLogHistoryPresenter getComponent() {
        return this.presenter;
    }

    /**
     * Gives ScanHistoryActivityProvider the activity that it supplies as the history view.
     */
    public static class ActivityHolder {

        public final ScanHistoryListActivity activity;

        public ActivityHolder(ScanHistoryListActivity activity) {
            this.activity = activity;
        }
    }
}
