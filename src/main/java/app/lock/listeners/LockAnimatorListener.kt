/*
 * Either resets a view-state holder or finishes biometric verification when an animation starts or
 * ends, with kind choosing which. For kind 0 only the end matters, and it reports a "Biometric"
 * verify success to the LockActivity behind the ListRefresher. Any other kind resets alpha and
 * offsets at both start and end.
 */
package app.lock.listeners

import android.animation.Animator
import anim.AlphaHolder
import lock.ListRefresher
import com.brisafen.lock.LockActivity

/**
 * Kind 0 needs target to be a ListRefresher. Any other kind needs an AlphaHolder. A wrong type
 * throws ClassCastException.
 */
class LockAnimatorListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // The ListRefresher's activity must also be a LockActivity, or this cast throws.
            0 -> ((target as ListRefresher).activity as LockActivity).onVerifySuccess("Biometric", false)
            else -> {
                val holder = target as AlphaHolder
                // These are the same values set at start, so the holder ends at alpha 1 with no
                // offset even if the animation changed them.
                holder.alpha = 1.0f
                holder.offsetX = 0.0f
                holder.offsetY = 0.0f
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> Unit
            else -> {
                val holder = target as AlphaHolder
                holder.alpha = 1.0f
                holder.offsetX = 0.0f
                holder.offsetY = 0.0f
            }
        }
    }
}
