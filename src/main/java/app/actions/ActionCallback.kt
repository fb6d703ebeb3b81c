package app.actions

/**
 * Result callback of a folder pick started for a recommended item: the picked result is handed
 * on to callback. kind names the caller's case (3: the preview's recommend item).
 */
class ActionCallback(val item: Any?, val kind: Int, val callback: Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = (callback as (Any?) -> Any?).invoke(result)
}
