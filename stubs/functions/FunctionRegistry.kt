// Stand-in for the function registry of an SDK whose provider the app's copy names: an empty registry.
package functions

class FunctionRegistry {
    val functions = HashMap<String, Any?>()
}
