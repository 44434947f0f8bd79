/*
 * Lets the user choose a key for a home-screen widget that is being configured, then updates that
 * widget and returns its id to the widget host. The presenter drives the screen through the view
 * callbacks. initViews builds the list, showWidgets stores and displays the loaded keys, and
 * showWidgetDetail completes the configuration. Tapping a key opens a rename dialog whose
 * confirmed text goes to the presenter's updateWidget. A toolbar search filters the stored keys by
 * name off the main thread and redraws the list. The keys field always holds the full loaded list,
 * so each search starts from every key rather than from the previous result.
 */
package com.ralrerix.usher.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evernote.android.state.State;
import com.ralrerix.usher.KeyWidgetListPresenter;

import com.jakewharton.rxbinding2.widget.RxSearchView;

import app.usher.ComparableValue;
import app.usher.ErrorCodeException;
import app.usher.KeyEntity;
import app.usher.KeyModel;
import app.usher.WidgetPresenter;
import app.usher.presenter.ErrorPresenter;
import app.usher.presenter.LoadingPresenter;
import app.keys.elevator.FavoriteKeyAdapter;
import app.keys.elevator.SortedKeyList;
import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.MenuRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.text.StringFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KeyWidgetListConfigurationActivity extends AppCompatActivity implements KeyWidgetListPresenter.WidgetListView,
  FavoriteKeyAdapter.FavoriteKeyListener, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Identifies the widget being configured; INVALID_APPWIDGET_ID means the launching intent
   * carried no id.
   */
  @State public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

  public ErrorPresenter keyErrorHandler = new ErrorPresenter(this);
  public LoadingPresenter loadingHelper = new LoadingPresenter(getSupportFragmentManager());
  public KeyWidgetListPresenter presenter = new KeyWidgetListPresenter(this, getLifecycle());

  public RecyclerView recyclerView;
  public FrameLayout loadingView;
  public LinearLayout emptyKeyLayout;
  public SwipeRefreshLayout refreshLayout;
  public TextView totalKeyCount;
  public Toolbar toolbar;

  public SortedKeyList adapterController;

  public Disposable searchSubscription;
  public List<ComparableValue> keys = new ArrayList<>();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before anything else so that leaving early, through back, finish or showEmpty, reports a
    // cancel to the widget host.
    setResult(RESULT_CANCELED);

    appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
      finish();
    }
    setContentView(LayoutRes.activity_key_list);

    recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
    loadingView = (FrameLayout) findViewById(ViewIds.fl_loading);
    emptyKeyLayout = (LinearLayout) findViewById(ViewIds.ll_usher_key);
    refreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.swipe_refresh_layout);
    totalKeyCount = (TextView) findViewById(ViewIds.tv_total_key_count);
    toolbar = (Toolbar) findViewById(ViewIds.toolbar);

    setSupportActionBar(toolbar);
    // Started only after every view field is bound, because the presenter's callbacks such as
    // initViews and showWidgets use those fields.
    presenter.start();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuRes.menu_usher_key, menu);

    MenuItem searchItem = menu.findItem(ViewIds.action_search);
    SearchView searchView = (SearchView) searchItem.getActionView();
    // The menu is rebuilt after each invalidateOptionsMenu call, so the earlier subscription is
    // disposed first to keep only one search pipeline alive.
    cancelSearch();
    // skip(1) drops the query text emitted at subscription, and debounce waits for a 400 ms pause
    // in typing. switchMap discards a pending result once a newer query arrives. Typing "ab"
    // quickly therefore filters once, for "ab".
    Observable<List<ComparableValue>> searchResults = RxSearchView.queryTextChanges(searchView)
      .skip(1L)
      .debounce(400L, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .switchMap(this::searchKeys)
      .observeOn(AndroidSchedulers.mainThread());

    // distinctUntilChanged compares lists with equals, so an unchanged result does not redraw the
    // list.
    searchSubscription = searchResults.distinctUntilChanged().subscribe(this::showKeys);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (searchSubscription != null && !searchSubscription.isDisposed()) {
      searchSubscription.dispose();
      searchSubscription = null;
    }
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem menuItem = menu.findItem(ViewIds.action_search);

    // Search is offered only once keys exist; showWidgets invalidates the menu so this check runs
    // again after loading.
    menuItem.setVisible(keys.size() > 0);

    return super.onPrepareOptionsMenu(menu);
  }

  @Override public void showWidgets(List<ComparableValue> elevatorKeyList) {
    refreshLayout.setRefreshing(false);
    // Stored as the unfiltered source that filterKeys reads for every later query.
    keys = elevatorKeyList;
    showKeys(elevatorKeyList);

    // Refresh menu options.
    invalidateOptionsMenu();

    loadingView.setVisibility(View.GONE);
    emptyKeyLayout.setVisibility(View.VISIBLE);
  }

  @Override public void initViews() {
    refreshLayout.setOnRefreshListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setHasFixedSize(true);
    FavoriteKeyAdapter adapter = new FavoriteKeyAdapter(getApplicationContext(), this);
    // The adapter and the SortedKeyList refer to each other, and showKeys depends on
    // adapterController, so initViews must run before any key is shown.
    adapterController = new SortedKeyList(recyclerView, adapter);
    adapter.sortedKeyList = adapterController;
    recyclerView.setAdapter(adapter);
  }

  /**
   * With no keys there is nothing to pick, so the screen closes and the RESULT_CANCELED set in
   * onCreate stands.
   */
  @Override public void showEmpty() {
    Toast.makeText(this, StringIds.no_key_found, Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override public void showError(ErrorCodeException exception) {
    keyErrorHandler.handleError(exception);
  }

  @Override public void onContentReady() {
    loadingHelper.showLoading();
  }

  @Override public void showProgress() {
    loadingHelper.hideLoading();
  }

  @Override public void showWidgetDetail(String keyId, String locationId) {
    // Update the widget with the chosen key
    Context context = getApplicationContext();
    // Builds the widget description from the configured widget id, the chosen key and the location
    // id, which serves as the badge.
    KeyWidgetSingleProvider.showKeyWidget(context, WidgetPresenter.Widget.builder().widgetId(appWidgetId).keyId(keyId).badgeId(locationId).build());

    // Make sure we pass back the original appWidgetId
    Intent resultValue = new Intent();
    // The host matches the result to a widget through EXTRA_APPWIDGET_ID, so the same id must be
    // returned with RESULT_OK.
    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    setResult(RESULT_OK, resultValue);
    finish();
  }

  @Override public void onKeySelected(ComparableValue key) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    // Back and outside touches are ignored, so only Cancel or Update closes the dialog.
    builder.cancelable(false);
    builder.canceledOnTouchOutside(false);
    builder.title(StringIds.dialog_title_update_key_name);
    builder.content(StringIds.dialog_content_update_key_name);
    builder.inputType(InputType.TYPE_CLASS_TEXT);
    // The input is prefilled with the key's current name, and false disallows empty input. Each
    // ComparableValue must be a KeyModel whose keyEntity is a KeyEntity, or the cast throws.
    builder.input(getString(StringIds.dialog_title_update_key_name), ((KeyEntity) ((KeyModel) key).keyEntity).name, false,
      (dialog, input1) -> getPresenter().updateWidget(appWidgetId, key, input1.toString()));
    builder.positiveText(StringIds.update);
    builder.positiveColor(getResources().getColor(ColorRes.color_primary));
    builder.negativeText(StringIds.cancel);
    builder.negativeColor(getResources().getColor(ColorRes.color_primary));
    builder.onNegative((dialog, action) -> dialog.dismiss());
    builder.show();
  }

  @Override public void onRefresh() {
    // The spinner started by the swipe is cleared in showWidgets once the presenter delivers keys
    // again.
    getPresenter().refreshWidgets();
  }

  public KeyWidgetListPresenter getPresenter() {
    return presenter;
  }

  public final void cancelSearch() {
    if (searchSubscription != null && !searchSubscription.isDisposed()) {
      searchSubscription.dispose();
      searchSubscription = null;
    }
  }

  public final ObservableSource<List<ComparableValue>> searchKeys(CharSequence query) {
    // Filtering runs once on the computation scheduler. The caller's pipeline switches the result
    // back to the main thread before the views are touched.
    return Observable.just(query).map(this::filterKeys).subscribeOn(Schedulers.computation());
  }

  /**
   * Filters the loaded keys by name.
   */
  public final List<ComparableValue> filterKeys(CharSequence query) {
    // An empty query returns a copy of all keys, so clearing the search restores the full list.
    if (TextUtils.isEmpty(query)) {
      return new ArrayList<>(keys);
    } else {
      // Matching is a case-insensitive substring test: the query "Door" becomes "door" and matches
      // a key named "Front DOOR".
      String str = query.toString().toLowerCase();
      List<ComparableValue> filteredKeys = new ArrayList<>();
      for (ComparableValue key : keys) {
        if (((KeyEntity) ((KeyModel) key).keyEntity).name.toLowerCase().contains(str)) {
          filteredKeys.add(key);
        }
      }
      return filteredKeys;
    }
  }

  public final void showKeys(List<ComparableValue> keys) {
    // The count picks the wording: 0 uses the none text, 1 the single text, and 3 the multiple
    // text.
    int keyCount = keys.size();
    int resId = StringIds.total_key_count_multiple;
    if (keyCount > 1) {
      resId = StringIds.total_key_count_multiple;
    } else if (keyCount == 1) {
      resId = StringIds.total_key_count_single;
    } else if (keyCount == 0) {
      resId = StringIds.total_key_count_none;
    }
    // The count is inserted in bold into the string's "count" placeholder.
    totalKeyCount.setText(new StringFormatter(getString(resId)).addArgument("count", keyCount, StringFormatter.Style.BOLD).build());

    // Replace the shown keys in a single batch.
    adapterController.sortedList.beginBatchedUpdates();
    if (adapterController.sortedList.size() > 0) {
      adapterController.sortedList.clear();
    }
    adapterController.sortedList.addAll(keys);
    adapterController.sortedList.endBatchedUpdates();
  }

}
