/*
 * Runs one of two actions on a RemoveBgActivity, chosen by kind. Kind 0 finishes the activity. Any
 * other value first resizes three views to the area the ivShade drawable fills when it is scaled
 * to fit inside ivShade with its aspect ratio kept. It then cancels the activity's current
 * animator and posts a RemoveBgTask built with ivShade, whose kind-1 branch creates and stores a
 * new animator. Cancelling first stops the old endless animator from running alongside the new
 * one.
 */
package app.removebg.handlers

import com.callevex.removebg.RemoveBgActivity
import app.core.logging.DelegateHolder

class RemoveBgLayoutAction(val activity: RemoveBgActivity, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val data = RemoveBgActivity.pendingMedia
                activity.finish()
                return Unit
            }
            else -> {
                // The resize is skipped when binding or the ivShade drawable is null, but the
                // animator is still cancelled and a new one is posted below.
                activity.binding?.let {
                    it.ivShade.drawable?.let { drawble ->
                        val width = it.ivShade.width
                        val height = it.ivShade.height
                        val fWidth = width.toFloat()
                        val fHeight = height.toFloat()
                        val intrinsicWidth = drawble.intrinsicWidth
                        val intrinsicHeight = drawble.intrinsicHeight
                        // Aspect ratios are width over height; for example, a 1000x800 view
                        // holding a 500x500 image gives ratioView 1.25 and ratioImg 1.0.
                        val ratioImg = intrinsicWidth * 1f / intrinsicHeight
                        val ratioView = fWidth * 1f / fHeight

                        val resultW: Int
                        val resultH: Int
                        // A view relatively wider than the image is limited by its height, so the
                        // example gives resultW = 800 * 1.0 = 800 and resultH = 800; otherwise the
                        // width is kept and the height becomes width / ratioImg.
                        if (ratioView > ratioImg) {
                            // image fits in height
                            resultW = (fHeight * ratioImg).toInt()
                            resultH = height
                        } else {
                            // image fits in width
                            resultW = width
                            resultH = (fWidth / ratioImg).toInt()
                        }

                        DelegateHolder.logDebug(ImageSize(width, height, intrinsicWidth, intrinsicHeight, resultW, resultH))

                        // The same size goes to transBg, ivRemoveBg and llSaveLine so they line up
                        // over the visible image; each layoutParams object is assigned back to
                        // request a new layout.
                        val frameCon = it.transBg
                        val layoutParams = frameCon.layoutParams
                        layoutParams.width = resultW
                        layoutParams.height = resultH
                        frameCon.layoutParams = layoutParams

                        val iv = it.ivRemoveBg
                        val ivParam = iv.layoutParams
                        ivParam.width = resultW
                        ivParam.height = resultH
                        iv.layoutParams = ivParam

                        val iv2 = it.llSaveLine
                        val iv2Param = iv2.layoutParams
                        iv2Param.width = resultW
                        iv2Param.height = resultH
                        iv2.layoutParams = iv2Param
                    }
                }
                activity.animator?.cancel()
                // Posting defers creating the animator to a later main-thread message, where kind
                // 1 reads ivShade's height as it is at that time.
                activity.binding?.let { it1 ->
                    it1.ivShade?.let { view ->
                        view.post(RemoveBgTask(view, activity))
                    }
                }
            }
        }
    }
}
