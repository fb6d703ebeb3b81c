package util.events

/**
 * A list of preview items and the actions offered on them. The (kind, source) form is the
 * provider the ads preview graph builds from its module.
 */
open class ItemList() {
    var kind: Int = 0
    var source: Any? = null
    var items: ArrayList<*>? = null
    var actions: Any? = null

    constructor(kind: Int, source: Any?) : this() {
        this.kind = kind
        this.source = source
    }

    // editor4: the page the preview opens at (the recommend panel sets it, the preview reads it)
    var position = 0
}
