package secret

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The vault's data set-up: done once per process, on its own thread.
 */
object SecretDataRepository {
    @JvmField
    var initialized = false

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
