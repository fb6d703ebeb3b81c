package callbacks

import app.lock.listeners.LockEmailSentTask
import com.brisafen.lock.LockActivity

/**
 * Kind 7: the outcome of the password mail LockActivity sends to [email]; on the UI thread
 * LockEmailSentTask closes the progress and shows the sent dialog or the failure toast.
 */
class ActivityCallback(val activity: LockActivity, val kind: Int, val email: String) : (Boolean) -> Unit {

    override fun invoke(sent: Boolean) {
        activity.runOnUiThread { LockEmailSentTask(activity, sent, email, 0)() }
    }
}
