package panels

/** Told the colour or gradient value picked in a collage background list. */
fun interface BackgroundCallback {
    operator fun invoke(value: Any?)
}

/**
 * The colour or gradient list of the collage background tools: the picked value, the callback told
 * about it, and whether the list is closed.
 */
class BackgroundPanel(var onChange: BackgroundCallback?) {
    var currentValue: Any? = null
    var isClosed: Boolean = true
}
