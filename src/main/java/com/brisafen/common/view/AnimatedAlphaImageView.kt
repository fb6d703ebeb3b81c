/*
 * Image view that pulses its alpha from transparent to opaque and back while attached to a window.
 */
package com.brisafen.common.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Animated imageview.
 *
 */
class AnimatedAlphaImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {

    private val animator: ObjectAnimator? = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0f,
        1f
    ).apply {
        duration = 1000
        // Each 1000 ms pass never stops by itself; REVERSE alternates 0 to 1 with 1 to 0.
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the endless animator once the view leaves the window.
        animator?.cancel()
    }
}
