// Stand-in for React Native's ReactHost: no JS engine or renderer runs on a JVM, so nothing is drawn.
// See README.
package com.facebook.react

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.modules.Module

/**
 * A class here; React Native's ReactHost is an interface.
 */
class ReactHost(private val context: Context, packages: List<ReactPackage>) {
  private val appContext = AppContext()
  private val modules = packages.flatMap(ReactPackage::createModules)
    .onEach { it.appContext = appContext }
    .map(Module::definition)
    .associateBy { it.name }

  /** The component that [start] runs, or null before. */
  var mainComponent: String? = null
    private set

  /** Runs [component] in [activity] on an empty root view; modules get a ready reactContext. */
  fun start(activity: Activity, component: String) {
    activity.setContentView(FrameLayout(activity))
    mainComponent = component
    appContext.reactContext = context
  }

  /** Calls a module's async function as JS does; what the function throws is the rejection. */
  fun call(module: String, function: String, argument: String): Result<Any?> =
    runCatching { modules.getValue(module).functions.getValue(function)(argument) }
}
