/*
 * Runs a home-screen widget that lists favorite keys and serves as the view for
 * `UsherCodePresenter`. Each broadcast builds a new presenter and stores the context. It then
 * branches on the action string: a key tapped in the list is decoded from JSON extras and
 * submitted, refresh reruns the key loader behind a spinner, and reload or the hpp ready action go
 * back to the plain list. The presenter's callbacks redraw every placed instance of this provider
 * through `RemoteViews`. The `beacon` in `presenter.state` decides whether the back or the refresh
 * button shows.
 */
package com.elsarex.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.internal.Primitives;
import com.ralrerix.usher.ConsumeKeyDataActivity;

import app.usher.ComparableValue;
import app.usher.FavoriteKeysLoader;
import app.usher.ModelBase;
import app.usher.RequestConfig;
import app.usher.ScanState;
import app.usher.UsherCodePresenter;
import app.usher.core.feedback.AccessResultNotifier;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

import java.lang.reflect.Type;
import java.util.List;

import timber.log.Timber;

public class FavoriteKeyProvider extends AppWidgetProvider implements UsherCodePresenter.UsherCodeView {

  /**
   * Replaced on every broadcast, so the state read through it comes from the instance made for the
   * current broadcast.
   */
  public UsherCodePresenter presenter;
  /**
   * Set in `onReceive` and `onUpdate`; `getWidgetManager`, `getWidgetIds` and every `RemoteViews`
   * built here read it.
   */
  public Context context;

  @Override
  public void onReceive(Context context, Intent intent) {
    this.context = context;
    presenter = new UsherCodePresenter(this);
    String action = intent.getAction();

    if (action != null) {
      switch (action) {
        case "com.ralrerix.usher.badge.ui.ACTION_USE_KEY":
          // Gson turns each extra into its model, and `Primitives.wrap` leaves these non-primitive
          // classes unchanged, so the cast is an ordinary checked cast. A missing extra gives a
          // null string, and Gson returns null for it.
          presenter.submitRequest(Primitives.wrap(ComparableValue.class)
                  .cast(
                      presenter.gson.fromJson(
                          intent.getStringExtra("extra_key_model"), (Type) ComparableValue.class
                      )
                  ),
              Primitives.wrap(ModelBase.class).cast(
                  presenter.gson.fromJson(
                      intent.getStringExtra("extra_group_item_model"),
                      (Type) ModelBase.class
                  )
              )
          );
          break;
        case "com.ralrerix.usher.badge.ui.ACTION_RELOAD_DATA":
          onComplete();
          break;
        case "com.ralrerix.usher.badge.ui.ACTION_REFRESH_DATA":
          // The beacon is cleared first so that the redraw after loading shows refresh rather than
          // back.
          presenter.state.beacon = null;
          RemoteViews rv = new RemoteViews(this.context.getPackageName(),
              LayoutRes.key_widget_favorite_list);
          rv.setViewVisibility(ViewIds.image_button_refresh, View.GONE);
          rv.setViewVisibility(ViewIds.progress_bar, View.VISIBLE);
          rv.setViewVisibility(ViewIds.image_button_back, View.GONE);
          // A partial update keeps the adapter and click intents from the last full update and
          // only flips these three views. The spinner stays until `updateWidget` hides it again.
          getWidgetManager().partiallyUpdateAppWidget(getWidgetIds(), rv);
          FavoriteKeysLoader loader = presenter.loader;
          // Set before `execute` so that this load includes hidden keys.
          loader.includeHidden = true;
          loader.execute(presenter.new LoadKeysObserver(null));
          break;
        case "ginlemon.flower.android.hpp.ACTION_READY":
          // handle the hpp ready state
          onComplete();
          break;
      }
    }
    // Called after the presenter exists, so `onUpdate`, which `AppWidgetProvider` dispatches from
    // here, finds a non-null presenter.
    super.onReceive(context, intent);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
    this.context = context;
    // Depends on the presenter that `onReceive` created just before dispatching here.
    presenter.loader.execute(presenter.new LoadKeysObserver(null));
  }

