/*
 * Routes ValueAnimator updates to a target chosen by an integer type code, and each branch writes
 * the animated value into a position, alpha, progress or margin. Each branch casts animatedValue
 * to Int or Float, so the animator for that type must produce that kind of value or the cast
 * fails. Any type without its own branch is handled as a ProgressBinding.
 */
package app.removebg.handlers

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cardview.MaterialCardHelper
import app.progress.ProgressBinding
import app.task3.LabelHolder
import app.view.AnimatedProgressView
import app.widget.ViewWrapper
import com.google.android.material.textfield.i_2
import com.brisafen.album.AlbumRepeatActivity
import com.brisafen.album.AlbumSelectedActivity
import com.google.android.exoplayer2.ui.DefaultTimeBar as MyTimeBar
import com.callevex.removebg.RemoveBgActivity

/** Dispatches animator updates to the target selected by [type]. */
class AnimatorUpdateDispatcher(private val type: Int, val target: Any?):
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            // The animated Int moves the progress view every frame, but updates the shade's top
            // edge only while isToShade is true.
            0 -> { val top = animation.animatedValue as Int
            (target as RemoveBgActivity).takeIf { it.isToShade }?.binding?.ivShade?.shadeTop = top
            (target as RemoveBgActivity).binding?.progressView?.translationY = top.toFloat() }

            1 -> { ((target as LabelHolder).label as TextView).translationX = animation.animatedValue as Float }

            2 -> { (target as AnimatedProgressView).apply {
                progress = animation.animatedValue as Float
                // Redraws only dirtyRect, not the whole view.
                invalidate(dirtyRect)
            } }

            3 -> { var fraction = animation.animatedValue as Float
            (target as AlbumRepeatActivity).run {
                // When isChoose is false the fraction is reversed. Example: with pendingCount 200,
                // fraction 0.25 and isChoose false, the fraction becomes 0.75 and translationY is
                // -50. With isChoose true, the same frame gives -150.
                if (!isChoose) fraction = 1f - fraction
                binding?.container?.translationY = -pendingCount * (1f - fraction)
            } }

            4 -> { var fraction = animation.animatedValue as Float
            (target as AlbumSelectedActivity).run {
                if (!isChoose) fraction = 1f - fraction
                binding?.container?.translationY = -pendingCount * (1f - fraction)
            } }

            5 -> {
                val endIconDelegate = target as i_2
                val alpha: Float = animation.animatedValue as Float
                endIconDelegate.d.alpha = alpha
            }

            6 -> {
                val cardHelper = target as MaterialCardHelper
                val checkedProgress = animation.animatedValue as Float
                // Maps the 0..1 progress to a 0..255 alpha, so 0.5 becomes 127.
                cardHelper.contentDrawable.alpha = (255f * checkedProgress).toInt()
                cardHelper.checkedProgress = checkedProgress
            }

            7 -> { (target as MyTimeBar).run {
                scrubberScale = animation.animatedValue as Float
                invalidate(seekBounds)
            } }

            8 -> { val animatedValue1: Int = animation.animatedValue as Int
            ((target as ViewWrapper).view as View).apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Assigning layoutParams back triggers a new layout with the new margin. Views
                    // without MarginLayoutParams are skipped.
                    it.leftMargin = animatedValue1
                    layoutParams = it
                }
            } }

            else -> {
                // Scales a 0..1 Float to a 0..100 progress value, so 0.42 becomes 42.
                val value = animation.animatedValue as Float
                (target as ProgressBinding).root.progressBar.setProgress((value * 100).toInt())
            }
        }
    }
}
