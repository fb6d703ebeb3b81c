/*
 * Shares one coroutine scope whose dispatcher runs on a fixed pool of ten threads for the whole
 * process.
 */
package app.executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppExecutors {
    private val service: ExecutorService = Executors.newFixedThreadPool(10)
    val executor = CoroutineScope(service.asCoroutineDispatcher())
}
