/*
 * Handles two home-screen clicks chosen by mode. Mode 0 tries to show the VIP discount and logs
 * the click, and any other mode pauses the VIP timer and then opens its view.
 */
package app.core.ui

import android.view.View
import app.core.firebase.AndroidUtils
import app.discount.VipTimer
import com.brisafen.home.ui.activity.HomeActivity
import events.EventLogger
import loggers.LoggerRegistry

class HomeClickListener(
    private val activity: HomeActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                if (VipTimer.showIfEnabled(activity)) {
                    EventLogger.logEvent(
                        "vip_discount_home_click",
                        null,
                        LoggerRegistry.primary
                    )
                    AndroidUtils.analytics?.logEvent("vip_discount_home_click", null)
                } else {
                    // When showIfEnabled reports false, the discount layout is hidden and no click
                    // event is logged.
                    activity.binding.moveLayout.visibility = View.GONE
                }
            }

            else -> {
                // Pause first so that showVipTimer sees the paused timer.
                VipTimer.paused = true
                activity.showVipTimer()
            }
        }
    }

}
