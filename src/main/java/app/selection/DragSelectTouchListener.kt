/*
 * Drives drag-to-select over a RecyclerView. startSelection arms a drag from one item.
 * onInterceptTouchEvent then claims touch events while a drag is armed and the adapter has items.
 * onTouchEvent maps each move to the adapter position under the finger and sends the new states to
 * the Selectable listener. Moves inside the top or bottom edge zone post scrollRunnable on a
 * main-thread Handler, with scrollSpeed growing deeper into the zone, and lifting the finger ends
 * the drag, stops scrolling and calls clearSelection.
 */
package app.selection

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Z0_2
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity

class DragSelectTouchListener(activity: BaseActivity, listener: Selectable) : RecyclerView.SimpleOnItemTouchListener() {
    /**
     * Last position handled during the drag, -1 when none yet; a move that lands on the same item
     * again is ignored.
     */
    var lastPosition = -1
    /**
     * Position the drag started from, or -1 when startSelection declined to start.
     */
    var startPosition = 0
    val listener: Selectable
    var recyclerView: RecyclerView? = null
    var selecting = false
    /**
     * Lowest and highest positions visited in this drag; both are -1 until the first move reaches
     * an item.
     */
    var rangeMin = 0
    var rangeMax = 0
    /**
     * True when the start item was set to false, so applyInversion makes the whole range get false
     * as well.
     */
    var invertSelection = false
    val edgeSize: Int
    /**
     * Zone bounds in pixels of the measured height, refreshed on each intercepted event: top zone
     * [0, topZone], bottom zone [bottomZone, viewHeight].
     */
    var topZone = 0
    var bottomZone = 0
    var viewHeight = 0
    var scrollingUp = false
    var scrollingDown = false
    /**
     * Half the distance in pixels the finger has gone into the current edge zone.
     */
    var scrollSpeed = 0
    var scrollActive = false
    val handler: Handler
    val scrollRunnable = Z0_2(21, this)

    val mode = SelectionMode.RANGE


    init {
        this.listener = listener
        handler = Handler(Looper.getMainLooper())
        val scale = activity.getResources().getDisplayMetrics().density
        // Converts 56 dp to pixels with rounding; at density 2.0 this is 112.5, truncated to 112.
        edgeSize = (56.0f * scale + 0.5f).toInt()
    }

