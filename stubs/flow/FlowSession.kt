/*
 * Stand-ins for kotlinx.coroutines' internal early-abort collection (the collector that stops a
 * flow and AbortFlowException, internal in kotlinx-coroutines-core): a collector that hands values
 * on, and the exception that stops collecting for its owner.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector
import scope.CoroutineScopeHolder
import java.util.concurrent.CancellationException

class FlowSession(@JvmField val scope: CoroutineScopeHolder, private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}

class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
