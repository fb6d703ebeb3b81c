/*
 * Boolean callback for BaseActivity whose kind picks the action: kind 0 runs one low-memory check
 * while failureState is true, and any other kind posts an ActivityTask with the value to the UI
 * thread.
 */
package app.core.base

import app.media.action.LowMemoryChecker
import com.brisafen.common.BaseApplication
import tasks.ActivityTask

class StateListener(val owner: BaseActivity, val kind: Int) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        when (kind) {
            0 -> {
                val flagHook = BaseApplication.failureState
                if (flagHook.value == true) {
                    LowMemoryChecker.checkLowMemory(owner, 50)
                    // Once reset, later calls skip the check until failureState becomes true
                    // again.
                    flagHook.value = false
                }
            }
            else -> {
                owner.runOnUiThread(ActivityTask(owner, value, 7))
            }
        }
    }
}
