/*
 * Handles a long press by logging a click event, raising the stored use_times count by one and
 * opening LockActivity. When a dialog exists, its view is then passed on. Kind 0 expects a
 * HomeController owner and every other kind a HomePresenter. Both paths return true, which
 * consumes the long press so no ordinary click follows.
 */
package app.home.album

import android.content.Intent
import android.view.View
import app.core.base.BaseController
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.home.HomePresenter
import com.bumptech.glide.d_2
import com.brisafen.lock.LockActivity
import app.core.event.EventLogger
import app.core.log.LogTree

class MoreLongClickListener(val owner: BaseController, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                EventLogger.logEvent("home_click_more_long", null, LoggerRegistry)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("home_click_more_long", null)
                }
                // The cast throws ClassCastException if kind 0 is paired with any other owner
                // type.
                val controller = owner as HomeController
                // The stored value is the current useTimes plus one, so 4 becomes 5. putPref takes
                // the value before the key.
                StorageUtil.putPref(controller.useTimes + 1, "use_times")
                val activity = controller.activity
                val intent = Intent(activity, LockActivity::class.java)
                // This path always passes false for is_from_restart_tag.
                intent.putExtra("is_from_restart_tag", false)
                activity.startActivity(intent)
                val dialog = controller.secretDialog
                if (dialog != null) {
                    d_2.D(dialog.view)
                }
                return true
            }
            else -> {
                // The message is built once and handed to every registered tree
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "initListener: ivSetting"
                        }
                        tree.log(3, message, null)
                    }
                }
                // This branch records the event through reportEvent rather than logEvent, then
                // sends the same name to analytics when it is set.
                EventLogger.reportEvent(null, "home_click_more_long")
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("home_click_more_long", null)
                }
                // This path needs a HomePresenter owner; any other type throws at this cast.
                val presenter = owner as HomePresenter
                StorageUtil.putPref(presenter.useTimes + 1, "use_times")
                val activity = presenter.activity
                val intent = Intent(activity, LockActivity::class.java)
                intent.putExtra("is_from_restart_tag", false)
                activity.startActivity(intent)
                val labelHolder = presenter.secretEnterDialog
                if (labelHolder != null) {
                    d_2.D(labelHolder.view)
                }
                return true
            }
        }
    }
}
