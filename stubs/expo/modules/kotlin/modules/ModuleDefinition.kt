// Stand-in for Expo's module definition DSL: the JS name and async functions taking one string. See README.
package expo.modules.kotlin.modules

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name = ""
    private set
  val functions = mutableMapOf<String, (String) -> Any?>()

  init {
    block()
  }

  fun Name(name: String) {
    this.name = name
  }

  fun AsyncFunction(name: String, body: (String) -> Any?) {
    functions[name] = body
  }
}
