/*
 * Drives a widget whose every instance shows one key and answers the callbacks of
 * `WidgetPresenter`. `onReceive` makes the presenter once, lets `AppWidgetProvider` dispatch, then
 * checks the action. A tap on an instance's key name runs the use-key use case for that id, and a
 * tap on its result area, marked with `extra_cancel`, runs the reset use case. Any other broadcast
 * reloads all instances. Key names and tap targets are drawn with full updates, and the processing
 * and result states are drawn on top with partial updates to one id.
 */
package com.ralrerix.usher.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.ralrerix.usher.ConsumeKeyDataActivity;

import app.usher.ErrorCodeException;
import app.usher.KeyWidgetModel;
import app.usher.core.LoadWidgetsUseCase;
import app.usher.RequestConfig;
import app.usher.core.ResetWidgetUseCase;
import app.usher.core.UseKeyUseCase;
import app.usher.WidgetPresenter;
import app.usher.core.feedback.AccessResultNotifier;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

import java.util.List;

import timber.log.Timber;

public class KeyWidgetSingleProvider extends AppWidgetProvider
    implements WidgetPresenter.WidgetView {


  public Context context;
  public WidgetPresenter presenter;

  /**
   * Android builds receivers through a public no-argument constructor.
   */
  public KeyWidgetSingleProvider() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    this.context = context;
    // Built on the first broadcast, once the app has made its component: a host may make the
    // receiver before that.
    if (presenter == null) {
      presenter = new WidgetPresenter(this);
    }
    // Runs after the presenter exists, so `onUpdate` called from here can use it.
    super.onReceive(context, intent);

    // 0 is the platform's invalid widget id and the default here, so a broadcast without an id is
    // never handled as a use-key tap.
    int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
    boolean isUseKeyIntent = appWidgetId != 0 && isUseKeyIntent(intent);

    if (isUseKeyIntent) {
      // Cancel taps share the use-key action, so only this extra tells them apart; they reset the
      // instance instead of using the key.
      if (intent.getBooleanExtra("extra_cancel", false)) {
        requestAccess(appWidgetId);
        return;
      }
      UseKeyUseCase useKey = presenter.useKey;
      // The id is set on the shared use case before `execute`, and the observer gets the same id
      // for its callbacks.
      useKey.widgetId = appWidgetId;
      useKey.execute(presenter.new UseKeyObserver(appWidgetId));
    } else {
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, KeyWidgetSingleProvider.class));
      LoadWidgetsUseCase loadWidgets = presenter.loadWidgets;
      // Assigned before `execute`, so the load covers every placed instance, not just the one that
      // sent the broadcast.
      loadWidgets.widgetIds = ids;
      loadWidgets.execute(presenter.new LoadWidgetsObserver(null));
    }
  }


  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    this.context = context;
    LoadWidgetsUseCase loadWidgets = presenter.loadWidgets;
    // Here only the ids the host asked to update are loaded.
    loadWidgets.widgetIds = appWidgetIds;
    loadWidgets.execute(presenter.new LoadWidgetsObserver(null));
  }


  @Override
  public void onError(int id, Throwable e) {
    Timber.e(e);
  }


  @Override
  public void onInfo(ErrorCodeException e) {
    Timber.e(e);
  }




  @Override
  public void updateWidgets(List<WidgetPresenter.Widget> widgets) {
    // Each widget is cast to `KeyWidgetModel`. Instances with no key name are only logged and keep
    // whatever they last showed.
    for (WidgetPresenter.Widget widget : widgets) {
      if (((KeyWidgetModel) widget).keyName != null) {
        showWidget(widget);
      } else {
        Timber.d("Ignored widget id :%s", ((KeyWidgetModel) widget).widgetId);
      }
    }
  }

  @Override
  public void showWidget(WidgetPresenter.Widget widget) {
    showKeyWidget(context, widget);
  }


  /**
   * Static, so it can draw an instance without a provider object. Its full update resets the text
   * and both tap targets for that one id.
   */
  public static void showKeyWidget(Context context, WidgetPresenter.Widget widget) {
    RemoteViews views = new RemoteViews(context.getPackageName(), LayoutRes.key_widget_single);
    views.setViewVisibility(ViewIds.ll_processing_and_result, View.INVISIBLE);
    views.setViewVisibility(ViewIds.ll_key_name, View.VISIBLE);
    views.setTextViewText(ViewIds.tv_key_alias, ((KeyWidgetModel) widget).alias);
    views.setTextViewText(ViewIds.tv_resource_name, ((KeyWidgetModel) widget).keyName);

    views.setOnClickPendingIntent(ViewIds.ll_key_name, createUseKeyIntent(context, ((KeyWidgetModel) widget).widgetId));
    views.setOnClickPendingIntent(ViewIds.ll_processing_and_result, createCancelIntent(context, ((KeyWidgetModel) widget).widgetId));

    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    appWidgetManager.updateAppWidget(((KeyWidgetModel) widget).widgetId, views);
  }


  @Override
  public void requestAccess(int widgetId) {
    ResetWidgetUseCase resetWidget = presenter.resetWidget;
    resetWidget.widgetId = widgetId;
    resetWidget.execute(presenter.new ResetWidgetObserver(widgetId));
  }


  @Override
  public void showProcessing(int widgetId) {
    RemoteViews views = new RemoteViews(context.getPackageName(), LayoutRes.key_widget_single);
    views.setViewVisibility(ViewIds.ll_processing_and_result, View.VISIBLE);
    views.setViewVisibility(ViewIds.ll_key_name, View.INVISIBLE);
    views.setViewVisibility(ViewIds.iv_access_result_icon, View.INVISIBLE);
    views.setViewVisibility(ViewIds.progress_bar, View.VISIBLE);

    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    // A partial update keeps the name text and tap intents set by `showKeyWidget` and only swaps
    // panels.
    appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
  }

  @Override
  public void showAccessResult(int widgetId, boolean result, String error) {
    RemoteViews views = new RemoteViews(context.getPackageName(), LayoutRes.key_widget_single);
    views.setViewVisibility(ViewIds.ll_processing_and_result, View.VISIBLE);
    views.setViewVisibility(ViewIds.ll_key_name, View.INVISIBLE);
    views.setViewVisibility(ViewIds.iv_access_result_icon, View.VISIBLE);
    views.setImageViewResource(ViewIds.iv_access_result_icon, result
        ? DrawableRes.widget_granted : DrawableRes.widget_denied);
    views.setContentDescription(ViewIds.iv_access_result_icon, context.getResources()
        .getString(result ? StringIds.granted : StringIds.denied));
    views.setViewVisibility(ViewIds.progress_bar, View.INVISIBLE);

    // A non-null error overwrites the resource name, which stays until `showKeyWidget` redraws the
    // instance.
    if (error != null) {
      views.setTextViewText(ViewIds.tv_resource_name, error);
    }

    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    appWidgetManager.partiallyUpdateAppWidget(widgetId, views);

    AccessResultNotifier.publish(context, result);
  }



  private static PendingIntent createUseKeyIntent(Context context, int id) {
    Intent intent = new Intent(context, KeyWidgetSingleProvider.class);
    // `PendingIntent` matching ignores extras, so the id in the action keeps each instance's
    // intent apart. For example, widgets 5 and 7 get actions ending "#5" and "#7"; with one shared
    // action, `FLAG_UPDATE_CURRENT` would let the last id drawn overwrite the other.
    intent.setAction("com.ralrerix.usher.badge.ui.open.door.with.key.#" + id);
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    int requestCode = 0;
    return PendingIntent.getBroadcast(context, requestCode, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private static PendingIntent createCancelIntent(Context context, int id) {
    Intent intent = new Intent(context, KeyWidgetSingleProvider.class);
    intent.setAction("com.ralrerix.usher.badge.ui.open.door.with.key.#" + id);
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    intent.putExtra("extra_cancel", true);
    // The request code differs from the use-key intent's 0, whose action is identical. Without it,
    // `FLAG_UPDATE_CURRENT` would put `extra_cancel` on the shared intent and both taps would
    // reset.
    int requestCode = 1;
    return PendingIntent.getBroadcast(context, requestCode, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private static boolean isUseKeyIntent(Intent intent) {
    String action = intent.getAction();
    // A prefix match accepts any id suffix; the id itself is read from the extra.
    return action != null && action.startsWith("com.ralrerix.usher.badge.ui.open.door.with.key.#");
  }

  @Override
  public void openConsumeKey(RequestConfig requestConfig) {
    // A receiver's context is not an activity, so `FLAG_ACTIVITY_NEW_TASK` is required.
    context.startActivity(ConsumeKeyDataActivity.createIntent(context, requestConfig).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  // The presenter's calls, each answered by the method above that does it.

  @Override
  public void onWidgetCreated(WidgetPresenter.Widget widget) {
    showWidget(widget);
  }

  @Override
  public void onRequestConfig(RequestConfig config) {
    openConsumeKey(config);
  }

  @Override
  public void onWidgetRemoved(int widgetId) {
    // Takes the same reset path as a cancel tap on that instance.
    requestAccess(widgetId);
  }

  @Override
  public void onWidgetUpdated(int widgetId, boolean isReachable, String lastUpdate) {
    // `lastUpdate` is passed as the error text, so a non-null value replaces the resource name
    // shown.
    showAccessResult(widgetId, isReachable, lastUpdate);
  }

  @Override
  public void onWidgetDeleted(int widgetId) {
    // Only switches that instance to the spinner view.
    showProcessing(widgetId);
  }

  @Override
  public void onWidgetError(int widgetId, Throwable throwable) {
    onError(widgetId, throwable);
  }

  @Override
  public void onWidgetsLoaded(List<WidgetPresenter.Widget> widgets) {
    updateWidgets(widgets);
  }

  @Override
  public void onLoadError(ErrorCodeException error) {
    onInfo(error);
  }
}
