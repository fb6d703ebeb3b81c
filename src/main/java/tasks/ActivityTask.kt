package tasks

import app.core.base.BaseActivity

/**
 * Runs on the UI thread for a background job of owner; kind 7 shows (true) or closes (false) the
 * activity's progress dialog.
 */
class ActivityTask(val owner: BaseActivity, val value: Boolean, val kind: Int) : Runnable {

    override fun run() {
        owner.showProgress(null, value)
    }
}
