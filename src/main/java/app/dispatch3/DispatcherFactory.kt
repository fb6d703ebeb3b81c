/*
 * Supplies an executor-based value to a component container. Each instance has a fixed kind, and
 * a() uses it to choose which K5 class is paired with Executor in the o_2 key passed to
 * container.f, then returns y_2.f of that executor.
 */
package app.dispatch3

import Q5.o_2
import java.util.concurrent.Executor
import pa.y_2

class DispatcherFactory(@JvmField val kind: Int) : Q5.d_2 {
    override fun a(container: H2.d_2): Any? {
        // Kind 0 uses K5.a_2, 1 uses K5.c_2 and 2 uses K5.b_2. Every other kind goes to K5.d_2:
        // that means 3, and also any value outside 0 to 3, such as 7.
        return when (kind) {
            0 -> {
                val executor =
                    container.f(o_2(K5.a_2::class.java, Executor::class.java)) as Executor
                y_2.f(executor)
            }

            1 -> {
                val executor =
                    container.f(o_2(K5.c_2::class.java, Executor::class.java)) as Executor
                y_2.f(executor)
            }

            2 -> {
                val executor =
                    container.f(o_2(K5.b_2::class.java, Executor::class.java)) as Executor
                y_2.f(executor)
            }

            else -> {
                val executor =
                    container.f(o_2(K5.d_2::class.java, Executor::class.java)) as Executor
                y_2.f(executor)
            }
        }
    }

    companion object {
        @JvmField
        val blockingExecutor: DispatcherFactory = DispatcherFactory(0)

        @JvmField
        val ioExecutor: DispatcherFactory = DispatcherFactory(1)

        @JvmField
        val lightweightExecutor: DispatcherFactory = DispatcherFactory(2)

        @JvmField
        val backgroundExecutor: DispatcherFactory = DispatcherFactory(3)
    }
}
