/*
 * Describes one collage layout: an id, the clip shapes that form its cells, and flags for path
 * mode, pro status, flipping, spacing and visibility. copy() yields an independent layout, so
 * editing the copy's cell list or flags leaves the source layout unchanged.
 */
package app.collage3

class CollageLayout(
    val id: String,
    val cellList: ArrayList<ClipShape>
) {
    var isPath: Boolean = false
    var isPro: Boolean = false
    var isFlipped: Boolean = false
    var spacing: Int = 0
    var isVisible: Boolean = true

    val layoutId: String get() = id

    /**
     * Deep copy of the layout
     */
    fun copy(): CollageLayout {
        var cells = ArrayList<ClipShape>()
        for (cell in this.cellList) {
            // Each cell is copied through its own copy() override, so how deep the copy goes
            // depends on that subclass.
            cells.add(cell.copy())
        }
        val layout = CollageLayout(this.id, cells)
        layout.isPath = this.isPath
        layout.isPro = this.isPro
        layout.isFlipped = this.isFlipped
        layout.spacing = this.spacing
        layout.isVisible = this.isVisible
        return layout
    }

    override fun toString(): String {
        return "CollageLayout(cellList=" + this.cellList + ", isPath=" + this.isPath + ", isPro=" + this.isPro + ")"
    }
}
