/*
 * Queues listener notifications and runs them in order, appending re-entrant calls to the batch
 * already running. Fields are typed Any and filled differently by the collage constructor, so
 * flush and enqueue work only on instances built with a listener set and looper, where the casts
 * to the deques and HandlerWrapper hold.
 */
package util.events

import android.os.Looper
import app.core.time.Clock
import collage.callback.CollageCallback
import collage.config.CollageConfig
import collage.state.CollageState
import com.callevex.collage.layout.CollageViewGroup
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArraySet

class EventDispatcher {

    var released = false

    // 以下字段由两种构造方式共用
    val clock: Any
    val handlerWrapper: Any?
    val finishedCallback: Any?
    val pendingEvents: Any
    var listeners: Any? = null
    var flushingEvents: Any? = null

    /**
     * Starts with a new empty listener set.
     */
    constructor(looper: Looper, clock: Clock, listener: TrackSelectionCallback) : this(
        CopyOnWriteArraySet<EventListener>(),
        looper,
        clock,
        listener
    )

    /**
     * Stores the collage objects in the shared fields and a fresh CollageState as pendingEvents;
     * listeners and flushingEvents stay null.
     */
    constructor(collageViewGroup: CollageViewGroup, config: CollageConfig?, callback: CollageCallback?) {
        this.clock = collageViewGroup
        this.handlerWrapper = config
        this.finishedCallback = callback
        pendingEvents = CollageState()
    }

    constructor(
        listenerSet: CopyOnWriteArraySet<EventListener>,
        looper: Looper,
        clock: Clock,
        listener: TrackSelectionCallback
    ) {
        this.clock = clock
        listeners = listenerSet
        this.finishedCallback = listener
        flushingEvents = ArrayDeque<Runnable>()
        pendingEvents = ArrayDeque<Runnable>()
        handlerWrapper = clock.createHandler(looper, HandlerCallback(this))
    }

    fun flush() {
        val pending = pendingEvents as ArrayDeque<Runnable>
        if (pending.isEmpty()) {
            return
        }

        // 确保刷新消息（what = 0）已排在队首
        val wrapper = handlerWrapper as HandlerWrapper
        if (!wrapper.handler.hasMessages(0)) {
            val holder = HandlerWrapper.obtainMessageHolder()
            val message = wrapper.handler.obtainMessage(0)
            holder.message = message
            wrapper.handler.sendMessageAtFrontOfQueue(message)
            holder.recycle()
        }

        val flushing = flushingEvents as ArrayDeque<Runnable>
        // Emptiness is checked before adding: a non-empty flushing deque means an outer flush is
        // already looping, e.g. event A enqueues B while running, so B is appended and run by that
        // loop right after A.
        val isEmpty = flushing.isEmpty()
        flushing.addAll(pending)
        pending.clear()

        if (!isEmpty) {
            return
        }

        while (!flushing.isEmpty()) {
            flushing.peekFirst().run() //执行
            // Removed only after running, so nested flushes still see a non-empty deque and do not
            // start a second loop.
            flushing.removeFirst()
        }
    }

    fun enqueue(eventType: Int, event: TrackSelector) {
        // Listeners are copied at enqueue time, so ones added or removed before the event runs do
        // not change who receives it.
        val listenerSnapshot = CopyOnWriteArraySet<EventListener>(listeners as CopyOnWriteArraySet<EventListener>)
        (pendingEvents as ArrayDeque<Runnable>).add(Runnable {
            for (eventListener in listenerSnapshot) {
                eventListener.invoke(eventType, event)
            }
        })
    }

    fun enqueueAndFlush(eventType: Int, event: TrackSelector) {
        this.enqueue(eventType, event);
        this.flush();
    }
}
