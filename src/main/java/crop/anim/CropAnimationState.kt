package crop.anim

import android.graphics.RectF

/**
 * One crop-frame animation: the frame moves from startRect to endRect; currentRect is this frame's
 * rectangle and lastRect the previous one. When animateAlpha is set the overlay alpha goes from
 * startAlpha to endAlpha.
 */
class CropAnimationState(val startRect: RectF, val endRect: RectF) {
    val lastRect = RectF(startRect)
    val currentRect = RectF(startRect)
    var animateAlpha = false
    var startAlpha = 0
    var endAlpha = 0
}
