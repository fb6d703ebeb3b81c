package util.events

import android.os.Handler
import android.os.Message
import java.util.concurrent.CopyOnWriteArraySet

/** The flush message (what 0) of an EventDispatcher: ends the round for each listener until released. */
class HandlerCallback(val dispatcher: EventDispatcher) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        for (holder in dispatcher.listeners as CopyOnWriteArraySet<EventListener>) {
            holder.iterationFinished(dispatcher.finishedCallback as TrackSelectionCallback)
            if (dispatcher.released) break
        }
        return true
    }
}
