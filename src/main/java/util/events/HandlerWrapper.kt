package util.events

import android.os.Handler
import android.os.Message

/** The handler an EventDispatcher posts its flush message (what 0) on. */
class HandlerWrapper(val handler: Handler) {

    /** Holds one message while it is sent; recycle lets it go. */
    class MessageHolder {
        var message: Message? = null

        fun recycle() {
            message = null
        }
    }

    companion object {
        fun obtainMessageHolder() = MessageHolder()
    }
}
