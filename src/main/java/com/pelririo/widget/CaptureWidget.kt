package com.pelririo.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

/** App Widget wrapper — renders the single-tap Capture widget. */
class CaptureWidget : AppWidgetProvider() {
    /**
     * The ids are ignored: render redraws every placed Capture widget at once.
     */
    override fun onUpdate(c: Context, m: AppWidgetManager, ids: IntArray) = render(c, true)
}
