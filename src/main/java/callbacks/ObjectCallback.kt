package callbacks

/** Called with one configuration object. */
interface ObjectCallback {
    fun call(config: Any?)
}
