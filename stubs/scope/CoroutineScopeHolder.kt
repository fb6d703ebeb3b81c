/*
 * Stand-in for the scope of kotlinx.coroutines' internal early-abort collection (internal in
 * kotlinx-coroutines-core).
 */
package scope

interface CoroutineScopeHolder
