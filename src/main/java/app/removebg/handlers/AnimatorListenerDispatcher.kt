/*
 * Routes the start, end, repeat and cancel callbacks of animators to one of many unrelated
 * targets, chosen by an integer type code. Each callback switches on `type`, casts `target` to the
 * class that code expects and changes that object's state. A type with no branch in a callback
 * falls through to the adapter's empty default, so most types react to only one or two events. The
 * toggle constructor fixes type 4, which disables the toggle on start and enables it again on end
 * or cancel.
 */
package app.removebg.handlers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.animation.ListenerHost
import app.carousel.AnimationCallback
import app.carousel.Carousel
import logging.LoggerRegistry
import app.refresh.Refreshable
import app.slide.SlideHelper
import app.toggle.ToggleView
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.i_2
import com.brisafen.common.recyclerview_fastscroll.views.FastScroller
import com.callevex.removebg.RemoveBgActivity
import app.logging.LogRegistry

/** Dispatches animator lifecycle callbacks to the target selected by [type]. */
class AnimatorListenerDispatcher(private val type: Int, val target: Any):
    AnimatorListenerAdapter() {
    /**
     * Binds type 4, so the toggle and its thumb are disabled only while the animation runs.
     */
    constructor(toggle: ToggleView) : this(4, toggle)

    /**
     * Only types 1, 4 and 5 act on cancel. A cancelled Animator also reports end, so their end
     * branches run the same reset a second time, and other types still get their end handling.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            1 -> {
                super.onAnimationCancel(animation)
                (target as FastScroller).isPressed = false
            }

            4 -> { (target as ToggleView).run {
                isEnabled = true
                thumb.isEnabled = true
            } }

            5 -> { (target as ActionBarOverlayLayout).run {
                w = null
                j = false
            } }

            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> { super.onAnimationEnd(animation)
                (target as RemoveBgActivity).apply {
                    // The message is built only once some tree is loggable, and then the same
                    // message goes to every later tree in the loop.
                    if (LogRegistry.root.isLoggable()) {
                        var message: String? = null
                        for (tree in LogRegistry.trees) {
                            if (message == null && tree.isLoggable()) {
                                message = "RemoveBgTT:: onAnimationEnd: isToShade: $isToShade"
                            }
                            tree.log(Log.DEBUG, message, null)
                        }
                    }
                    // Runs only after the repeat logic has set isToShade. It hides the shade,
                    // progress, hint and cancel views, restores the dim alpha to 1 and lets the
                    // scale view take touches again.
                    if (isToShade) {
                        if (LogRegistry.root.isLoggable()) {
                            var message: String? = null
                            for (tree in LogRegistry.trees) {
                                if (message == null && tree.isLoggable()) {
                                    message = "RemoveBgTT:: scanFinish: "
                                }
                                tree.log(Log.DEBUG, message, null)
                            }
                        }
                        binding?.shadeView?.visibility = View.GONE
                        binding?.progressView?.visibility = View.GONE
                        binding?.dimView?.alpha = 1f
                        binding?.hintView?.visibility = View.GONE
                        // Sets the title from a fixed string resource id.
                        binding?.titleView?.text = resources.getString(2131952420)
                        binding?.cancelView?.visibility = View.INVISIBLE
                        binding?.scaleView?.setCanTouch(true)
                    }
                } }

            1 -> { super.onAnimationEnd(animation)
                (target as FastScroller).isPressed = false }

            // The listener removes itself after refreshing, so this animator refreshes the target
            // only on its first end.
            2 -> { (target as Refreshable).refresh()
                animation.removeListener(this) }

            // Copies the listeners first, so callbacks that add or remove listeners do not disturb
            // the loop. Every listener must be an AnimationCallback, or the cast throws.
            3 -> { val list = (target as ListenerHost).listeners.toList()
                list.forEach { listener -> (listener as AnimationCallback).onEnd((target as ListenerHost)) } }

            4 -> { (target as ToggleView).run {
                isEnabled = true
                thumb.isEnabled = true
            } }

            5 -> { (target as ActionBarOverlayLayout).run {
                w = null
                j = false
            } }

            6 -> { (target as HideBottomViewOnScrollBehavior<*>).h = null }

            7 -> { (target as i_2).run {
                q()
                r.start()
            } }

            8 -> { (target as BottomSheetBehavior<*>).run {
                J(BottomSheetBehavior.STATE_HIDDEN)
                // Requests layout only when U and the object returned by its get() are both
                // non-null.
                if (U != null && U!!.get() != null) U!!.get()!!.requestLayout()
            } }

            9 -> { (target as SlideHelper).run {
                // Resets both the view translation and the helper's own offset to zero, so they
                // stay in step.
                this.view.translationY = 0f
                this.setOffset(0f)
            } }

            11 -> { (target as SideSheetBehavior<*>).run {
                x(5)
                // Requests layout only when p and the object returned by its get() are both
                // non-null.
                if (p != null && p.get() != null) p.get()!!.requestLayout()
            } }

            else -> {
                super.onAnimationEnd(animation)
            }
        }
    }

    /**
     * For type 0, the counter grows on every repeat. Example: on repeat 2, while processing,
     * isToShade is set. On repeat 3 the animation is cancelled, which leads into the end branch
     * with isToShade true.
     */
    override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            0 -> { super.onAnimationRepeat(animation)
                (target as RemoveBgActivity).let { activity ->
                    val count = ++activity.counter
                    if ((activity.isToShade)) animation.cancel()
                    else if ((count % 2 == 0 && activity.isProcessing))
                        activity.isToShade = true
                } }

            10 -> {
                super.onAnimationRepeat(animation)
                (target as Carousel).run {
                    // Wraps the index: with 3 items, index 2 becomes 0. The items list must be
                    // non-empty, since `% 0` throws.
                    index = (index + 1) % config.items.size
                    dirty = true
                }
            }

            else -> {
                super.onAnimationRepeat(animation)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            3 -> { val list = (target as ListenerHost).listeners.toList()
                list.forEach { listener -> (listener as AnimationCallback).onStart((target as ListenerHost)) } }

            4 -> { (target as ToggleView).run {
                isEnabled = false
                thumb.isEnabled = false
            } }

            else -> {
                super.onAnimationStart(animation)
            }
        }
    }
}
