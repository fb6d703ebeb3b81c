/*
 * Detects a tap on the whole layout without consuming any event, so children still get the normal
 * dispatch. A down arms a pending click when a listener is set; moving 20 px or more on either
 * axis, or a second pointer going down, disarms it until the next down; an up fires the listener
 * if it is still armed.
 */
package com.brisafen.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import kotlin.math.abs

class DispatchTouchRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    var onClickListener: (()->Unit)? = null

    //是否需要点击事件
    private var clickPending = false
    private var downX = 0F
    private var downY = 0F

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    clickPending = (onClickListener != null)
                    downX = ev.x
                    downY = ev.y
                }

                MotionEvent.ACTION_MOVE -> {
                    if (clickPending) {
                        clickPending = abs(ev.x - downX) < 20F && abs(ev.y - downY) < 20F
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (clickPending) {
                        // Fires before any child sees the up, because the default dispatch only
                        // runs afterwards.
                        onClickListener?.invoke()
                    }
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    clickPending = false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
