package util.events

import recommend.RecommendItem

/**
 * A list of preview items and the actions offered on them. The (kind, source) form is the
 * provider the ads preview graph builds from its module.
 */
open class ItemList() {
    var kind: Int = 0
    var source: Any? = null
    var items: ArrayList<RecommendItem> = ArrayList()
    /** The item the preview opens at. */
    var position = 0
    var actions: Any? = null

    constructor(kind: Int, source: Any?) : this() {
        this.kind = kind
        this.source = source
    }
}
