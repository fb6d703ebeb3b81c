package app.adapter

/** Hands the result of an operation on to [callback] ([kind] 25: the gallery delete's result callback). */
class CallbackAdapter(val kind: Int, val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) = callback(result)
}
