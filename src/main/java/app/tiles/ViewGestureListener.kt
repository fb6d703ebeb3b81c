/*
 * Sends gesture callbacks to one of two views, chosen by kind. Kind 1 drags a CropImageView's
 * image, and kind 0 turns a confirmed single tap on a RegionScaleImageView into performClick.
 * Every other case falls back to the default listener.
 */
package app.tiles

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.brinelin.image.crop.view.CropImageView
import com.brisafen.common.scaleview.RegionScaleImageView

class ViewGestureListener(val kind: Int, val view: View) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        when (kind) {
            1 -> {
                val view = this.view as CropImageView
                // With more than one pointer or a pinch scale in progress, the scroll is left
                // unhandled.
                if (e1 == null || e1.pointerCount > 1 || e2.pointerCount > 1 || view.scaleDetector!!.isInProgress) {
                    return false
                }
                var dx = distanceX
                val dy = distanceY
                if (view.isMirrored) {
                    dx = -dx
                }
                Log.d("CropImageView", "onScroll dx " + dx + "dy" + dy)
                // distanceX is the previous position minus the current one, so a 10 px drag to the
                // right gives -10 and a +10 translation. When isMirrored is set, the same drag
                // translates by -10.
                view.dragMatrix.postTranslate(-dx, -dy)
                view.setImageMatrix(view.computeImageMatrix())
                view.invalidate()
                return true
            }
            else -> return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                (view as RegionScaleImageView).performClick()
                return true
            }
            else -> return super.onSingleTapConfirmed(e)
        }
    }
}
