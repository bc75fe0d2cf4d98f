// Stand-in for Expo's AppContext. See README.
package expo.modules.kotlin

import android.content.Context

class AppContext {
  /** Null until the React host has started its main component. */
  var reactContext: Context? = null
}
