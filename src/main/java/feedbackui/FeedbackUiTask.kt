package feedbackui

import android.app.Dialog
import com.brisafen.common.R
import com.brisafen.common.feedback.FeedbackActivity
import com.google.android.gms.internal.measurement.C1_2
import toast.ToastUtils

/**
 * Posted to the UI thread when the feedback upload ends: kind 1 for a response, 0 for a failure.
 * The progress shown for the upload is closed either way.
 */
class FeedbackUiTask(val activity: FeedbackActivity, val kind: Int) : Runnable {

    override fun run() {
        activity.showProgress(null, false)
        if (kind == 1) {
            // The success dialog closes the feedback screen when it goes away.
            val dialog = Dialog(activity, R.style.AlertDialogStyle)
            dialog.setContentView(R.layout.dialog_submit_success)
            dialog.setOnDismissListener { activity.finish() }
            C1_2.q(dialog)
        } else {
            ToastUtils.show(activity.getString(R.string.feedback_submit_failed))
        }
    }
}
