// Stand-in for React Native's entry point: there are no native libraries to load on a JVM. See README.
package com.facebook.react

import android.content.Context

object ReactNativeApplicationEntryPoint {
  fun loadReactNative(context: Context) {}
}
