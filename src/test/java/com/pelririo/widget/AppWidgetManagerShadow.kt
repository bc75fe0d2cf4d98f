/*
 * Extends Robolectric's AppWidgetManager shadow so that an update sent for a whole provider
 * reaches each widget id bound to it.
 */
package com.pelririo.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.RemoteViews
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/** The device's part Robolectric lacks: a provider's update reaches each placed widget. */
@Implements(AppWidgetManager::class)
class AppWidgetManagerShadow : ShadowAppWidgetManager() {
    /**
     * The ids are read at call time, so a widget bound later misses this update.
     */
    @Implementation
    fun updateAppWidget(provider: ComponentName, views: RemoteViews) =
        updateAppWidget(getAppWidgetIds(provider), views)
}
