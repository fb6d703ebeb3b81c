package home

import androidx.lifecycle.Observer
import com.brisafen.home.ui.activity.HomeActivity

/**
 * Observes a VipTimer store for HomeActivity: kind 0 watches limitTimeStore and kind 1
 * triggerTimeStore. A change in either redraws the discount timer.
 */
class VipTimerObserver(val activity: HomeActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.showVipTimer()
    }
}
