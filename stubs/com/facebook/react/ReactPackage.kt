// Stand-in for React Native's ReactPackage: React Native can't run on a JVM. See README.
package com.facebook.react

import expo.modules.kotlin.modules.Module

interface ReactPackage {
  /**
   * React Native's ReactPackage instead builds NativeModule lists from a context.
   */
  fun createModules(): List<Module>
}
