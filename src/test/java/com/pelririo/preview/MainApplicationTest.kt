/*
 * Starts the app under Robolectric and checks what MainApplication and MainActivity set up,
 * reaching the React host only through the ReactApplication interface. The second test depends on
 * call order: the widget module's update must fail before an activity has started the main
 * component, and succeed after MainActivity has started "main" on the app's own host. The back
 * test forces SDK_INT to R by reflection around a single call.
 */
package com.pelririo.preview

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.facebook.react.ReactApplication
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.setStaticField

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
  private val app = RuntimeEnvironment.getApplication()
  private val host get() = (app as ReactApplication).reactHost

  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  @Test
  fun appStartSetsStableReleaseAndBuildsItsHost() {
    assertTrue(app is MainApplication)
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    // Two reads of reactHost give the same object, so the host is built once and kept.
    assertSame(host, host)
    assertNull(host.mainComponent)
  }

  @Test
  fun mainActivityStartsMainOnTheAppsHost() {
    val update = { host.call("PelriRioWidget", "update", "{}") }
    assertEquals("App is not ready", update().exceptionOrNull()?.message)
    assertEquals(R.style.AppTheme, shadowOf(launch()).callGetThemeResId())
    assertEquals("main", host.mainComponent)
    assertTrue(update().isSuccess)
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("pelririo://capture"))
    assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
  }

  @Test
  fun backFinishesAboveApi30AndMovesTheTaskBackAtOrBelow() {
    val activity = launch()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)

    val root = launch()
    val sdk = Build.VERSION.SDK_INT
    setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      root.onBackPressed()
    } finally {
      // Restored in finally, so a throwing onBackPressed cannot leave the static field at R.
      setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
    assertTrue(shadowOf(root).isTaskMovedToBack)
    assertFalse(root.isFinishing)
  }
}
