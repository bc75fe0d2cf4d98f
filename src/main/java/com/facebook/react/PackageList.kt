/*
 * Builds a new list on every read, holding one Expo package that carries only the widget module's
 * class.
 */
package com.facebook.react

import android.app.Application
import com.pelririo.widget.PelriRioWidgetModule
import expo.modules.ExpoModulesPackage

/** The app's packages, as React Native's autolinking would list them. */
class PackageList(application: Application) {
  val packages: ArrayList<ReactPackage>
    get() = arrayListOf(ExpoModulesPackage(listOf(PelriRioWidgetModule::class.java)))
}
