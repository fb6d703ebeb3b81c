package app.prompt

import androidx.biometric.q_2
import app.action.LogMessageSupplier
import logging.LoggerRegistry
import app.lock.listeners.LockStepAction
import app.removebg.handlers.SaveStatusTask
import app.scope.MainThreadRunner
import app.task.dispatch.ListRefresher
import app.wrap.ObjectWrapper
import com.google.android.gms.internal.play_billing.B_2

/**
 * With a null owner, every callback below returns without doing anything.
 */
class BiometricCallback(val owner: ObjectWrapper<ListRefresher>?) : B_2() {
    override fun x(result: q_2) {
        val owner = owner ?: return

        MainThreadRunner.runOnMain(LockStepAction(owner.value, 1));
    }

    override fun v(errorCode: Int, errString: CharSequence) {
        val owner = owner ?: return
        val value = owner.value

        // Error code 13 is dropped here: it is neither logged nor forwarded to the main thread.
        if (errorCode == 13) {
            return
        }

        LoggerRegistry.logDebug(LogMessageSupplier(errorCode, errString, 3));

        MainThreadRunner.runOnMain(SaveStatusTask(errorCode, value, errString));
    }

    override fun w() {
        owner ?: return

        LoggerRegistry.logDebug { "onFailed: "; };
    }

}
