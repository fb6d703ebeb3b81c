package vip

import app.core.firebase.AndroidUtils
import events.EventLogger
import logging.LoggerRegistry

/**
 * The VIP bar's click on the remove-background save screen (kind 4): the flag chooses the event
 * name, the 7-day-free one or the normal one.
 */
class DSTTask(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        val event = if (param as Boolean) "remove_save_click_vip_7_day_free" else "remove_save_click_vip_normal"
        EventLogger.logEvent(event, null, LoggerRegistry)
        AndroidUtils.analytics?.logEvent(event, null)
        return Unit
    }
}
