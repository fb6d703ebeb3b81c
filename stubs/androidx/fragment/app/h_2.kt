// Stand-in for the dispatch runnable of androidx.lifecycle's ServiceLifecycleDispatcher (private there),
// under the obfuscated name the app's copy uses: hands one lifecycle event to its registry, once.
package androidx.fragment.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class h_2(val registry: Any?, val event: Any?) : Runnable {
    private var executed = false

    override fun run() {
        if (!executed) {
            (registry as LifecycleRegistry).handleLifecycleEvent(event as Lifecycle.Event)
            executed = true
        }
    }
}
