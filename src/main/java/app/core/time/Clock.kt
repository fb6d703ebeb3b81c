package app.core.time

import android.os.Handler
import android.os.Looper
import util.events.HandlerWrapper

/** A time source; createHandler gives the handler an event queue runs its messages on. */
interface Clock {
    fun now(): Long

    fun createHandler(looper: Looper, callback: Handler.Callback?): HandlerWrapper =
        HandlerWrapper(Handler(looper, callback))
}
