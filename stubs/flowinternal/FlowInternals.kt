// Stand-ins for kotlinx.coroutines flow internals (internal to kotlinx.coroutines) that the app's copies of
// its flow code name: the null sentinel of a state cell, and a collector that passes values on.
package flowinternal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

object FlowSymbols {
    @JvmField
    val NULL = Any()
}

class CheckedCollector(val collector: FlowCollector<Any?>, val collectContext: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    fun releaseIntercepted() {
    }
}
