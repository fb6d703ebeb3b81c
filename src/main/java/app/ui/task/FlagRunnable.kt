package app.ui.task

import app.core.base.BaseActivity
import app.secret.SecretPresenter

/**
 * Shows or hides ([show]) the loading dialog of the screen that [owner] belongs to; [kind] 3 is the
 * vault presenter, any other kind the activity itself.
 */
class FlagRunnable(private val owner: Any, private val show: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        val activity: BaseActivity = if (kind == 3) (owner as SecretPresenter).activity else owner as BaseActivity
        activity.showProgress(null, show)
    }
}