  @Override
  public void showError(Throwable t) {
    Timber.e(t);
  }


  @Override
  public void hideProgress() {
    RemoteViews rv = new RemoteViews(this.context.getPackageName(), LayoutRes.key_widget_favorite_list);
    rv.setViewVisibility(ViewIds.fl_progress_bar, View.VISIBLE);
    getWidgetManager().updateAppWidget(getWidgetIds(), rv);
  }

  @Override
  public void showList(List<ComparableValue> list) {
    ScanState state = presenter.state;
    // The pending list is replaced, not appended to; a null list leaves it empty.
    state.pending.clear();
    if (list != null) {
      state.pending.addAll(list);
    }
    updateWidget();
  }

  @Override
  public void showUsherCode(ComparableValue censoredCode) {
    // Storing the code as the beacon makes later calls to `updateWidget` keep the back button
    // visible.
    presenter.state.beacon = censoredCode;
    RemoteViews rv = new RemoteViews(this.context.getPackageName(), LayoutRes.key_widget_favorite_list);
    rv.setViewVisibility(ViewIds.image_button_refresh, View.GONE);
    rv.setViewVisibility(ViewIds.image_button_back, View.VISIBLE);
    getWidgetManager().partiallyUpdateAppWidget(getWidgetIds(), rv);
    // Tells the host to reload the list's collection data, so rows are rebuilt for the new beacon
    // state.
    getWidgetManager().notifyAppWidgetViewDataChanged(getWidgetIds(), ViewIds.list_view);
  }

