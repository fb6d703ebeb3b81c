// The kotlinx.coroutines flow types under the names the app's copies of DataStore's state code use, and a
// stand-in for the StateFlow state cell (internal to kotlinx.coroutines): one value swapped by
// compare-and-set.
package flow

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias FlowSource = Flow<Any?>

typealias FlowSink = FlowCollector<Any?>

class MutableStateHolder(initial: Any?) {
    private val state = AtomicReference<Any?>(initial)

    fun compareAndSetRaw(expected: Any?, update: Any?): Boolean = state.compareAndSet(expected, update)

    /** Reads the raw state of a holder. */
    object StateField {
        fun get(holder: MutableStateHolder): Any? = holder.state.get()
    }

    companion object {
        @JvmField
        val STATE = StateField
    }
}
