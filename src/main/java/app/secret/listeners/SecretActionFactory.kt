/*
 * Builds or runs the work chosen by the type number when invoked on the secret activity. Type 0
 * logs the back-confirm event and closes the activity. Type 1 resets the search mode. Type 2
 * creates an import controller. Type 3 creates the secret presenter, and any other type creates
 * the folder presenter. Both presenters get the activity's binding and a state callback.
 */
package app.secret.listeners

import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.secret.SecretPresenter
import app.secret.folder.SecretFolderPresenter
import com.brisafen.secret.ui.SecretActivity
import pageswitch.SecretImportController
import app.core.event.EventLogger

class SecretActionFactory(private val activity: SecretActivity, private val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                EventLogger.logEvent("secret_back_confirm", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_back_confirm", null) }
                // finish() returns Unit, which becomes the result of invoke.
                activity.finish()
            }
            1 -> {
                activity.searchController?.resetMode()
                Unit
            }
            2 -> {
                // The new controller is returned to the caller rather than kept here.
                SecretImportController(activity, false)
            }
            3 -> {
                val binding = activity.binding
                // Callback type 6 reaches the else branch of SecretStateCallback, which switches
                // the search controller's mode.
                val callback = SecretStateCallback(activity, 6)
                SecretPresenter(activity, binding, callback)
            }
            else -> {
                val binding = activity.binding
                // Callback type 3 does the same mode switch as type 6.
                val callback = SecretStateCallback(activity, 3)
                SecretFolderPresenter(activity, binding, callback)
            }
        }
    }
}
