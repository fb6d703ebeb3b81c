package callbacks

import com.brisafen.lock.LockActivity

/**
 * Kind 7: the outcome of the password mail LockActivity sends to [email]; the progress it showed
 * is closed on the UI thread.
 */
class ActivityCallback(val activity: LockActivity, val kind: Int, val email: String) : (Boolean) -> Unit {

    override fun invoke(sent: Boolean) {
        activity.runOnUiThread { activity.showProgress(null, false) }
    }
}
