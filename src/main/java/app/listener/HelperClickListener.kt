package app.listener

import android.content.Intent
import android.view.View
import com.brisafen.common.feedback.FeedbackActivity
import com.brisafen.common.feedback.HelperActivity

/**
 * Clicks of the help screen: 0 the back arrow and 1 the title close it; 2 "still have a question"
 * opens feedback, marked as coming from help (so feedback hides its instructions link).
 */
class HelperClickListener(private val activity: HelperActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            2 -> {
                val intent = Intent(activity, FeedbackActivity::class.java)
                intent.putExtra("is_from_help", true)
                activity.startActivity(intent)
            }
            else -> activity.finish()
        }
    }
}
