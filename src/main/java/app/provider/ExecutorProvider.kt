/*
 * Turns a tag into a coroutine dispatcher by fetching the qualified Executor from a
 * DependencyContainer and wrapping it with CoroutineLauncher.asDispatcher. The companion holds one
 * shared instance for each known tag.
 */
package app.provider

import component.ComponentProvider
import component.Qualified
import container.DependencyContainer
import coroutine.CoroutineLauncher
import qualifier.DefaultQualifier
import qualifier.IoQualifier
import qualifier.NetworkQualifier
import qualifier.UiQualifier
import java.util.concurrent.Executor

class ExecutorProvider(@JvmField val tag: Int) : ComponentProvider<Any> {
    companion object {
        @JvmField
        val DEFAULT_INSTANCE = ExecutorProvider(0)
        @JvmField
        val IO_INSTANCE = ExecutorProvider(1)
        @JvmField
        val UI_INSTANCE = ExecutorProvider(2)
        @JvmField
        val NETWORK_INSTANCE = ExecutorProvider(3)
    }

    /**
     * Tag 0 selects the default Executor, 1 IO and 2 UI, while any other value, such as 3 or 7,
     * falls through to the network Executor; the result is typed Any.
     */
    override fun get(container: DependencyContainer): Any = when (tag) {
        0 -> CoroutineLauncher.asDispatcher(container.get<Executor>(Qualified(DefaultQualifier::class.java, Executor::class.java)))
        1 -> CoroutineLauncher.asDispatcher(container.get<Executor>(Qualified(IoQualifier::class.java, Executor::class.java)))
        2 -> CoroutineLauncher.asDispatcher(container.get<Executor>(Qualified(UiQualifier::class.java, Executor::class.java)))
        else -> CoroutineLauncher.asDispatcher(container.get<Executor>(Qualified(NetworkQualifier::class.java, Executor::class.java)))
    }
}
