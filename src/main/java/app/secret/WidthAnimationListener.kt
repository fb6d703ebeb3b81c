/*
 * Animates a sliding view's left margin to the animated value and its width in step with the
 * value's progress.
 */
package app.secret

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.splash.AnimatedView

class WidthAnimationListener(
    val fromValue: Int,
    val toValue: Int,
    val fromMargin: Int,
    val toMargin: Int,
    val holder: AnimatedView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val progress = (value - fromValue) * 1.0f / (toValue - fromValue)
        // Example: from 0 to 100 with fromMargin 200 and toMargin 50, a value of 25 gives progress
        // 0.25 and width 87; the width equals toMargin at the start and fromMargin at the end.
        val margin = ((fromMargin - toMargin) * progress).toInt() + toMargin

        val layout = holder.slidingView as View
        val params = layout.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            it.width = margin
            it.leftMargin = value
            layout.layoutParams = it
        }
    }
}
