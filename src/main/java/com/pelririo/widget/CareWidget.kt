package com.pelririo.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

/** App Widget wrapper — renders the Care list widget. */
class CareWidget : AppWidgetProvider() {
    /**
     * The ids are ignored: render redraws every placed Care widget at once.
     */
    override fun onUpdate(c: Context, m: AppWidgetManager, ids: IntArray) = render(c, false)
}
