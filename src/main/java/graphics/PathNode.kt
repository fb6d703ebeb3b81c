package graphics

import android.graphics.Path
import androidx.core.graphics.PathParser

/** One command of SVG path data: its letter and its numbers. */
class PathNode(val type: Char, val params: FloatArray) {
    constructor(other: PathNode) : this(other.type, other.params.copyOf())

    companion object {
        /** Adds the outline that nodes describe to path. */
        @JvmStatic
        fun appendTo(nodes: Array<PathNode>, path: Path) {
            val data = nodes.joinToString(" ") { node -> node.type + node.params.joinToString(",") }
            path.addPath(PathParser.createPathFromPathData(data))
        }
    }
}
