/*
 * Receives BiometricPrompt results for a wrapped ListRefresher and runs follow-up work on the main
 * thread. On success it runs LockStepAction with kind 1. Errors other than code 13 are logged and
 * handed to SaveStatusTask, and rejected attempts are only logged. With a null owner, every
 * callback returns at once.
 */
package app.prompt

import androidx.biometric.BiometricPrompt
import app.action.LogMessageSupplier
import app.core.logging.LoggerRegistry
import app.lock.listeners.LockStepAction
import app.removebg.handlers.SaveStatusTask
import app.scope.MainThreadRunner
import lock.ListRefresher
import app.wrap.ObjectWrapper

class BiometricCallback(val owner: ObjectWrapper<ListRefresher>?) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val owner = owner ?: return

        MainThreadRunner.runOnMain(LockStepAction(owner.value, 1));
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val owner = owner ?: return
        val value = owner.value

        // Error code 13 returns before anything is logged or passed on.
        if (errorCode == 13) {
            return
        }

        LoggerRegistry.logDebug(LogMessageSupplier(errorCode, errString, 3));

        MainThreadRunner.runOnMain { SaveStatusTask(errorCode, value, errString).invoke() }
    }

    /**
     * A rejected attempt is not a final result: the prompt stays open for another try, so this
     * only logs.
     */
    override fun onAuthenticationFailed() {
        owner ?: return

        LoggerRegistry.logDebug { "onFailed: "; };
    }

}
