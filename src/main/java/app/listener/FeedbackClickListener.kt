package app.listener

import android.view.View
import app.helper.MultiTypeFactory
import com.brisafen.common.feedback.FeedbackActivity

/**
 * Clicks of the feedback screen: 0 the instructions link opens help, marked as coming from
 * feedback (so help offers no way back into feedback); 1 the back arrow and 2 the title close it.
 */
class FeedbackClickListener(private val activity: FeedbackActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> MultiTypeFactory.startFeedback(0, activity, true)
            else -> activity.finish()
        }
    }
}
