// Stand-in for React Native's ReactActivityDelegate: React Native can't run on a JVM. See README.
package com.facebook.react

import android.app.Activity
import android.os.Bundle

/**
 * onCreate throws on a null name; React Native's skips loading instead.
 */
open class ReactActivityDelegate(private val activity: Activity, private val mainComponentName: String?) {
  /** Starts the main component on the app's React host. */
  open fun onCreate(savedInstanceState: Bundle?) =
    (activity.application as ReactApplication).reactHost.start(activity, mainComponentName!!)

  /** No JS runs here to take the back key, so it is never handled. */
  open fun onBackPressed() = false
}
