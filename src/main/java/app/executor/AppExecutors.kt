package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import pa.T_2
import pa.y_2

object AppExecutors {
    /**
     * At most ten worker threads; further tasks wait in the pool's queue.
     */
    private val service: ExecutorService = Executors.newFixedThreadPool(10)
    val executor = y_2.b(T_2(service))
}
