// Stand-in for Expo's ApplicationLifecycleDispatcher: no package here has application lifecycle
// listeners, so there is no one to tell. See README.
package expo.modules

import android.app.Application
import android.content.res.Configuration

object ApplicationLifecycleDispatcher {
  fun onApplicationCreate(application: Application) {}

  fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}
