package app.offline

import app.core.prefs.StorageUtil
import kotlinx.coroutines.CoroutineScope

/**
 * One offline check on the checker's scope. config answers whether the network is reachable: when
 * it is, the timing starts over; otherwise the offline time so far is saved under tag, and once it
 * reaches checkIntervalMs the callback is told the user is offline past the limit.
 */
class CheckOfflineCoroutine(val checker: OfflineChecker, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (checker.config.invoke() == true) {
            checker.restartTiming()
            return
        }
        val elapsed = checker.computeElapsed()
        StorageUtil.putPrefAsync(elapsed, checker.tag)
        if (elapsed >= checker.checkIntervalMs) {
            (checker.callback as (Boolean) -> Any?).invoke(true)
        }
    }
}
