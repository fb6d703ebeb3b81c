/*
 * Serves as an Animator listener for three unrelated animations, chosen by kind. Kind 0 handles a
 * ScaleImageLinearLayout, kind 1 a CircularProgressDrawable (d_2) with its c_2 partner, and any
 * other value a CropImageView with a ViewState. extra and target hold the two objects and are cast
 * per kind in each callback. Pause, resume, frame, reset and cancel do nothing for any kind.
 */
package app.tiles

import android.animation.Animator
import android.graphics.PointF
import android.graphics.RectF
import androidx.swiperefreshlayout.widget.CircularProgressDrawable as d_2
import app.core.logging.DelegateHolder
import app.state.ViewState
import com.brinelin.image.crop.view.CropImageView
import com.brisafen.common.scaleview.ScaleImageLinearLayout

class AnimationListener : Animator.AnimatorListener {
    val kind: Int
    val extra: Any?
    val target: Any?

    constructor(params: d_2, listener: c_2) {
        // This overload always makes a kind 1 listener, storing the drawable as target and the
        // partner as extra.
        kind = 1
        extra = listener
        target = params
    }

    /**
     * The argument order is extra, then kind, then target.
     */
    constructor(extra: Any?, kind: Int, target: Any?) {
        this.kind = kind
        this.extra = extra
        this.target = target
    }

    private fun onAnimationPause(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> return
            else -> return
        }
    }

    private fun onAnimationResume(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> return
            else -> return
        }
    }

    private fun onAnimationFrame(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> return
            else -> return
        }
    }

    private fun onAnimationReset(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> return
            else -> return
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> return
            else -> return
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                DelegateHolder.registry.log(AnimLogMessage.END)
                val bounds = target as RectF
                val layout = extra as ScaleImageLinearLayout
                ScaleImageLinearLayout.updateRectF(layout, bounds)
                // Restores what onAnimationStart hid: the overlay and container become opaque and
                // iconRef becomes visible again.
                layout.colorOverlay.setAlpha(1f)
                layout.elementContainer.setAlpha(1f)
                layout.iconRef.setVisibility(0)
                val scaledView = layout.scaledView
                scaledView.animState = null
                // clampScale is the minimum scale raised to at least 0 and capped at maxScale. A
                // minimum of 0.5 with maxScale 3 gives 0.5, and a minimum of -1 gives 0.
                val max = Math.max(scaledView.calculateMinimumScale(), 0f)
                scaledView.clampScale = Math.min(scaledView.maxScale, max)
                // With reverseWrapText the point is the centre of the content; otherwise it is the
                // origin.
                scaledView.linearImageView = if (scaledView.reverseWrapText)
                    PointF((scaledView.contentWidth() / 2).toFloat(), (scaledView.contentHeight() / 2).toFloat())
                else
                    PointF(0f, 0f)
                scaledView.invalidate()
                return
            }
            1 -> return
            else -> {
                // After the crop animation finishes, the ViewState value is set to 0, as
                // onAnimationStart also does.
                CropImageView.finishAnimation(target as CropImageView)
                (extra as ViewState).value = 0f
                return
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> {
                val params = target as d_2
                val listener = extra as c_2
                params.a(1f, listener, true)
                listener.k = listener.e
                listener.l = listener.f
                listener.m = listener.g
                // j + 1 wraps modulo i.size; with a size of 4, j = 3 gives 0.
                listener.a((listener.j + 1) % listener.i.size)
                // If f is set, it is cleared and the animation restarts with a duration of 1332
                // ms. Otherwise e goes up by 1.
                if (params.f) {
                    params.f = false
                    animation.cancel()
                    animation.setDuration(1332)
                    animation.start()
                    if (listener.n) {
                        listener.n = false
                    }
                } else {
                    params.e++
                }
                return
            }
            else -> return
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {
                DelegateHolder.registry.log(AnimLogMessage.START)
                val layout = extra as ScaleImageLinearLayout
                layout.colorOverlay.setAlpha(0f)
                layout.elementContainer.setAlpha(0f)
                // 8 is View.GONE and 0 is View.VISIBLE. iconRef is hidden while the layout is
                // shown, with the overlay and container fully transparent.
                layout.iconRef.setVisibility(8)
                layout.setVisibility(0)
                return
            }
            1 -> {
                (target as d_2).e = 0f
                return
            }
            else -> {
                (extra as ViewState).value = 0f
                return
            }
        }
    }
}
