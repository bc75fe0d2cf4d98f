// Stand-in for React Native's DefaultNewArchitectureEntryPoint. See README.
package com.facebook.react.defaults

import com.facebook.react.common.ReleaseLevel

object DefaultNewArchitectureEntryPoint {
  lateinit var releaseLevel: ReleaseLevel
  /**
   * Always true here; React Native's is set by load().
   */
  val fabricEnabled = true
}
