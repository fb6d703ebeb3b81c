package androidx.appcompat.widget

import app.selection.DragSelectTouchListener

/**
 * A runnable the optimizer merged under this name; kind 21 is the auto-scroll of a drag selection:
 * while the finger rests in the top or bottom zone the list scrolls by the listener's speed, and
 * the runnable posts itself again every 25 ms until the listener removes it.
 */
class Z0_2(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        val listener = target as DragSelectTouchListener
        val list = listener.recyclerView ?: return
        if (listener.scrollingUp) {
            list.scrollBy(0, -listener.scrollSpeed)
        } else if (listener.scrollingDown) {
            list.scrollBy(0, listener.scrollSpeed)
        }
        listener.handler.postDelayed(this, 25L)
    }
}
