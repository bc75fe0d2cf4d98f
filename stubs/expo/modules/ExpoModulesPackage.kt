// Stand-in for Expo's package of native modules: creates each module class it carries. See README.
package expo.modules

import com.facebook.react.ReactPackage
import expo.modules.kotlin.modules.Module

class ExpoModulesPackage(private val moduleClasses: List<Class<out Module>>) : ReactPackage {
  override fun createModules() = moduleClasses.map { it.getDeclaredConstructor().newInstance() }
}
