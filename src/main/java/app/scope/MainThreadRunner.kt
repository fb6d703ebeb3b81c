package app.scope

import android.os.Looper

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

object MainThreadRunner {
    val scopeRef = AtomicReference<CoroutineScope?>()

    /**
     * Runs action inline on the main thread; from any other thread it is launched on the main
     * dispatcher.
     */
    @JvmStatic
    fun runOnMain(action: () -> Any?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Lazily create one shared scope; another thread may win the race
            var closable = scopeRef.get()
            while (closable == null) {
                val alternate = ClosableCoroutineScope(Dispatchers.Main.immediate)
                // compareAndSet lets only one scope be stored; a thread that loses the race adopts
                // the stored one.
                closable = if (scopeRef.compareAndSet(null, alternate)) alternate else scopeRef.get()
            }
            closable.launch(Dispatchers.Main) { action() }
        } else action()
    }

    /** The same as runOnMain, under the name some callers use. */
    @JvmStatic
    fun post(action: () -> Unit) = runOnMain(action)
}
