/*
 * Routes one ValueAnimator's frames to one of six effects chosen by type, casting target and host
 * to the classes that type expects: a gesture dot radius, a redraw, an album list slide, app bar
 * shape interpolation, a cross-fade, or a crop rectangle tween for any other type. A type paired
 * with the wrong target or host fails its casts with ClassCastException on the first frame.
 */
package ui.gesture

import com.google.android.material.shape.MaterialShapeDrawable
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.WindowDecorActionBar as M
import albumbinding.AlbumViewBinding as AlbumBinding
import app.album.view.AlbumPickerView
import app.core.logging.DelegateHolder
import app.core.registry.LoggerRegistry
import app.util.StringFormatter
import com.brinelin.image.crop.view.CropImageView
import com.google.android.material.appbar.AppBarLayout
import com.brisafen.lock.gesture_lock.gesture.GestureView
import crop.anim.CropAnimationState
import crop.anim.ScaleEvent

class AnimationUpdateHandler(val target: Any, val type: Int, val host: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                target as GestureDot
                // Type 0 needs an Int animator; the dot keeps the new radius and the view repaints
                // it on its next draw.
                val radius = animation.animatedValue as Int
                target.radius = radius
                (host as GestureView).postInvalidate()
            }

            1 -> {
                // Type 1 ignores the animated value and only invalidates a parent view.
                target as DelegateHolder
                (((target.delegate as M).i.parent) as View).invalidate()
            }

            2 -> {
                val value = animation.animatedValue as Float
                target as AlbumPickerView
                // Direction reverses when unselected. With albumHeight 400 and value 0.25:
                // selected gives progress 0.25 and translationY -300; unselected gives progress
                // 0.75 and -100.
                val progress = if (target.selected) value else 1 - value
                host as AlbumBinding
                host.secondRecyclerView.translationY = -target.albumHeight * (1 - progress)
            }

            3 -> {
                target as AppBarLayout
                val value = animation.animatedValue as Float
                (host as MaterialShapeDrawable).setInterpolation(value)
                val foreground = target.v
                if (foreground is MaterialShapeDrawable) {
                    foreground.setInterpolation(value)
                }
                val iterator = target.r.iterator()
                if (iterator.hasNext()) {
                    throw StringFormatter.toException(iterator)
                }
            }

            4 -> {
                val value = animation.animatedValue as Float
                target as View
                // The two alphas always sum to 1: value 0.3 leaves target at 0.7 and host at 0.3.
                target.alpha = 1 - value
                host as View
                host.alpha = value
            }

            else -> {
                target as CropAnimationState
                host as CropImageView
                val animatedFraction = animation.animatedValue as Float
                val paint = host.overlayPaint
                val lastRect = target.lastRect
                val currentRect = target.currentRect
                // lastRect keeps the previous frame's rectangle, so the translation and scale
                // below are per-frame deltas applied on top of supportMatrix, not absolute
                // positions.
                lastRect.set(currentRect)
                // Each edge is a linear tween: start.left 0, end.left 100 and fraction 0.4 give
                // 40.
                currentRect.left =
                    (target.endRect.left - target.startRect.left) * animatedFraction + target.startRect.left
                currentRect.top =
                    (target.endRect.top - target.startRect.top) * animatedFraction + target.startRect.top
                currentRect.right =
                    (target.endRect.right - target.startRect.right) * animatedFraction + target.startRect.right
                currentRect.bottom =
                    (target.endRect.bottom - target.startRect.bottom) * animatedFraction + target.startRect.bottom

                if (target.animateAlpha) {
                    paint.alpha =
                        ((target.endAlpha - target.startAlpha) * animatedFraction + target.startAlpha).toInt()
                }

                // Ratio of this frame to the last: widths 200 then 220 give widthScale 1.1; the
                // new center is the pivot for postScale.
                val widthScale = currentRect.width() / lastRect.width()
                val heightScale = currentRect.height() / lastRect.height()
                val centerX = currentRect.left + currentRect.width() / 2
                val centerY = currentRect.top + currentRect.height() / 2

                LoggerRegistry.holder.logDebug(ScaleEvent(widthScale, heightScale, centerX, centerY))
                val matrix = host.supportMatrix
                matrix.postTranslate(
                    currentRect.centerX() - lastRect.centerX(),
                    currentRect.centerY() - lastRect.centerY()
                )

                host.fixMatrix(matrix)
                matrix.postScale(widthScale, heightScale, centerX, centerY)
                host.setImageMatrix(host.computeImageMatrix())
                // Marks the overlay for redraw and copies the tweened rect into cropRect before
                // invalidate repaints.
                host.overlay.needsRedraw = true
                host.cropRect.set(currentRect)
                host.invalidate()
            }
        }
    }
}
