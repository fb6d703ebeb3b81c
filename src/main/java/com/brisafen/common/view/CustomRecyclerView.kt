package com.brisafen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * This class is a custom RecyclerView designed to provide specific functionality.
 * It allows tracking whether it has been touched by the user and provides a listener for its attached/detached state.
 *
 * @param context The context used to create the view.
 * @param attrs The attribute set for the view.
 */
class CustomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    // Listener notified on attach (false) and detach (true)
    var onDetachListener: ((Boolean) -> Unit)? = null

    // Flag to track if the view has been touched
    var hasTouched = false

    /**
     * Overrides the dispatchTouchEvent method to track touch events.
     * This method is called whenever a touch occurs on the view.
     *
     * @param ev The motion event being dispatched.
     * @return Boolean indicating whether the event was handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Set for every dispatched event, handled or not, and never reset here, so it stays true
        // after the first touch.
        hasTouched = true
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Overrides the onAttachedToWindow method to notify when the view is attached to the window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Called after super on attach but before super on detach, so the listener runs while the
        // view is still attached in both cases.
        onDetachListener?.invoke(false)
    }

    /**
     * Overrides the onDetachedFromWindow method to notify when the view is detached from the window.
     */
    override fun onDetachedFromWindow() {
        onDetachListener?.invoke(true)
        super.onDetachedFromWindow()
    }
}
