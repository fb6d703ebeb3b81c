/*
 * Builds debug text for touch and drag events only when invoked, joining diffX, diffY and the
 * payload into one string.
 */
package touch

import kotlin.jvm.internal.Ref
import android.view.MotionEvent
import com.brisafen.secret.ui.view.SecretTouchView as LayoutState

/**
 * Builds a log message only when invoked. kind picks the payload type: 0 means MotionEvent, 1
 * means Ref.FloatRef, and any other value means LayoutState.
 */
class TouchLogSupplier(val diffX: Float, val diffY: Float, val payload: Any?, val kind: Int) : () -> Any {

    /**
     * Shortcut for the MotionEvent case: the event comes first and kind is fixed at 0.
     */
    constructor(event: MotionEvent, diffX: Float, diffY: Float) : this(diffX, diffY, event, 0)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Raw screen coordinates are logged, not coordinates relative to the view.
                val event = payload as MotionEvent
                val x = diffX
                "onTouchEvent: event.x: " + event.rawX + ", event.y: " + event.rawY + ", diffX: " + x + ", diffY: " + diffY
            }

            // Here diffX holds the current value and diffY the offset, and the ref's element is
            // appended after them.
            1 -> {
                val ref = payload as Ref.FloatRef
                val value = diffX
                "dragEvent checkBound: curValue: " + value + ", off: " + diffY + ", offset: " + ref.element
            }

            else -> {
                val layoutState = payload as LayoutState
                "moveXY: offsetX: " + diffX + ", offsetY: " + diffY + ", this: " + layoutState
            }
        }
    }
}
