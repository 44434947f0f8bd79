package com.ralrerix.usher.world2014;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The launcher's side of a partial widget update, which Robolectric's AppWidgetManager drops: as
 * the widget service does, the change is merged into the widget's last views, which the home
 * screen then shows.
 */
@Implements(AppWidgetManager.class)
public class PartialWidgetUpdates extends ShadowAppWidgetManager {

    @Implementation
    protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
        java.util.Map<Integer, Object> widgets = ReflectionHelpers.getField(this, "widgetInfos");
        RemoteViews shown = ReflectionHelpers.getField(widgets.get(appWidgetId), "lastRemoteViews");
        if (shown != null) {
            shown.mergeRemoteViews(views);
            updateAppWidget(appWidgetId, shown);
        }
    }
}
