/*
 * Turns drags over a video area into values for a listener. A vertical drag on the left or right
 * half reports type 1 or 2 with the vertical offset as a fraction of the view's height. A
 * horizontal drag that passes a speed test reports type 4 with the horizontal offset as a fraction
 * of the width. A down records the start point and time and resets type; each move picks a type
 * once and then reports under it; an up resets everything. When interceptProgress is true the view
 * declines the gesture at once, and touchFocusListener hears whether the view took the gesture.
 */
package com.brisafen.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import loggers.LoggerRegistry
import kotlin.math.abs

class VideoTouchControlView(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    companion object {
        private const val TYPE_NONE = 0
    }

    /**
     * Receives the type and a signed fraction in which movement down or right is positive, e.g. a
     * drag 150 px down on a 600 px tall view sends 0.25.
     */
    var changeListener: ((type: Int, value: Float) -> Unit)? = null

    /**
     * When true, the down returns false and the view sees nothing more of that gesture; the setter
     * logs each new value at level 3 before storing it.
     */
    var interceptProgress = true
        set(value) {
            if (LoggerRegistry.logger.isLoggable()) {
                var message: String? = null
                for (delegate in LoggerRegistry.delegates) {
                    if (message == null && delegate.isLoggable()) {
                        message = "setInterceptProgress: interceptProgress: $value"
                    }
                    delegate.log(3, message, null)
                }
            }
            field = value
        }
    /**
     * Called with (true, false) when the view takes a gesture, and with (false, true) when it
     * declines, drops or ends one.
     */
    var touchFocusListener: ((focus: Boolean, once: Boolean) -> Unit)? = null

    var downX = 0F
    var downY = 0F
    var downTime = 0L

    //左边为1，右边为2
    var type = TYPE_NONE

    /**
     * Returns true except on a down while interceptProgress is set. type also works as a state: 0
     * undecided, 3 horizontal but unconfirmed, 4 horizontal progress, -1 dropped until the next
     * down; no move sets it back to 0.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LoggerRegistry.logger.logLazy {
            "onTouchEvent: action: ${event?.action}, $this"
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (LoggerRegistry.logger.isLoggable()) {
                    var message: String? = null
                    for (delegate in LoggerRegistry.delegates) {
                        if (message == null && delegate.isLoggable()) {
                            message = "onTouchEvent: ACTION_DOWN"
                        }
                        delegate.log(3, message, null)
                    }
                }
                downX = event.x
                downY = event.y
                downTime = System.currentTimeMillis()
                type = TYPE_NONE
                if (interceptProgress) {
                    touchFocusListener?.invoke(false, true)
                    // A false result on the down means the framework sends no later events of this
                    // gesture here.
                    return false
                }
                touchFocusListener?.invoke(true, false)
                // Keeps parent views, such as a scrolling container, from taking the gesture while
                // this view handles it.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (LoggerRegistry.logger.isLoggable()) {
                    var message: String? = null
                    for (delegate in LoggerRegistry.delegates) {
                        if (message == null && delegate.isLoggable()) {
                            message = "onTouchEvent: action: ACTION_MOVE, type: $type"
                        }
                        delegate.log(3, message, null)
                    }
                }
                // A type of -1 or a missing listener drops the gesture; each such move gives
                // interception back to the parent and clears the start state.
                if (type != -1 && changeListener != null) {
                    val x = event.x
                    val y = event.y
                    val currentTime = System.currentTimeMillis()
                    LoggerRegistry.logger.logLazy {
                        "onTouchEvent: ACTION_MOVE, x: $x, y: $y, time: $currentTime, type: $type"
                    }
                    if (type == TYPE_NONE) {
                        // Vertical travel is tested first, so a diagonal move past 30 px on both
                        // axes counts as vertical; the side is taken from x on this move, not from
                        // the down point.
                        if (abs(y - downY) > 30) {
                            if (x < width / 2) {
                                LoggerRegistry.logger.logLazy {
                                    "onTouchEvent: left side, x: $x, y: $y, downY: $downY"
                                }
                                type = 1//仅仅手指摸到了左半屏幕，就这样确定了
                            } else {
                                LoggerRegistry.logger.logLazy {
                                    "onTouchEvent: right side, x: $x, y: $y, downY: $downY"
                                }
                                type = 2//仅仅手指摸到了右半屏幕，就这样确定了
                            }
                        } else if (abs(x - downX) > 30) {
                            // Horizontal is only provisional; the type 3 branch below runs on this
                            // same move.
                            type = 3
                            Log.d(
                                "VideoTouchControlView",
                                "onTouchEvent: action: 确定横向滑动方向，不再检测竖直方向"
                            )
                        }
                    }
                    when (type) {
                        1 -> {
                            changeListener!!.invoke(type, (y - downY) * 1F / height)
                        }

                        2 -> {
                            changeListener!!.invoke(type, (y - downY) * 1F / height)
                        }

                        3 -> {
                            // A slow start confirms progress dragging: 60 px or less after at
                            // least 120 ms becomes 4, while more than 60 px within 120 ms is
                            // dropped as -1. Any other case stays at 3 and reports nothing on this
                            // move.
                            if (abs(x - downX) <= 60 && currentTime - downTime >= 120) {
                                Log.d(
                                    "VideoTouchControlView",
                                    "onTouchEvent: action: 进度"
                                )
                                type = 4
                            } else if (abs(x - downX) > 60 && currentTime - downTime < 120) {
                                Log.d(
                                    "VideoTouchControlView",
                                    "onTouchEvent: action: 标记未无效"
                                )
                                type = -1
                            }
                        }

                        4 -> {
                            // E.g. 270 px to the right on a 1080 px wide view sends 0.25.
                            changeListener!!.invoke(type, (x - downX) * 1F / width)
                        }
                    }
                } else {
                    if (LoggerRegistry.logger.isLoggable()) {
                        var message: String? = null
                        for (delegate in LoggerRegistry.delegates) {
                            if (message == null && delegate.isLoggable()) {
                                message = "onTouchEvent:  action: ACTION_MOVE, 不拦截了"
                            }
                            delegate.log(3, message, null)
                        }
                    }
                    // After this the parent may take the rest of the gesture.
                    parent.requestDisallowInterceptTouchEvent(false)

                    downX = 0F
                    downY = 0F
                    downTime = 0L
                    type = -1
                    touchFocusListener?.invoke(false, true)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (LoggerRegistry.logger.isLoggable()) {
                    var message: String? = null
                    for (delegate in LoggerRegistry.delegates) {
                        if (message == null && delegate.isLoggable()) {
                            message = "onTouchEvent: action: ACTION_UP"
                        }
                        delegate.log(3, message, null)
                    }
                }
                downX = 0F
                downY = 0F
                downTime = 0L
                type = 0
                touchFocusListener?.invoke(false, true)
            }
        }
        return true
    }
}