    override fun onTouchEvent(parent: RecyclerView, event: MotionEvent) {
        val i = event.action
        val x = event.x

        val y = event.y
        var clickX = x
        var clickY = y
        var clickedView: View? = null

        // topmost child under the touch point
        for (i in parent.childCount - 1 downTo 0) {
            val view: View = parent.getChildAt(i)
            val translationX: Float = view.translationX
            val translationY: Float = view.translationY
            // Bounds are shifted by the child's translation so an item that is moved or animating
            // is hit where it is shown.
            if (clickX >= view.left + translationX && clickX <= view.right + translationX &&
                clickY >= view.top + translationY && clickY <= view.bottom + translationY
            ) {
                clickedView = view
                break
            }
        }

        var holder: RecyclerView.ViewHolder? = null
        if (clickedView != null) {
            holder = parent.getChildViewHolder(clickedView)
        }
        // Stays -1 when the finger is between or outside all children, which skips the selection
        // update below.
        var pos = -1
        if (holder != null) {
            pos = holder.absoluteAdapterPosition
        }

        val f = event.y
        // Action 1 is ACTION_UP and 2 is ACTION_MOVE; other actions are ignored, and moves count
        // only while selecting.
        if (i != 1) {
            if (i != 2) {
                return
            }
            if (!selecting) {
                return
            }
            if (edgeSize > 0) {
                // With topZone 112, a finger at y 12 is in the top zone and gives scrollSpeed (112
                // - 12) / 2 = 50.
                if (f >= 0.0f && f <= topZone.toFloat()) {
                    scrollingDown = false
                    // The runnable is posted only on entering the zone, so further moves inside it
                    // just update scrollSpeed.
                    if (!scrollingUp) {
                        scrollingUp = true
                        handler.removeCallbacks(scrollRunnable)
                        handler.postDelayed(scrollRunnable, 25L)
                        if (!scrollActive) {
                            scrollActive = true
                        }
                    }
                    scrollSpeed = (((topZone - f).toFloat()) / 2.0f).toInt()
                } else if (f >= bottomZone.toFloat() && f <= viewHeight.toFloat()) {
                    scrollingUp = false
                    if (!scrollingDown) {
                        scrollingDown = true
                        handler.removeCallbacks(scrollRunnable)
                        handler.postDelayed(scrollRunnable, 25L)
                        if (!scrollActive) {
                            scrollActive = true
                        }
                    }
                    // Reduces to (f - bottomZone) / 2; with viewHeight 1000 and bottomZone 888, y
                    // 988 gives 50.
                    scrollSpeed = (((f + viewHeight - (viewHeight + bottomZone)).toFloat()) / 2.0f).toInt()
                } else if (scrollingUp || scrollingDown) {
                    handler.removeCallbacks(scrollRunnable)
                    if (scrollActive) {
                        scrollActive = false
                    }
                    scrollingUp = false
                    scrollingDown = false
                }
            }
            // Per-item branch: each newly entered item is set to the negation of isSelectable for
            // it.
            if (mode == SelectionMode.PATH && pos != -1) {
                if (lastPosition == pos) {
                    return
                }
                lastPosition = pos
                listener.setSelected(pos, listener.isSelectable(pos).not())
            } else if (mode == SelectionMode.RANGE && pos != -1) {
                if (lastPosition == pos) {
                    return
                }
                lastPosition = pos
                // The first move after startSelection seeds both bounds with its own position.
                if (rangeMin == -1) {
                    rangeMin = pos
                }
                if (rangeMax == -1) {
                    rangeMax = pos
                }
                if (pos > rangeMax) {
                    rangeMax = pos
                }
                if (pos < rangeMin) {
                    rangeMin = pos
                }
                val dragStartPosition = startPosition
                var limit = rangeMin
                var rangeMax = rangeMax
                // Back on the start item: every other visited position is reset, so only the start
                // item keeps its state.
                if (dragStartPosition == pos) {
                    while (limit <= rangeMax) {
                        if (limit != dragStartPosition) {
                            listener.setSelected(limit, applyInversion(false))
                        }
                        if (limit == rangeMax) {
                            break
                        }
                        ++limit
                    }
                } else if (pos < dragStartPosition) {
                    for (i in pos..dragStartPosition) {
                        listener.setSelected(i, applyInversion(true))
                    }
                    if (limit > -1 && limit < pos) {
                        for (i in limit until pos) {
                            listener.setSelected(i, applyInversion(false))
                        }
                    }
                    if (rangeMax > -1) {
                        for (i in dragStartPosition + 1..rangeMax) {
                            listener.setSelected(i, applyInversion(false))
                        }
                    }
                } else {
                    // Finger below the start: fill start..pos, then reset visited items past the
                    // finger and before the start; with start 5, rangeMax 8 and the finger back at
                    // 6, items 5..6 are set and 7..8 reset.
                    for (i in dragStartPosition..pos) {
                        listener.setSelected(i, applyInversion(true))
                    }
                    if (rangeMax > -1 && rangeMax > pos) {
                        for (i in pos + 1..rangeMax) {
                            listener.setSelected(i, applyInversion(false))
                        }
                    }
                    if (limit > -1) {
                        for (i in limit until dragStartPosition) {
                            listener.setSelected(i, applyInversion(false))
                        }
                    }
                }
                // Returning to the start collapses the visited span to it, so later moves no
                // longer reset items from an earlier excursion.
                if (startPosition == lastPosition) {
                    this.rangeMin = lastPosition
                    this.rangeMax = lastPosition
                }
            }
        } else {
            // Finger lifted: end the drag, cancel auto-scroll and call clearSelection.
            selecting = false
            scrollingUp = false
            scrollingDown = false
            handler.removeCallbacks(scrollRunnable)
            if (scrollActive) {
                scrollActive = false
            }
            listener.clearSelection()
        }
    }

    override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
        val adapter: RecyclerView.Adapter<*>? = view.adapter
        val empty: Boolean = adapter == null || adapter.itemCount == 0
        // Events are claimed only while selecting and the adapter holds at least one item;
        // otherwise the list handles them itself.
        val intercept = selecting && empty.not()
        if (intercept) {
            recyclerView = view
            view.getMeasuredHeight()
            if (edgeSize > -1) {
                topZone = edgeSize
                bottomZone = view.getMeasuredHeight() - edgeSize
                viewHeight = view.getMeasuredHeight()
            }
        }
        // An ACTION_UP seen here ends the drag the same way onTouchEvent does.
        if (intercept && motionEvent.action == 1) {
            selecting = false
            scrollingUp = false
            scrollingDown = false
            handler.removeCallbacks(scrollRunnable)
            if (scrollActive) {
                scrollActive = false
            }
            listener.clearSelection()
        }
        return intercept
    }

    /**
     * Lets the same range code both set and clear items, depending on invertSelection.
     */
    fun applyInversion(selected: Boolean): Boolean {
        return if (invertSelection) !selected else selected
    }

    /**
     * Does nothing while a drag is running, and starts only when the listener reports the item as
     * selected; otherwise startPosition becomes -1 and selecting stays false.
     */
    fun startSelection(position: Int) {
        if (selecting) {
            return
        }
        lastPosition = -1
        rangeMin = -1
        rangeMax = -1
        handler.removeCallbacks(scrollRunnable)
        if (scrollActive) {
            scrollActive = false
        }
        scrollingUp = false
        scrollingDown = false
        if (!listener.isSelected(position)) {
            selecting = false
            startPosition = -1
        } else {
            // The isSelectable result gives the start item its new state (the negation) and sets
            // invertSelection, so every dragged item later gets that same state: if it is true,
            // all become false.
            val sel = listener.isSelectable(position)
            val nSel = !sel
            listener.setSelected(position, nSel)
            selecting = true
            startPosition = position
            lastPosition = position
            invertSelection = sel
        }
    }
}
