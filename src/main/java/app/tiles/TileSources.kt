package app.tiles

import android.graphics.PointF
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState

/** The tiled image of a file path or URI string, for the zoomable preview. */
object TileSourceFactory {
    fun create(path: String): ImageSource = ImageSource.uri(path)
}

/** The zoomable preview's starting state: [scale] about the image's top-left corner, unrotated. */
fun TileLoader(scale: Float): ImageViewState = ImageViewState(scale, PointF(0f, 0f), 0)
