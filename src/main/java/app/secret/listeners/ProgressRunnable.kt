package app.secret.listeners

import app.core.base.BaseActivity
import app.secret.SecretPresenter
import com.brisafen.secret.R
import pageswitch.SecretImportController

/**
 * Shows an import or move [progress] (0 to 1) as a percentage on the progress dialog of the screen
 * that [owner] belongs to; [kind] names the owner: 1 the vault presenter, 2 the vault import
 * controller, any other the activity itself.
 */
class ProgressRunnable(private val owner: Any, private val progress: Float, private val kind: Int) : Runnable {
    override fun run() {
        val activity: BaseActivity = when (kind) {
            1 -> (owner as SecretPresenter).activity
            2 -> (owner as SecretImportController).activity
            else -> owner as BaseActivity
        }
        activity.progressDialog?.setFormattedMessage((progress * 100).toInt(), R.string.progress_percent)
    }
}
