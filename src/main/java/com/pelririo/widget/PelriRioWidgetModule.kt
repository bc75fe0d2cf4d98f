package com.pelririo.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Bridges the JS engine to the native home-screen widgets. JS pushes a compact payload via
 * `update`; we persist it and refresh every placed widget. The two widgets never cross-link.
 */
class PelriRioWidgetModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("PelriRioWidget")

        AsyncFunction("update") { json: String ->
            val context = appContext.reactContext ?: throw Exception("App is not ready")
            // A payload of 64,000 characters or more fails with IllegalArgumentException before
            // anything is stored.
            require(json.length < 64_000)
            // Malformed JSON throws here, so it never replaces the stored payload; the parsed
            // object itself is discarded.
            JSONObject(json) // validate
            context.getSharedPreferences("pelririo-widget", Context.MODE_PRIVATE)
                .edit().putString("data", json).apply()
            render(context, false)
            render(context, true)
        }

        AsyncFunction("pin") { kind: String ->
            val context = appContext.reactContext ?: throw Exception("App is not ready")
            val manager = AppWidgetManager.getInstance(context)
            // Pinning needs API 26 and a launcher that supports it. The call resolves with the
            // launcher's answer, or false otherwise; any kind other than "capture" pins the Care
            // widget.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported) {
                val provider = if (kind == "capture") CaptureWidget::class.java else CareWidget::class.java
                manager.requestPinAppWidget(ComponentName(context, provider), null, null)
            } else false
        }
    }
}

/** Opens the app on the given deep-link route. */
private fun open(context: Context, route: String): PendingIntent {
    // The !! throws if the package has no launch intent.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse("pelririo://$route")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    return PendingIntent.getActivity(
        context,
        route.hashCode(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/** Redraws every placed Capture or Care widget from the stored payload. */
internal fun render(context: Context, capture: Boolean) {
    val manager = AppWidgetManager.getInstance(context)
    val provider = ComponentName(context, if (capture) CaptureWidget::class.java else CareWidget::class.java)
    val prefs = context.getSharedPreferences("pelririo-widget", Context.MODE_PRIVATE)
    // A missing or unparsable stored payload becomes an empty object, so the Care widget falls
    // back to its placeholder text.
    val data = try {
        JSONObject(prefs.getString("data", "{}")!!)
    } catch (e: Exception) {
        JSONObject()
    }
    val views = RemoteViews(context.packageName, if (capture) R.layout.capture_widget else R.layout.care_widget)
    if (capture) {
        views.setOnClickPendingIntent(R.id.capture, open(context, "capture"))
    } else {
        views.setOnClickPendingIntent(R.id.root, open(context, "activity"))
        val showNames = data.optBoolean("showNames", false)
        val entries = data.optJSONArray("entries")
        // Only the first three entries can appear; entries are ignored unless showNames is true.
        intArrayOf(R.id.row1, R.id.row2, R.id.row3).forEachIndexed { index, row ->
            val entry = if (showNames && entries != null) entries.optJSONObject(index) else null
            // The first row always shows, as an entry or a placeholder; the others only for entries.
            views.setViewVisibility(row, if (entry == null && index != 0) View.GONE else View.VISIBLE)
            if (entry != null) {
                val due = entry.optString("due")
                // Zero-padded yyyy-MM-dd strings sort in calendar order, so plain string
                // comparison decides Overdue, Today or a future date.
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                val status = when {
                    due.isEmpty() -> "No date set"
                    due < today -> "Overdue"
                    due == today -> "Today"
                    else -> "Due $due"
                }
                views.setTextViewText(
                    row,
                    entry.optString("name") + " \u00b7 " + entry.optString("item") + "\n" + status
                )
                views.setOnClickPendingIntent(row, open(context, "record/" + entry.optString("id")))
            } else {
                views.setTextViewText(
                    row,
                    if (showNames) "All clear. Open your care list" else "Tap to see your care list"
                )
                views.setOnClickPendingIntent(row, open(context, "activity"))
            }
        }
    }
    // Updating by provider component redraws every placed instance of that widget with the same
    // views.
    manager.updateAppWidget(provider, views)
}