  @Override
  public void showToken(RequestConfig requestConfig) {
    // A receiver's context is not an activity, so `FLAG_ACTIVITY_NEW_TASK` is needed to start one
    // from here.
    context.startActivity(ConsumeKeyDataActivity.createIntent(context, requestConfig).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override
  public void showMessage(String message) {
    // A full update that overlays the granted result panel with the given text;
    // `AccessResultNotifier` is then told the outcome was true.
    RemoteViews rv = new RemoteViews(context.getPackageName(), LayoutRes.key_widget_favorite_list);
    rv.setViewVisibility(ViewIds.fl_progress_bar, View.GONE);
    rv.setViewVisibility(ViewIds.fl_access_result, View.VISIBLE);
    rv.setImageViewResource(ViewIds.iv_access_result_icon, DrawableRes.widget_granted);
    rv.setContentDescription(ViewIds.iv_access_resource_result,
        context.getResources().getString(StringIds.granted));
    rv.setTextViewText(ViewIds.tv_access_result, message);
    getWidgetManager().updateAppWidget(getWidgetIds(), rv);
    AccessResultNotifier.publish(context, true);
  }

  @Override
  public void showFailure() {
    // Same layout as `showMessage`, but with the denied icon, a fixed denied text, and false
    // published.
    RemoteViews rv = new RemoteViews(context.getPackageName(), LayoutRes.key_widget_favorite_list);
    rv.setViewVisibility(ViewIds.fl_progress_bar, View.GONE);
    rv.setViewVisibility(ViewIds.fl_access_result, View.VISIBLE);
    rv.setImageViewResource(ViewIds.iv_access_result_icon, DrawableRes.widget_denied);
    rv.setContentDescription(ViewIds.iv_access_resource_result,
        context.getResources().getString(StringIds.denied));
    rv.setTextViewText(ViewIds.tv_access_result, context.getString(StringIds.access_denied));
    getWidgetManager().updateAppWidget(getWidgetIds(), rv);
    AccessResultNotifier.publish(context, false);
  }

  public final AppWidgetManager getWidgetManager() {
    return AppWidgetManager.getInstance(context);
  }

  public final int[] getWidgetIds() {
    // Every placed instance of this provider, so each update here redraws all of them at once.
    return getWidgetManager().getAppWidgetIds(new ComponentName(context, FavoriteKeyProvider.class));
  }

  public void updateWidget() {
    RemoteViews rv = new RemoteViews(context.getPackageName(), LayoutRes.key_widget_favorite_list);
    rv.setRemoteAdapter(ViewIds.list_view, KeyWidgetFavoriteListService.createIntent(context));
    rv.setEmptyView(ViewIds.list_view, ViewIds.tv_empty_view);
    // List rows add fill-in intents, such as the extras-only intent from `buildUseKeyIntent`, to
    // this template. A tapped row therefore arrives in `onReceive` as `ACTION_USE_KEY` carrying
    // that row's JSON.
    rv.setPendingIntentTemplate(ViewIds.list_view,
        PendingIntent.getBroadcast(
            context,
            0,
            new Intent(context, FavoriteKeyProvider.class).setAction("com.ralrerix.usher.badge.ui.ACTION_USE_KEY"),
            PendingIntent.FLAG_UPDATE_CURRENT
        ));
    // The same request code is used for several broadcasts. Their actions differ, so with
    // `FLAG_UPDATE_CURRENT` each stays a separate `PendingIntent` instead of overwriting another.
    int REQUEST_CODE = 0;
    rv.setOnClickPendingIntent(ViewIds.image_button_refresh, PendingIntent.getBroadcast(
        context,
        REQUEST_CODE,
        new Intent(context, FavoriteKeyProvider.class).setAction("com.ralrerix.usher.badge.ui.ACTION_REFRESH_DATA"),
        PendingIntent.FLAG_UPDATE_CURRENT
    ));
    rv.setOnClickPendingIntent(ViewIds.image_button_back, PendingIntent.getBroadcast(
        context,
        REQUEST_CODE,
        new Intent(context, FavoriteKeyProvider.class).setAction("com.ralrerix.usher.badge.ui.ACTION_RELOAD_DATA"),
        PendingIntent.FLAG_UPDATE_CURRENT
    ));
    // The logo starts an activity, so it uses `getActivity` rather than a broadcast.
    Intent logoIntent = presenter.launcher.createLaunchIntent();
    new Intent(context, FavoriteKeyProvider.class).setAction("com.ralrerix.usher.badge.ui.ACTION_RELOAD_DATA");
    rv.setOnClickPendingIntent(ViewIds.iv_logo,
        PendingIntent.getActivity(context, REQUEST_CODE, logoIntent,
            PendingIntent.FLAG_UPDATE_CURRENT));

    // Back shows while a code is held and refresh otherwise; `showUsherCode` and `onComplete` set
    // the state this reads.
    if (presenter.state.getBeacon() != null) {
      rv.setViewVisibility(ViewIds.image_button_back, View.VISIBLE);
      rv.setViewVisibility(ViewIds.image_button_refresh, View.GONE);
    } else {
      rv.setViewVisibility(ViewIds.image_button_back, View.GONE);
      rv.setViewVisibility(ViewIds.image_button_refresh, View.VISIBLE);
    }
    // All progress and result overlays are hidden so that the full update leaves the list in view.
    rv.setViewVisibility(ViewIds.progress_bar, View.GONE);
    rv.setViewVisibility(ViewIds.fl_progress_bar, View.GONE);
    rv.setViewVisibility(ViewIds.fl_access_result, View.GONE);
    getWidgetManager().updateAppWidget(getWidgetIds(), rv);
    getWidgetManager().notifyAppWidgetViewDataChanged(getWidgetIds(), ViewIds.list_view);
  }

  /**
   * Carries extras only, with no action or component. Its keys match what `onReceive` reads for
   * `ACTION_USE_KEY`.
   */
  public static Intent buildUseKeyIntent(String keyJson, String groupItemNameJson) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("extra_key_model", keyJson);
    bundle.putString("extra_group_item_model", groupItemNameJson);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Without the group extra, a use-key broadcast built from this gives Gson a null string, so the
   * group model is null.
   */
  public static Intent buildKeyIntent(String keyJson) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("extra_key_model", keyJson);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public void onComplete() {
    // Clearing the beacon before redrawing brings back the refresh button and the plain list.
    presenter.state.beacon = null;
    updateWidget();
  }
}
