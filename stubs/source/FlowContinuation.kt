/*
 * Stand-in for a pending-request source of a Firebase SDK (its request deduplicator, package-private
 * in firebase-messaging) that is also a flow: the keys of its requests in flight.
 */
package source

import androidx.collection.SimpleArrayMap
import kotlinx.coroutines.flow.Flow

interface FlowContinuation : Flow<Any?> {
    val pendingKeys: SimpleArrayMap<Any?, Any?>
}
