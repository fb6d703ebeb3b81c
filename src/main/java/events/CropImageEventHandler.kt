package events

import com.brisafen.common.scaleview.ScaleCropRelativeLayout
import com.brisafen.common.scaleview.ScaleImageLinearLayout
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Kind 12: when the tiled picture of a scale layout cannot be decoded, the layout falls back to
 * loading the whole picture with Glide.
 */
class CropImageEventHandler(val kind: Int, val layout: Any) : SubsamplingScaleImageView.DefaultOnImageEventListener() {
    override fun onImageLoadError(e: Exception) {
        if (layout is ScaleCropRelativeLayout) layout.loadImage() else (layout as ScaleImageLinearLayout).loadImage()
    }
}
