/*
 * Builds size, scroll and sort debug strings lazily from two ints, a kind code and a source
 * object. invoke() casts source to the type its kind expects and formats primary and secondary
 * into the message. The secondary constructors set kinds 0, 1 and 2, while kinds 3 and 4 come only
 * from the primary constructor. Any kind above 3 takes the view-group branch. Fields of the source
 * are read at invoke time, so the message shows their values then.
 */
package app.collage.log

import kotlin.jvm.internal.Ref
import com.callevex.collage.save.UnSpecifyViewGroup
import com.callevex.collage.view.CollagePreviewView
import app.folder.medialist.MediaListViewModel

class ViewLogSupplier(
    val primary: Int,
    val secondary: Int,
    val kind: Int,
    val source: Any?,
) : () -> Any? {
    constructor(view: CollagePreviewView, width: Int, height: Int) : this(width, height, 0, view)

    constructor(view: ZoomImageView, width: Int, height: Int) : this(width, height, 1, view)

    /**
     * scrollY stays an IntRef read in invoke(), so a change made after construction appears in the
     * message.
     */
    constructor(availableScrollHeight: Int, scrollY: Ref.IntRef, availableScrollBarHeight: Int) : this(availableScrollHeight, availableScrollBarHeight, 2, scrollY)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val collagePreviewView = source as CollagePreviewView
            "refreshSize: widthView: ${collagePreviewView.width}, heightView: ${collagePreviewView.height} width: $primary, height: $secondary, collageMargin: ${CollagePreviewView.defaultStroke}"
        }
        1 -> {
            val zoomImageView = source as ZoomImageView
            "onSizeChanged: lastWidth: ${zoomImageView.lastWidth}, w: $primary, lastHeight: ${zoomImageView.lastHeight}, h: $secondary"
        }
        2 -> {
            "updateThumbPosition: availableScrollHeight: $primary, scrollY: ${(source as Ref.IntRef).element}, availableScrollBarHeight: $secondary"
        }
        3 -> {
            "getSortAlbumList: sortType: $primary, sortDirect: $secondary, isBaseDate: ${(source as MediaListViewModel).isBaseDate}"
        }
        else -> {
            val unSpecifyViewGroup = source as UnSpecifyViewGroup
            "MyRelativeLayout onLayout: measureWidth: $primary, measureHeight: $secondary, width: ${unSpecifyViewGroup.width}, height: ${unSpecifyViewGroup.height}"
        }
    }
}
