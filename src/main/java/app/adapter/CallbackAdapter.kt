package app.adapter

/**
 * Hands the result of an operation on to [callback]. [kind] 25, the gallery delete's result
 * callback: the operation reports the items it moved to the trash, the callback hears whether it
 * moved any.
 */
class CallbackAdapter(val kind: Int, val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) = callback(if (kind == 25) (result as List<*>).isNotEmpty() else result)
}
