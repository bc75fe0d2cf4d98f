/*
 * Drives the two home-screen widgets and the PelriRioWidget module under Robolectric, checking
 * only what a user or JS would see: row text, visibility and the link a tap opens. The care widget
 * reads JSON stored under the key data in the pelririo-widget preferences. The tests write it
 * there directly or through the module's update. Redraws come from update(id), which sends the
 * system broadcast and runs the main looper so the provider has finished before any check, or from
 * the module after it stores a payload.
 */
package com.pelririo.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.react.ReactApplication
import com.pelririo.preview.MainActivity
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val widgets = shadowOf(manager)
    private val prefs = app.getSharedPreferences("pelririo-widget", 0)

    /** Calls the module on the app's host, as JS does. */
    private fun js(function: String, argument: String) =
        (app as ReactApplication).reactHost.call("PelriRioWidget", function, argument)

    private fun startApp() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Reads the inflated views of the widget's latest RemoteViews; the !! fails the test if the
     * layout lacks that row.
     */
    private fun row(id: Int, row: Int) = widgets.getViewFor(id).findViewById<TextView>(row)!!

    private fun text(id: Int, row: Int) = row(id, row).text.toString()

    /** The system's APPWIDGET_UPDATE for a placed widget. */
    private fun update(id: Int) {
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view; gives the link MainActivity got. */
    private fun tap(view: View): String? {
        view.performClick()
        // The click's intent is recorded rather than run; it must open MainActivity, and its data
        // carries the link.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        return started.dataString
    }

    @Test
    fun captureWidgetOpensCapture() {
        val id = 1
        widgets.bindAppWidgetId(id, ComponentName(app, CaptureWidget::class.java))
        update(id)
        assertEquals("Capture", text(id, R.id.capture))
        assertEquals("pelririo://capture", tap(row(id, R.id.capture)))
    }

    @Test
    fun careWidgetRowsFollowTheStoredData() {
        val zone = TimeZone.getDefault()
        // A zone whose date is not UTC's now, at any hour.
        val hour = LocalTime.now(ZoneOffset.UTC).hour
        // Pago Pago is UTC-11 and Kiritimati UTC+14: at 09:00 UTC it is 22:00 of the day before in
        // Pago Pago, and at 15:00 UTC it is 05:00 of the next day in Kiritimati, so a date taken
        // in UTC would give other labels.
        TimeZone.setDefault(TimeZone.getTimeZone(if (hour < 11) "Pacific/Pago_Pago" else "Pacific/Kiritimati"))
        // Read after setDefault, since LocalDate.now() uses the default zone; every expected label
        // is built from this local date.
        val today = LocalDate.now()
        val id = widgets.createWidget(CareWidget::class.java, R.layout.care_widget)
        fun show(data: String) {
            // commit writes synchronously, so the provider reads this payload during the broadcast
            // that follows.
            prefs.edit().putString("data", data).commit()
            update(id)
        }
        try {
            show("""{"entries":[{"name":"A"}]}""")
            // Without showNames only row1 shows, with this prompt, even when entries exist.
            assertEquals("Tap to see your care list", text(id, R.id.row1))
            assertEquals(View.GONE, row(id, R.id.row2).visibility)
            show("""{"showNames":true}""")
            assertEquals("All clear. Open your care list", text(id, R.id.row1))
            assertEquals("pelririo://activity", tap(row(id, R.id.row1)))
            show("""{"showNames":true,"entries":[{"name":"A","item":"pill"},{"id":"7","name":"B","item":"pill",
                "due":"${today.minusDays(1)}"},{"name":"C","item":"pill","due":"$today"},{"name":"D"}]}""")
            // The first three entries fill the rows in order: yesterday reads Overdue, today reads
            // Today, and no date reads No date set.
            assertEquals(listOf("A · pill\nNo date set", "B · pill\nOverdue", "C · pill\nToday"),
                listOf(R.id.row1, R.id.row2, R.id.row3).map { text(id, it) })
            // The row's link carries B's id, 7.
            assertEquals("pelririo://record/7", tap(row(id, R.id.row2)))
            show("""{"showNames":true,"entries":[{"name":"D","item":"pill","due":"${today.plusDays(1)}"}]}""")
            // A later date prints after Due in LocalDate's ISO form, yyyy-mm-dd.
            assertEquals("D · pill\nDue ${today.plusDays(1)}", text(id, R.id.row1))
            // Rows beyond the entries are hidden, not left blank.
            assertEquals(View.GONE, row(id, R.id.row3).visibility)
            show("not json")
            // Data that does not parse gives the same prompt as data without showNames.
            assertEquals("Tap to see your care list", text(id, R.id.row1))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun updateStoresThePayloadAndRedrawsPlacedWidgets() {
        val id = widgets.createWidget(CareWidget::class.java, R.layout.care_widget)
        startApp()
        val json = """{"showNames":true,"entries":[{"name":"Rex","item":"pill"},{"name":"Mia","item":"brush"}]}"""
        assertTrue(js("update", json).isSuccess)
        // The exact string is stored.
        assertEquals(json, prefs.getString("data", null))
        // No update(id) here, so the new row text comes from the module redrawing the placed
        // widget itself.
        assertEquals("Mia · brush\nNo date set", text(id, R.id.row2))
    }

    @Test
    fun updateRefusesWithoutStoring() {
        assertEquals("App is not ready", js("update", "{}").exceptionOrNull()?.message)
        startApp()
        // The 6 characters of {"a":" plus 63,992 x's plus the 2 of "} make exactly 64,000: valid
        // JSON that is still refused.
        assertTrue(js("update", "{\"a\":\"" + "x".repeat(64_000 - 8) + "\"}").isFailure)
        assertTrue(js("update", "{not json").isFailure)
        // Neither refusal stored anything, not even the one for valid JSON.
        assertNull(prefs.getString("data", null))
    }

    @Test
    fun pinAsksTheLauncherForTheWidgetOfTheKind() {
        startApp()
        // getOrThrow passes: when pinning is not supported, the call succeeds with false rather
        // than rejecting.
        assertEquals(false, js("pin", "capture").getOrThrow())
        widgets.setRequestPinAppWidgetSupported(true)
        for ((kind, provider) in listOf("capture" to CaptureWidget::class.java, "care" to CareWidget::class.java)) {
            assertEquals(true, js("pin", kind).getOrThrow())
            // Each kind adds one widget to its own provider, so the earlier capture pin does not
            // count toward care.
            assertEquals(1, manager.getAppWidgetIds(ComponentName(app, provider)).size)
        }
    }
}
